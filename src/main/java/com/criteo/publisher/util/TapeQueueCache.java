/*
 * Stores elements in a Tape object queue that the factory creates lazily, appends on add, takes
 * batches from the head on poll, and reports its size in bytes. add, pollBatch and sizeInBytes
 * each run under one private lock, which also guards the lazy queue and the cached reflection
 * handles. File and reflection failures are reported or logged, not thrown.
 */
package com.criteo.publisher.util;

import com.criteo.publisher.errors.ErrorReporter;
import com.criteo.publisher.logging.Logger;
import com.criteo.publisher.logging.LoggerFactory;
import com.squareup.tape.FileException;
import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.ObjectQueue;
import com.squareup.tape.QueueFile;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A {@link Cache} implementation based on {@link QueueFile}.
 *
 * @param <T> type of object stored in the cache
 */
class TapeQueueCache<T> implements Cache<T> {

  private final Logger logger = LoggerFactory.getLogger(TapeQueueCache.class);

  /**
   * Null until the first locked call builds it through the factory; the same queue is reused after
   * that.
   */
  private ObjectQueue<T> queue;

  /**
   * Holds the QueueFile taken from the first FileObjectQueue given to getQueueFile; later calls
   * return it without reading their argument.
   */
  private QueueFile queueFile;

  /**
   * Cached so the usedBytes lookup and setAccessible run only once.
   */
  private Method usedBytesMethod;

  private final Object lock = new Object();

  private final QueueFactory<T> queueFactory;

  private final ElementSizer<T> elementSizer;

  public TapeQueueCache(QueueFactory<T> queueFactory, ElementSizer<T> elementSizer) {
    this.queueFactory = queueFactory;
    this.elementSizer = elementSizer;

    usedBytesMethod = null;
    queueFile = null;
  }

  private ObjectQueue<T> getQueue() {
    if (queue == null) {
      queue = queueFactory.create();
    }
    return queue;
  }

  private Method getUsedBytesMethod() throws ReflectiveOperationException {
    if (usedBytesMethod == null) {
      usedBytesMethod = QueueFile.class.getDeclaredMethod("usedBytes");
      usedBytesMethod.setAccessible(true);
    }

    return usedBytesMethod;
  }

  @Override
  public boolean add(T element) {
    synchronized (lock) {
      ObjectQueue<T> queue = getQueue();

      try {
        // On FileException the error is reported and false is returned, so the caller gets a
        // result instead of an exception.
        queue.add(element);
      } catch (FileException e) {
        ErrorReporter.report(e);
        return false;
      }

      return true;
    }
  }

  @Override
  public List<T> pollBatch(int maxPolledItems) {
    synchronized (lock) {
      ObjectQueue<T> queue = getQueue();
      List<T> polledItems = new ArrayList<>();
      FileException firstRaisedException = null;

      // A limit of zero or less skips the loop and returns an empty list. With three queued items
      // and a limit of 5, three passes each peek and remove one item, and the fourth peek finds
      // nothing and breaks.
      for (int i = 0; i < maxPolledItems; i++) {
        try {
          T currentElement = queue.peek();
          if (currentElement == null) {
            break;
          } else {
            polledItems.add(currentElement);
          }
        } catch (FileException e) {
          // Only the first FileException is kept, and later ones are attached as suppressed, so
          // one log entry covers every failure in the batch.
          if (firstRaisedException == null) {
            firstRaisedException = e;
          } else {
            firstRaisedException.addSuppressed(e);
          }
        } finally {
          // Removal is in finally so the head is dropped even when peek failed, and one unreadable
          // element cannot block later polls; it also runs on break, where the size check prevents
          // a remove on an empty queue.
          try {
            if (queue.size() > 0) {
              queue.remove();
            }
          } catch (FileException e) {
            if (firstRaisedException == null) {
              firstRaisedException = e;
            } else {
              firstRaisedException.addSuppressed(e);
            }
          }
        }
      }

      if (firstRaisedException != null) {
        logger.log(ExceptionFormatter.format(firstRaisedException));
      }
      return polledItems;
    }
  }

  @Override
  public int sizeInBytes() {
    synchronized (lock) {
      ObjectQueue objectQueue = getQueue();
      // Only a file-backed queue yields an exact byte count, which is read by reflection from its
      // inner QueueFile.
      if (objectQueue instanceof FileObjectQueue) {
        FileObjectQueue fileObjectQueue = (FileObjectQueue) objectQueue;
        try {
          Method usedBytes = getUsedBytesMethod();
          QueueFile queueFile = getQueueFile(fileObjectQueue);
          // The result is cast to Integer and unboxed; a non-Integer value throws
          // ClassCastException, which the catch below handles with the reflective errors.
          return (int) usedBytes.invoke(queueFile);
        } catch (Exception e) {
          // If reflection fails, we report the error and bypass the exception.
          ErrorReporter.report(e);
        }
      }
      // Estimate used for other queues and after any exception above: 10 elements at 200 bytes
      // each give 2000.
      return objectQueue.size() * elementSizer.getElementSize();
    }
  }

  /**
   * Gets the inner {@link QueueFile} from the {@link FileObjectQueue}.
   *
   * @param queue the {@link FileObjectQueue} from which the {@link QueueFile} should be extracted
   * @return extracted {@link QueueFile}
   * @throws ReflectiveOperationException if {@link FileObjectQueue} does not have a "queueFile"
   *                                      attribute
   * @throws ClassCastException           if typed attribute of {@link FileObjectQueue} is not a
   *                                      {@link QueueFile}
   */
  public QueueFile getQueueFile(FileObjectQueue<?> queue)
      throws ReflectiveOperationException, ClassCastException {
    // The field is read only once; in this class the only caller passes the lazily created queue,
    // so the cached file belongs to it.
    if (queueFile == null) {
      Field field = FileObjectQueue.class.getDeclaredField("queueFile");
      field.setAccessible(true);
      queueFile = (QueueFile) field.get(queue);
    }

    return queueFile;
  }
}
