package f.h.a.a.e.c;

/** Stand-in for smarteist's indicator Orientation (obfuscated). */
public enum b {
    HORIZONTAL
}
