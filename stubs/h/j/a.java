package h.j;

import java.util.Iterator;

/** Stand-in for Kotlin's ConstrainedOnceSequence (obfuscated): it can be iterated only once. */
public class a<T> implements b<T> {
    private b<T> sequence;

    public a(b<T> sequence) {
        this.sequence = sequence;
    }

    @Override
    public synchronized Iterator<T> iterator() {
        if (sequence == null) throw new IllegalStateException("This sequence can be consumed only once.");
        Iterator<T> iterator = sequence.iterator();
        sequence = null;
        return iterator;
    }
}
