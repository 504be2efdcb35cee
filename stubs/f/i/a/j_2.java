package f.i.a;

/** Stand-in for ThinDownloadManager (obfuscated); a_4 is its request queue. */
public class j_2 {
    public d_2 a_4 = new d_2();
}
