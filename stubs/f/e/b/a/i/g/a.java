package f.e.b.a.i.g;

import f.e.b.a.e.b;

/** Stand-in for Google Maps' BitmapDescriptor (obfuscated). */
public class a {
    public final b a;

    public a(b wrapper) {
        this.a = wrapper;
    }
}
