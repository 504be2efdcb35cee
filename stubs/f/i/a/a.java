package f.i.a;

/** Stand-in for ThinDownloadManager's DefaultRetryPolicy (obfuscated); the stand-in does not retry. */
public class a {
}
