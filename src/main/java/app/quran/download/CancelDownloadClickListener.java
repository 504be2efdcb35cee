/*
 * Handles the dialog's cancel button. It may mark the destination file for deletion at exit,
 * cancels every request the download manager is tracking, and closes the dialog.
 */
package app.quran.download;

import android.view.View;

import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadRequestQueue;

public class CancelDownloadClickListener implements View.OnClickListener {
    public final DownloadDialog dialog;

    public CancelDownloadClickListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!this.dialog.cancelled) {
            new DeleteOnExitThread(this.dialog).start();
        }

        DownloadRequestQueue downloadManager = this.dialog.downloadManager.mRequestQueue;
        // A null request queue means the manager was released. The click then throws before any
        // request is cancelled or the dialog is dismissed.
        boolean released = downloadManager == null;
        if (released) {
            throw new IllegalStateException("cancelAll() called on a released ThinDownloadManager.");
        }
        synchronized(downloadManager.mCurrentRequests) {
            for (DownloadRequest item : downloadManager.mCurrentRequests) {
                item.mCancelled = true;
            }
            downloadManager.mCurrentRequests.clear();
        }

        this.dialog.dismiss();
    }
}
