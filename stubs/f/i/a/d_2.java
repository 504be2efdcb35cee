package f.i.a;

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
 * Stand-in for ThinDownloadManager's DownloadRequestQueue (obfuscated): a worker thread takes each request from b,
 * does a real HTTP GET into the file at its destination g and tells its listener k on the main thread. The system
 * property standin.base.url (e.g. http://127.0.0.1:PORT) replaces the scheme, host and port of the request URL.
 */
public class d_2 {
    public final Set<c_2> a = new HashSet<>();
    public final PriorityBlockingQueue<c_2> b = new PriorityBlockingQueue<>();
    public final AtomicInteger d = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());

    public d_2() {
        Thread worker = new Thread(() -> {
            try {
                while (true) download(b.take());
            } catch (InterruptedException ignored) {
            }
        }, "standin-download");
        worker.setDaemon(true);
        worker.start();
    }

    private void download(c_2 request) {
        if (request.i) return;
        File file = new File(request.g.getPath());
        int code = 0;
        String error;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(rebase(request.uri.toString())).openConnection();
            for (Map.Entry<String, String> header : request.l.entrySet())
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
                    for (int n; !request.i && (n = in.read(buffer)) != -1; ) {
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
                if (!request.i) {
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
        if (!request.i) {
            int status = code;
            String message = error;
            tell(request, l -> l.onDownloadFailed(request, status, message));
        }
    }

    private void finish(c_2 request) {
        synchronized (a) {
            a.remove(request);
        }
    }

    private void tell(c_2 request, Call call) {
        main.post(() -> {
            if (request.k != null && !request.i) call.on(request.k);
        });
    }

    private interface Call {
        void on(h_2 listener);
    }

    static String rebase(String url) {
        String base = System.getProperty("standin.base.url");
        if (base == null || base.isEmpty()) return url;
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return base + (path < 0 ? "" : url.substring(path));
    }
}
