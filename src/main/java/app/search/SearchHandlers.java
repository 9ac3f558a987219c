/*
 * Implements several unrelated callback interfaces, shared as static instances. The constructor
 * ignores its variant, so every instance behaves alike whichever method is called. SearchFragment
 * uses noOpCallbacks.accept to log search failures.
 */
package app.search;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import drm.SessionCleanup;
import drm.SessionManager;

import extractor.Extractor;
import extractor.ExtractorFactories;
import extractor.ExtractorFactory;

import formats.FormatExtractor;

import functions.Consumer;
import functions.Function3;

import java.util.Map;

import listeners.ListenerList;

import model.Category;

import persistence.SqliteStore;

import tuples.Triple;

public final class SearchHandlers
    implements Consumer,
        SqliteStore.Function,
        SessionManager.SessionReference,
        ExtractorFactory,
        ListenerList.Event,
        Function3 {

  public static final SearchHandlers noOpCallbacks = new SearchHandlers(0);
  public static final SearchHandlers loggingCallbacks = new SearchHandlers(1);
  public static final SearchHandlers pairCallbacks = new SearchHandlers(4);
  public static final SearchHandlers pipelineCallbacks = new SearchHandlers(5);
  public static final SearchHandlers cursorCallbacks = new SearchHandlers(6);

  public SearchHandlers(int variant) {}

  @Override
  public Object apply(Object item) {
    // Advances the cursor and returns whether another row was reached.
    return ((Cursor) item).moveToNext();
  }

  @Override
  public void onFlush() {
    // A flush releases sessions through SessionCleanup.
    SessionCleanup.release();
  }

  @Override
  public void accept(Object throwable) {
    Throwable error = (Throwable) throwable;
    // Search failures are logged here; SearchFragment then shows them as an empty result.
    Log.e(
        SearchFragment.TAG,
        "performSearch: Failed to perform search because " + error.getLocalizedMessage());
  }

  @Override
  public Extractor[] createExtractors() {
    // Each call returns a fresh single-element array holding one FormatExtractor.
    return new Extractor[] {new FormatExtractor(0)};
  }

  @Override
  public Extractor[] createInterceptors(Uri uri, Map headers) {
    // Passes this instance as the factory along with the URI and headers.
    return ExtractorFactories.create(this, uri, headers);
  }

  @Override
  public Object combine(
      Object t1, Object t2, Object t3) {
    // Combines the three values into a Triple in argument order; a value that is not a Category
    // throws ClassCastException.
    return new Triple<>((Category) t1, (Category) t2, (Category) t3);
  }
}
