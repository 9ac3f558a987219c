package media.chunk;

import java.util.NoSuchElementException;

/** Abstract {@link LongIterator} implementation which is bounded to a lower and upper bound. */
public abstract class BoundedLongIterator implements LongIterator {

  public final long lowerBound;
  public final long upperBound;

  /**
   * @param lowerBound The lower bound of the iterator.
   * @param upperBound The upper bound of the iterator.
   */
  public BoundedLongIterator(long lowerBound, long upperBound) {
    this.lowerBound = lowerBound;
    this.upperBound = upperBound;
    // This starts one below lowerBound so the first next() lands on it; a lowerBound of
    // Long.MIN_VALUE wraps this to Long.MAX_VALUE.
    current = lowerBound - 1;
  }


  // Current position, starting just before the lower bound.

  public long current;


  // LongIterator implementation.

  @Override
  public boolean next() {
    // With bounds 3 to 5, this returns true three times, then false.
    current++;
    return !(current > upperBound);
  }


  /** Throws if the current position lies outside the bounds. */
  public final void checkValid() {
    if (current < lowerBound || current > upperBound) {
      throw new NoSuchElementException();
    }
  }

}
