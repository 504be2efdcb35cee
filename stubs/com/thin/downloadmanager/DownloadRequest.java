package com.thin.downloadmanager;

import android.net.Uri;


import java.util.HashMap;

/** Stand-in for ThinDownloadManager's DownloadRequest; requests run in id order. */
public class DownloadRequest implements Comparable<DownloadRequest> {
    public final Uri mUri;
    public final HashMap<String, String> mCustomHeader = new HashMap<>();
    public DefaultRetryPolicy mRetryPolicy;
    public Uri mDestinationURI;
    public Priority mPriority;
    public DownloadStatusListenerV1 mDownloadStatusListenerV1;
    public DownloadRequestQueue mRequestQueue;
    public int mDownloadId;
    public volatile boolean mCancelled;

    public DownloadRequest(Uri uri) {
        this.mUri = uri;
    }

    /**
     * mPriority is ignored here; the library orders requests by priority first, then by id.
     */
    @Override
    public int compareTo(DownloadRequest other) {
        return Integer.compare(mDownloadId, other.mDownloadId);
    }

    /** Stand-in for DownloadRequest.Priority. */
    public enum Priority {
        HIGH
    }
}
