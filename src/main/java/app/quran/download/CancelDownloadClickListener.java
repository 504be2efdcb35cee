package app.quran.download;

import android.view.View;

/**
 * Marks every tracked request, empties the set, then closes the dialog.
 */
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

        f.i.a.d_2 downloadManager = this.dialog.downloadManager.a_4;
        boolean released = downloadManager == null;
        if (released) {
            throw new IllegalStateException("cancelAll() called on a released ThinDownloadManager.");
        }
        // Uses the same lock as add, so no request joins while the set is walked and cleared.
        synchronized(downloadManager.a) {
            for (f.i.a.c_2 item : downloadManager.a) {
                item.i = true;
            }
            downloadManager.a.clear();
        }

        this.dialog.dismiss();
    }
}
