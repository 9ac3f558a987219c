/*
 * Shared helper that fills three roles: it logs edition-load failures under EditionDialog's tag,
 * supplies a single FormatInterceptor plus the request handlers built by InterceptorDefaults, and
 * parses JSON values through JsonParsing.readValue.
 */
package app.dialog;

import android.net.Uri;
import android.util.JsonReader;
import android.util.Log;

import app.json.JsonParsing;
import app.media.Interceptor;
import app.media.InterceptorDefaults;
import app.media.InterceptorFactory;
import app.media.formats.FormatInterceptor;
import app.rx.functions.ErrorHandler;

import java.io.IOException;
import java.util.Map;

public final class EditionsLoader
implements ErrorHandler,
InterceptorFactory,
JsonParsing.ValueReader

{
  public static final EditionsLoader PRIMARY = new EditionsLoader(0);
  public static final EditionsLoader SECONDARY = new EditionsLoader(1);

  /**
   * The argument is ignored, so PRIMARY and SECONDARY behave identically.
   */
  public EditionsLoader(int i)
  {
  }
  @Override
  public void onFailure(final Object th)
  {
    // The argument is cast to Throwable, so a non-Throwable value would throw ClassCastException
    // here.
    Log.e(
        EditionDialog.TAG,
        "loadEditions: Failed to load editions because " +
            ((Throwable)th)
                .getLocalizedMessage()
    );
  }

  @Override
  public Interceptor[]
  createInterceptors()
  {
    return new Interceptor[]
        {
            new FormatInterceptor()
        };
  }
  @Override
  public Interceptor[] createRequestHandlers(
      final Uri uri, final Map map)
  {
    return InterceptorDefaults.create(
        this,
        uri,
        map
    );
  }
  @Override
  public Object parse(final JsonReader jsonReader)
      throws IOException
  {
    return JsonParsing.readValue(
        jsonReader
    );
  }
}
