package f.b.a.l.w.g;

/** Stand-in for Glide's GifDrawable (obfuscated); only its class is named. */
public class c_2 {
}
