package com.loopj.android.http;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for loopj's AsyncHttpClient: a real GET on a worker thread, answered on the main thread. The system
 * property standin.base.url (e.g. http://127.0.0.1:PORT) replaces the scheme, host and port of the URL.
 */
public class AsyncHttpClient {

    public void get(String url, RequestParams params, JsonHttpResponseHandler handler) {
        String query = params == null ? "" : params.toString();
        String target = rebase(query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int code = 0;
            JSONObject json = null;
            Throwable error = null;
            try {
                // The request is tried once with no timeout set, whereas the library retries
                // failed requests and times out by default.
                HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
                code = connection.getResponseCode();
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                String body = in == null ? "" : read(in);
                connection.disconnect();
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    error = e;
                }
                if (error == null && code / 100 != 2) error = new IOException("HTTP " + code);
            } catch (IOException e) {
                error = e;
            }
            int status = code;
            JSONObject response = json;
            Throwable failure = error;
            main.post(() -> {
                if (failure == null) handler.onSuccess(status, response);
                else handler.onFailure(status, failure, response);
            });
        }, "standin-http").start();
    }

    static String rebase(String url) {
        String base = System.getProperty("standin.base.url");
        if (base == null || base.isEmpty()) return url;
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return base + (path < 0 ? "" : url.substring(path));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        in.close();
        return out.toString("UTF-8");
    }
}
