package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Map;

/* Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager: one instance for the
   app (also reached as e.s.a.a); a sent intent goes, on the main thread, to every receiver whose
   filter matches it. */
public class LocalBroadcastManager extends e.s.a.a {
    private static LocalBroadcastManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    private LocalBroadcastManager(Context context) {
        super(context);
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != app) {
            instance = new LocalBroadcastManager(context);
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        b(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        d(receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        ArrayList<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (receivers) {
            for (Map.Entry<BroadcastReceiver, IntentFilter> entry : receivers) {
                if (entry.getValue().match(intent.getAction(), intent.resolveTypeIfNeeded(appContext.getContentResolver()),
                        intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager") >= 0) {
                    targets.add(entry.getKey());
                }
            }
        }
        if (targets.isEmpty()) {
            return false;
        }
        Runnable deliver = () -> {
            for (BroadcastReceiver receiver : targets) {
                receiver.onReceive(appContext, intent);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            main.post(deliver);
        }
        return true;
    }
}
