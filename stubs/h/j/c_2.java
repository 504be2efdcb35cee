package h.j;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** Stand-in for Kotlin's iterator-backed Sequence (obfuscated: Kotlin gives it no name of its own). */
public class c_2<T> implements Sequence<T> {
    private final Iterator<T> iterator;

    @SuppressWarnings("unchecked")
    public c_2(Iterator<? extends T> iterator) {
        this.iterator = (Iterator<T>) iterator;
    }

    @Override
    public Iterator<T> iterator() {
        return iterator;
    }
}
