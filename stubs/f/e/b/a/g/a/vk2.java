package f.e.b.a.g.a;

/** Stand-in for a Google Mobile Ads internal singleton holder (obfuscated); b is the client factory. */
public class vk2 {
    public static final vk2 j = new vk2();
    public final lk2 b = new lk2();
}
