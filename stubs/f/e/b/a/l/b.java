package f.e.b.a.l;

/** Stand-in for Play services' OnCompleteListener (obfuscated); a is onComplete. */
public interface b<T> {
    void a(d_2<T> task);
}
