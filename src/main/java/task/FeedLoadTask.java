/*
 * Built as a Runnable for a background thread: run picks the Gson target type for the kind, opens
 * the feed URL, parses the whole UTF-8 body into one list and posts it through
 * TaskRunner.mainHandler, so the callback runs on the main thread. Every failure ends the run
 * without a call.
 */
package task;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import feed.FeedListCallback;
import fkapi.ApiProvider;
import repo.HotItem;
import repo.NewsItem;

/**
 * Loads one start-page feed from the app's server setting: kind 1 the hot list (feed/hot), kind 0
 * the news list (feed/news), each a JSON array of the items' fields. A non-empty list is handed to
 * the callback on the main thread; a failed or empty load hands nothing, so the lists shown stay.
 */
public class FeedLoadTask implements Runnable {
    public final FeedListCallback callback;
    public final int kind;

    public FeedLoadTask(FeedListCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 1 parses as the news list, the same choice the URL path makes below.
        Type type = kind == 1 ? new TypeToken<List<HotItem>>() { }.getType()
                : new TypeToken<List<NewsItem>>() { }.getType();
        try {
            // The path is appended with no separator, so ApiProvider.baseUrl has to end with a
            // slash.
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiProvider.baseUrl
                    + (kind == 1 ? "feed/hot" : "feed/news")).openConnection();
            // Ten-second limits on connecting and on each read keep an unresponsive server from
            // holding the thread indefinitely.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // getInputStream throws IOException for an error status; try-with-resources closes the
            // reader before the finally block disconnects.
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                // An empty body makes Gson return null, and JSON of another shape throws a
                // RuntimeException that the outer catch takes.
                List<?> list = new Gson().fromJson(reader, type);
                if (list != null && !list.isEmpty()) {
                    // The callback never receives null or an empty list, so a failed load cannot
                    // blank the lists already shown.
                    TaskRunner.mainHandler.post(() -> callback.onListLoaded(list));
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            // No feed (no server, an error status or a body that is not the list): keep the lists.
        }
    }
}
