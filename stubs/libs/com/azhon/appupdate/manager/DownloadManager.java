// Stands in for the app-update library's DownloadManager: download() fetches the apk URL over
// HTTP on a background thread into downloadPath/apkName. Where the system property api.server is
// set (as for the app's HttpManager), its scheme, host and port replace those of the URL.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class DownloadManager {
    private static final String TAG = "AppUpdate";
    private static DownloadManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private String apkName;
    private String apkUrl;
    private String downloadPath;
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private Call call;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public static DownloadManager getInstance(Context context) {
        return getInstance();
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * This stub reads only the log flag from the configuration and only writes the file, whereas
     * the library's download can also show progress in a notification and open the install screen
     * when it finishes.
     */
    public void download() {
        HttpUrl url = HttpUrl.get(apkUrl);
        String server = System.getProperty("api.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl to = HttpUrl.get(server);
            url = url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        }
        final File file = new File(downloadPath, apkName);
        call = client.newCall(new Request.Builder().url(url).build());
        // OkHttp runs the call and this callback on its own background thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (configuration.isEnableLog()) {
                    Log.e(TAG, "download failed: " + call.request().url(), e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    file.getParentFile().mkdirs();
                    BufferedSink sink = Okio.buffer(Okio.sink(file));
                    try {
                        sink.writeAll(response.body().source());
                    } finally {
                        sink.close();
                    }
                    if (configuration.isEnableLog()) {
                        Log.i(TAG, "downloaded " + file);
                    }
                } catch (IOException e) {
                    file.delete();
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    // Cancels a running download and drops the instance.
    public void release() {
        if (call != null) {
            call.cancel();
        }
        synchronized (DownloadManager.class) {
            instance = null;
        }
    }
}
