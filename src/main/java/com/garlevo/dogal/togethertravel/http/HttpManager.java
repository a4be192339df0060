package com.garlevo.dogal.togethertravel.http;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * Builds the Retrofit Api for a base URL. Where the system property api.server is set (for
 * example http://127.0.0.1:8089/), its scheme, host and port replace those of every base URL and
 * of the web pages' addresses (url), and the path is kept.
 */
public class HttpManager {
    private static HttpManager instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static synchronized HttpManager getInstence() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /** The Api on the app's default server. */
    public Api getApiService() {
        return getApiService("https://www.travel-app.example/api/api/");
    }

    /** The address on the server api.server names (its scheme, host and port), or as given where unset. */
    public static String url(String address) {
        HttpUrl url = HttpUrl.get(address);
        String server = System.getProperty("api.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl to = HttpUrl.get(server);
            url = url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        }
        return url.toString();
    }

    public Api getApiService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(url(baseUrl))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api.class);
    }
}
