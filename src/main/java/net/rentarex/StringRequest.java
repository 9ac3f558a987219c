/*
 * Network request that decodes the raw response bytes to a String, using the charset named in the
 * Content-Type header, and pairs the text with cache metadata parsed from the same response. On
 * delivery the decoded string goes first to the listener and then to the response callback, which
 * is read under a lock. Headers and body come from the constructor, and a null header map is
 * reported as an empty one.
 */
package net.rentarex;

import core.BaseRequest;
import core.CacheEntry;
import core.CacheHeaderParser;
import core.ErrorCallback;
import core.ParsedResponse;
import core.RawResponse;
import core.ResponseListener;
import core.StringConsumer;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class StringRequest extends BaseRequest {
    public final byte[] body;
    public final Map headers;
    public final Object lock = new Object();
    public final ResponseListener listener;
    public final ResponseCallback responseCallback;

    public StringRequest(int method, String url, ResponseCallback responseCallback,
                         ErrorCallback errorListener, byte[] body, Map headers, ResponseListener listener) {
        super(method, url, errorListener);
        this.body = body;
        this.headers = headers;
        this.listener = listener;
        this.responseCallback = responseCallback;
    }


    @Override
    public ParsedResponse parseResponse(RawResponse response) {
        String parsed;
        try
        {
            byte[] data = response.data;
            Map<String, String> headers = response.headers;
            // Charset from the Content-Type header, ISO-8859-1 if none is given
            String mParsed = "ISO-8859-1";
            if (headers != null)
            {
                String contentType;
                contentType = headers.get("Content-Type");
                if (contentType != null)
                {
                    // Segments after the first are parameters. For example, "text/html;
                    // charset=UTF-8" splits into "text/html" and " charset=UTF-8", and trimming
                    // then splitting the second segment yields the pair "charset" and "UTF-8".
                    String str[] = contentType.split(";", 0);
                    for (int i = 1; i < str.length; i++)
                    {
                        String pair[] = str[i].trim().split("=", 0);
                        if (pair.length == 2)
                        {
                            // The key match is case-sensitive, and the first charset parameter
                            // found ends the search.
                            if (pair[0].equals("charset"))
                            {
                                mParsed = pair[1];
                                break;
                            }
                        }
                    }

                }
            }
            parsed = new String(data, mParsed);
        } catch (UnsupportedEncodingException e1)
        {
            byte[] data = response.data;
            parsed = new String(data);

        }

        CacheEntry c = CacheHeaderParser.parseCacheHeaders(response);
      return new ParsedResponse(parsed, c);
    }



    @Override
    public void deliverResponse(Object line) {
       StringConsumer callback;
        String response = (String) line;
       // The listener runs first and outside the lock; only the read of the callback reference is
       // synchronized.
       listener.onResponse(response);
       synchronized (lock) {
           callback = responseCallback;
       }
       callback.accept(response);
    }

    @Override
    public Map<String, String> getHeaders()  {
        return headers == null ? Collections.<String, String>emptyMap() : headers;
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body;
    }
}
