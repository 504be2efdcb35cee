package f.e.b.a.g.a;

/** Stand-in for a Google Mobile Ads internal native-ad-options parcel (obfuscated). */
public class y2 {
    public y2(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, r videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
