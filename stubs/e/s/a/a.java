package e.s.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

/* Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager (obfuscated e.s.a.a):
   the one registry of in-app receivers, shared with the real name. a = getInstance,
   b = registerReceiver, d = unregisterReceiver. */
public class a {
    protected final Context appContext;
    protected final ArrayList<Map.Entry<BroadcastReceiver, IntentFilter>> receivers = new ArrayList<>();

    protected a(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static a a(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }

    public void b(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            receivers.add(new AbstractMap.SimpleEntry<>(receiver, filter));
        }
    }

    public void d(BroadcastReceiver receiver) {
        synchronized (receivers) {
            receivers.removeIf(entry -> entry.getKey() == receiver);
        }
    }
}
