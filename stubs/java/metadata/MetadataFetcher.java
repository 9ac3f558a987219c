/*
 * Stand-in for the RSS parser library's Parser (not served): fetches a feed over HTTP on its own
 * thread, decodes it with the given charset, reads each <item> with the platform XML pull parser
 * and hands the items, each with its first audio <enclosure> URL, to the listener. The context and
 * cache arguments of the library's constructor are taken and not used.
 */
package metadata;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MetadataFetcher {

    /**
     * Receives the parsed items, or the error that stopped the fetch or the parse.
     */
    public interface OnTaskCompleted {
        void onTaskCompleted(List<Article> articles);

        void onError(Exception e);
    }

    /**
     * One feed item.
     */
    public static final class Article {
        private String audio;

        /**
         * The URL of the item's first enclosure whose type is audio, or null.
         */
        public String getAudio() {
            return audio;
        }
    }

    public OnTaskCompleted listener;

    private final OkHttpClient client;
    private final Charset charset;
    private ExecutorService executor;
    private volatile Call call;

    public MetadataFetcher(OkHttpClient client, Charset charset, Context context, Long cacheExpirationMillis) {
        this.client = client != null ? client : new OkHttpClient();
        this.charset = charset;
    }

    public void execute(String url) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.submit(() -> {
            try {
                final List<Article> articles = parse(fetch(url));
                if (listener != null) listener.onTaskCompleted(articles);
            } catch (Exception e) {
                if (listener != null) listener.onError(e);
            }
        });
    }

    public void cancel() {
        final Call running = call;
        if (running != null) running.cancel();
        if (executor != null) executor.shutdownNow();
    }

    private String fetch(String url) throws IOException {
        call = client.newCall(new Request.Builder().url(url).build());
        try (Response response = call.execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return new String(response.body().bytes(), charset);
        }
    }

    private static List<Article> parse(String feed) throws Exception {
        final XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(feed));
        final List<Article> articles = new ArrayList<>();
        Article article = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                article = new Article();
            } else if (event == XmlPullParser.START_TAG && "enclosure".equals(parser.getName()) && article != null) {
                final String type = parser.getAttributeValue(null, "type");
                final String url = parser.getAttributeValue(null, "url");
                if (article.audio == null && url != null && type != null && type.startsWith("audio")) {
                    article.audio = url.trim();
                }
            } else if (event == XmlPullParser.END_TAG && "item".equals(parser.getName()) && article != null) {
                articles.add(article);
                article = null;
            }
        }
        return articles;
    }
}
