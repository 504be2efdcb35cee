package com.thin.downloadmanager;

/** Stand-in for ThinDownloadManager's DefaultRetryPolicy; the stand-in does not retry. */
public class DefaultRetryPolicy {
}
