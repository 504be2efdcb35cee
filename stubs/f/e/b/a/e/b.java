package f.e.b.a.e;

/** Stand-in for Play services' IObjectWrapper (obfuscated). */
public class b {
    public final Object a;

    public b(Object value) {
        this.a = value;
    }
}
