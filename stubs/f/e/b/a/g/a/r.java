package f.e.b.a.g.a;

import com.google.android.gms.ads.VideoOptions;

/** Stand-in for a Google Mobile Ads internal video-options parcel (obfuscated). */
public class r {
    public r(VideoOptions videoOptions) {
    }
}
