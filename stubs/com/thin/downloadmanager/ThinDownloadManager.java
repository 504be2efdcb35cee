package com.thin.downloadmanager;

/** Stand-in for ThinDownloadManager: its request queue. */
public class ThinDownloadManager {
    public DownloadRequestQueue mRequestQueue = new DownloadRequestQueue();
}
