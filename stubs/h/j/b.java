package h.j;

import java.util.Iterator;

/** Stand-in for kotlin.sequences.Sequence (obfuscated). */
public interface b<T> {
    Iterator<T> iterator();
}
