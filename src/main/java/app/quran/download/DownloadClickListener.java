/*
 * Starts a download when the dialog's OK button is tapped: it builds a high-priority request for
 * the dialog's URL, registers it with the dialog's download manager and attaches a status
 * listener. Progress, success and failure callbacks update the dialog's message through the Show
 * runnables, and the last two turn the cancel button into an OK button.
 */
package app.quran.download;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.quran.ui.QuranPlayerFragment;

import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadRequestQueue;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

public class DownloadClickListener implements View.OnClickListener {
    public final DownloadDialog dialog;
    public final TextView okButton;
    public final TextView downloadText;
    public final TextView cancelButton;

    public DownloadClickListener(DownloadDialog dialog, TextView ok, TextView download, TextView cancel) {
        this.dialog = dialog;
        this.okButton = ok;
        this.downloadText = download;
        this.cancelButton = cancel;
    }

    @Override
    public void onClick(View view) {
        Uri mDownloadUrl = Uri.parse(this.dialog.downloadUrl);

        // An invisible view receives no clicks, so a second tap cannot queue a duplicate request
        // for the same file.
        this.okButton.setVisibility(View.INVISIBLE);
        ThinDownloadManager tdm = this.dialog.downloadManager;
        DownloadRequest dr = new DownloadRequest(mDownloadUrl);
        dr.mCustomHeader.put("Auth-Token", "YourTokenApiKey");
        dr.mRetryPolicy = new DefaultRetryPolicy();
        // The download is written to destFile's path with "_" and the currently selected reciter
        // appended.
        dr.mDestinationURI = Uri.parse(this.dialog.destFile.getAbsolutePath() +"_"+ QuranPlayerFragment.selectedReciter);
        dr.mPriority = DownloadRequest.Priority.HIGH;
        this.dialog.getContext();
        dr.mDownloadStatusListenerV1 = new Holder();
        DownloadRequestQueue downloadManager = tdm.mRequestQueue;
        boolean released = downloadManager == null;
        if (released) {
            throw new IllegalStateException("add(...) called on a released ThinDownloadManager.");
        }
        // The id comes from the manager's shared sequence generator, so each request added through
        // it gets a distinct number.
        int id = downloadManager.mSequenceGenerator.incrementAndGet();
        dr.mRequestQueue = downloadManager;
        // The request joins the current requests under their lock. Cancel walks that set under the same lock, so it
        // can reach this request.
        synchronized (downloadManager.mCurrentRequests) {
            downloadManager.mCurrentRequests.add(dr);
        }
        dr.mDownloadId = id;
        // The request is queued only after it is tracked in the current requests, so a cancel tap
        // from this point on reaches it.
        downloadManager.mDownloadQueue.add(dr);
    }

    // Status callbacks of the download request; gives access to this listener's views
    public class Holder implements DownloadStatusListenerV1 {
        /**
         * Gives the Show runnables access to the enclosing listener's dialog and text views.
         */
        public final DownloadClickListener listener = DownloadClickListener.this;

        @Override
        public void onDownloadComplete(DownloadRequest request) {
            // run() is called directly rather than posted, so the text changes happen on whichever
            // thread delivers this callback.
            new ShowSuccessRunnable(this).run();
        }

        @Override
        public void onDownloadFailed(DownloadRequest request, int errorCode, String errorMessage) {
            new ShowFailRunnable(this).run();
        }

        @Override
        public void onProgress(DownloadRequest request, long totalBytes, long downloadedBytes, int progress) {
            new ShowProgressRunnable(this, progress).run();
        }
    }
}
