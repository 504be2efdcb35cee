package f.i.a;

/** Stand-in for ThinDownloadManager's DownloadStatusListenerV1 (obfuscated); called on the main thread. */
public interface h_2 {
    default void onDownloadComplete(c_2 request) {
    }

    /** errorCode is the HTTP status, or 0 when no answer came. */
    default void onDownloadFailed(c_2 request, int errorCode, String errorMessage) {
    }

    /** progress is a percentage, or -1 when the length is unknown. */
    default void onProgress(c_2 request, long totalBytes, long downloadedBytes, int progress) {
    }
}
