package f.e.b.a.a;

/** Stand-in for Google Mobile Ads' AdListener (obfuscated); every callback is optional. */
public abstract class c_2 {
    public void m() {
    }

    public void o(int errorCode) {
    }

    public void s(l error) {
    }

    public void x() {
    }

    public void y() {
    }

    public void B() {
    }
}
