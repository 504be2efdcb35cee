package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for ThinDownloadManager's DownloadRequestQueue a worker thread takes each request from the
 * download queue, does a real HTTP GET into the file at its destination and tells its listener on the main thread. The system
 * property standin.base.url (e.g. http://127.0.0.1:PORT) replaces the scheme, host and port of the request URL.
 */
public class DownloadRequestQueue {
    public final Set<DownloadRequest> mCurrentRequests = new HashSet<>();
    public final PriorityBlockingQueue<DownloadRequest> mDownloadQueue = new PriorityBlockingQueue<>();
    public final AtomicInteger mSequenceGenerator = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadRequestQueue() {
        // This single worker runs downloads one at a time; the library spreads requests over
        // several dispatcher threads.
        Thread worker = new Thread(() -> {
            try {
                while (true) download(mDownloadQueue.take());
            } catch (InterruptedException ignored) {
            }
        }, "standin-download");
        worker.setDaemon(true);
        worker.start();
    }

    private void download(DownloadRequest request) {
        if (request.mCancelled) return;
        File file = new File(request.mDestinationURI.getPath());
        int code = 0;
        String error;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(rebase(request.mUri.toString())).openConnection();
            for (Map.Entry<String, String> header : request.mCustomHeader.entrySet())
                connection.setRequestProperty(header.getKey(), header.getValue());
            code = connection.getResponseCode();
            if (code / 100 == 2) {
                long total = connection.getContentLengthLong();
                long done = 0;
                int shown = -2;
                File parent = file.getParentFile();
                if (parent != null) parent.mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; !request.mCancelled && (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : -1;
                        if (percent != shown) {
                            shown = percent;
                            long length = total, received = done;
                            tell(request, l -> l.onProgress(request, length, received, percent));
                        }
                    }
                }
                connection.disconnect();
                if (!request.mCancelled) {
                    finish(request);
                    tell(request, l -> l.onDownloadComplete(request));
                    return;
                }
                error = "cancelled";
            } else {
                error = "HTTP " + code;
            }
        } catch (IOException e) {
            error = String.valueOf(e);
        }
        file.delete();
        finish(request);
        if (!request.mCancelled) {
            int status = code;
            String message = error;
            tell(request, l -> l.onDownloadFailed(request, status, message));
        }
    }

    private void finish(DownloadRequest request) {
        synchronized (mCurrentRequests) {
            mCurrentRequests.remove(request);
        }
    }

    private void tell(DownloadRequest request, Call call) {
        main.post(() -> {
            if (request.mDownloadStatusListenerV1 != null && !request.mCancelled) call.on(request.mDownloadStatusListenerV1);
        });
    }

    private interface Call {
        void on(DownloadStatusListenerV1 listener);
    }

    static String rebase(String url) {
        String base = System.getProperty("standin.base.url");
        if (base == null || base.isEmpty()) return url;
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return base + (path < 0 ? "" : url.substring(path));
    }
}
