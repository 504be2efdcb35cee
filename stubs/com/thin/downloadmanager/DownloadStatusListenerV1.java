package com.thin.downloadmanager;

/** Stand-in for ThinDownloadManager's DownloadStatusListenerV1; called on the main thread. */
public interface DownloadStatusListenerV1 {
    default void onDownloadComplete(DownloadRequest request) {
    }

    /** errorCode is the HTTP status, or 0 when no answer came. */
    default void onDownloadFailed(DownloadRequest request, int errorCode, String errorMessage) {
    }

    /** progress is a percentage, or -1 when the length is unknown. */
    default void onProgress(DownloadRequest request, long totalBytes, long downloadedBytes, int progress) {
    }
}
