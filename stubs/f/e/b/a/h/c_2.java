package f.e.b.a.h;

import f.e.b.a.d.l.a.g_2;
import f.e.b.a.g.e.o;

/** Stand-in for Play services' LocationServices (obfuscated); a is its API. */
public class c_2 {
    public static final g_2<o> a = new g_2<>();
}
