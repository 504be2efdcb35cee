package f.i.a;

import android.net.Uri;

import java.util.HashMap;

/** Stand-in for ThinDownloadManager's DownloadRequest (obfuscated); requests run in id order. */
public class c_2 implements Comparable<c_2> {
    public final Uri uri;
    public final HashMap<String, String> l = new HashMap<>();
    public f.i.a.a h;
    public Uri g;
    public a m;
    public h_2 k;
    public d_2 j;
    public int e;
    public volatile boolean i;

    public c_2(Uri uri) {
        this.uri = uri;
    }

    @Override
    public int compareTo(c_2 other) {
        return Integer.compare(e, other.e);
    }

    /** Stand-in for DownloadRequest.Priority. */
    public enum a {
        HIGH
    }
}
