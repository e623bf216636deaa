/*
 * getApi builds the Retrofit client lazily and caches it together with the base URL it was built
 * for. If baseUrl is changed later, the next call rebuilds the client for the new address. The
 * method is synchronized, so concurrent first calls build only one instance.
 */
package fkapi;

import com.brivatec.gremorelib.respository.api.FkConfigApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the risk-control server API. Its base URL is the one server setting of the app: the
 * system property "nova.server.url", by default a local server on this machine.
 */
public final class ApiProvider {

    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/";

    /**
     * Read once when the class loads; assigning a new value later is how the client is pointed
     * elsewhere.
     */
    public static String baseUrl = System.getProperty("nova.server.url", DEFAULT_BASE_URL);

    public static FkConfigApi api;
    public static String apiBaseUrl;

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static synchronized FkConfigApi getApi() {
        // apiBaseUrl records which URL the cached instance used, so comparing the two detects a
        // change.
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            // Retrofit rejects a base URL that does not end in "/", so a changed baseUrl must keep
            // the trailing slash.
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(FkConfigApi.class);
            apiBaseUrl = baseUrl;
        }
        return api;
    }
}
