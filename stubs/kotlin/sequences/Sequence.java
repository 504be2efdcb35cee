package kotlin.sequences;

import java.util.Iterator;

/** Stand-in for kotlin.sequences.Sequence. */
public interface Sequence<T> {
    Iterator<T> iterator();
}
