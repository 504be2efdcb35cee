package f.e.b.a.g.e;

/** Stand-in for the Play services location API options type (obfuscated). */
public class o {
}
