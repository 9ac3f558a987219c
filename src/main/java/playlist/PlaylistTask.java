/*
 * Bundles several small callbacks that share one string value, with kind choosing the branch where
 * a method has more than one. apply either picks the first category whose lowercased name contains
 * value, or runs value as SQL and then prunes events. test filters tracks by title. c resolves a
 * playlist URL to its first file or starts a background stream read, and d passes value to a
 * controller.
 */
package playlist;

import adapter.EmitterListener;
import adapter.ReaderCancellable;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import errors.CategoryNotFoundException;

import hc.m_2;
import hc.o_2;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import kc.e_2;
import kc.f_2;

import model.Category;
import model.MediaTrack;

import app.radio.browse.RadioRepository;

import stream.StreamReadTask;
import stream.StreamReader;

import u4.l_2;

public final class PlaylistTask implements o_2, e_2, f_2, l_2.b_2, va.a_2.a_3 {

  /**
   * Search text, SQL statement or URL, depending on the method and kind.
   */
  public final String value;
  // selects which behaviour apply and c carry out
  public final int kind;

  public PlaylistTask(String data, int kind) {
    this.kind = kind;
    this.value = data;
  }

  @Override
  public Object apply(Object input) {
    // Kind 1 expects a List of Category; any other kind expects an SQLiteDatabase.
    switch (kind) {
      case 1:
        // Returns on the first match, so only the earliest matching category in list order is
        // used.
        for (Category category: (List<Category>) input) {
          if (category.name().toLowerCase().contains(value)) {
            return new tc.f_2<>(category);
          }
        }
        // When nothing matches, a new CategoryNotFoundException is wrapped in the returned object
        // rather than thrown.
        CategoryNotFoundException channels = new CategoryNotFoundException();
        mc.a_2.h_2<CategoryNotFoundException> observer = new mc.a_2.h_2<>(channels);
        return new tc.b_2<>(observer, 1);
      default:
        SQLiteDatabase database = (SQLiteDatabase) input;
        final m4.a_2 marker = l_2.w;
        // value runs first; if its execute throws, the cleanup below never runs, though
        // try-with-resources still closes the statement.
        try (SQLiteStatement stmt = database.compileStatement(value)) {
          stmt.execute();
        }
        final StringBuilder sb = new StringBuilder();
        // The built text deletes event rows whose num_attempts is 16 or more.
        sb.append("DELETE FROM events WHERE num_attempts >= ");
        sb.append(16);
        try (SQLiteStatement cleanup = database.compileStatement(sb.toString())) {
          cleanup.execute();
        }
        return null;
    }
  }

  @Override
  public boolean test(Object item) {
    MediaTrack music = (MediaTrack) item;
    int mode = RadioRepository.DEFAULT_MODE;
    // A null title is rejected before lowercasing; only the title is lowercased, and value is
    // matched as given.
    return music.title() != null && music.title().toLowerCase().contains(value);
  }

  @Override
  public void c(m_2 source) {
    switch (kind) {
      case 0:
        try {
          // Kind 0 downloads the text at value, decodes it as UTF-8 and parses it; URL, I/O and
          // parse exceptions reach the outer catch.
          URL url = new URL(value);
          String playlist;
          try (InputStream stream = url.openStream()) {
            playlist = qe.b_2.a(stream, StandardCharsets.UTF_8);
          }
          Playlist parsed = null;
          try {
            parsed = PlaylistParser.parse(playlist, "UTF-8");
          } catch (UnsupportedEncodingException ignored) {
            // reported below as a playlist without a file
          }
          // Only the first track's file is emitted; a null result, a null track list or an empty
          // list becomes an IllegalArgumentException, and nothing is sent when f() returns true.
          if (parsed != null && parsed.tracks != null && parsed.tracks.size() > 0) {
            tc.a_2.a_3 listener = (tc.a_2.a_3) source;
            if (!listener.f()) {
              listener.b(parsed.tracks.get(0).file);
            }
          } else {
            tc.a_2.a_3 listener = (tc.a_2.a_3) source;
            if (!listener.f()) {
              listener.a(new IllegalArgumentException("no file found in playlist for " + value));
            }
          }
        } catch (Exception e) {
          tc.a_2.a_3 listener = (tc.a_2.a_3) source;
          if (!listener.f()) {
            listener.a(e);
          }
        }
        break;
      default:
        // Other kinds build a reader that decodes ISO-8859-7, emits into source through
        // EmitterListener, and installs its cancellable handle in source.
        Charset chs = Charset.forName("ISO-8859-7");
        c7.a_2.f(chs, "charset");
        StreamReader configuration = new StreamReader(null, chs, null, null);
        configuration.listener = new EmitterListener(source);
        ReaderCancellable listener = new ReaderCancellable(configuration);
        lc.a_2 subscription = new lc.a_2(listener);
        AtomicReference reference = (tc.a_2.a_3) source;
        ic.b_2 terminated;
        // If source already holds DISPOSED, the new subscription is disposed at once; otherwise it
        // replaces the current one, which is then disposed, and a failed swap retries.
        while (true) {
          terminated = (ic.b_2) reference.get();
          if (terminated == lc.b_2.DISPOSED) {
            subscription.e();
            break;
          }
          if (reference.compareAndSet(terminated, subscription)) {
            if (terminated != null) {
              terminated.e();
            }
            break;
          }
        }
        c7.a_2.f(value, "url");
        // The read runs on a single-thread executor created here when the reader has none.
        if (configuration.executor == null) {
          configuration.executor = Executors.newSingleThreadExecutor();
        }
        ExecutorService executor = configuration.executor;
        if (executor != null) {
          executor.submit(new StreamReadTask(configuration, value));
        }
        else {
          c7.a_2.l();
          throw null; 
        }
    }
  }

  @Override
  public void d(va.b_2 remote) {
    // remote.get() must return a ca.a_2, or the cast throws ClassCastException.
    ca.a_2 controller = (ca.a_2) remote.get();
    controller.a(value);
  }
}
