package f.e.b.a.d.l.a;

/** Stand-in for Play services' Api (obfuscated). */
public class g_2<O> {
}
