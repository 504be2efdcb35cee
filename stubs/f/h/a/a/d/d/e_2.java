package f.h.a.a.d.d;

/** Stand-in for smarteist's IndicatorAnimationType (obfuscated). */
public enum e_2 {
    WORM, DROP
}
