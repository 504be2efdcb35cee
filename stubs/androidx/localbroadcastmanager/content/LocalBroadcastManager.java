package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

/* Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager: one instance for the
   app; a sent intent goes, on the main thread, to every receiver whose
   filter matches it. */
public class LocalBroadcastManager {
    private static LocalBroadcastManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context appContext;
    private final ArrayList<Map.Entry<BroadcastReceiver, IntentFilter>> receivers = new ArrayList<>();

    private LocalBroadcastManager(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different application context makes a new instance with no receivers, while AndroidX
        // keeps its first instance for the whole process.
        if (instance == null || instance.appContext != app) {
            instance = new LocalBroadcastManager(context);
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            receivers.add(new AbstractMap.SimpleEntry<>(receiver, filter));
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            receivers.removeIf(entry -> entry.getKey() == receiver);
        }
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
        // On the main thread, receivers run before sendBroadcast returns, while AndroidX always
        // queues delivery to the main looper, so its receivers run later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            main.post(deliver);
        }
        return true;
    }
}
