package f.h.a.a.e.c;

import f.h.a.a.d.d.e_2;

/** Stand-in for smarteist's page-indicator Indicator (obfuscated): its sizes and counts, a horizontal worm. */
public class a {
    public int c;
    public int d;
    public int e;
    public int f_3;
    public int i;
    public int q;

    public e_2 a() {
        return e_2.WORM;
    }

    public b b() {
        return b.HORIZONTAL;
    }
}
