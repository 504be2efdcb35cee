package kotlin.sequences;

import java.util.Iterator;

/** Stand-in for Kotlin's ConstrainedOnceSequence: it can be iterated only once. */
public class ConstrainedOnceSequence<T> implements Sequence<T> {
    private Sequence<T> sequence;

    public ConstrainedOnceSequence(Sequence<T> sequence) {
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
