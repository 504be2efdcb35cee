package app.quran.download;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import f.i.a.h_2;
import f.i.a.j_2;

import app.quran.ui.QuranPlayerFragment;

/**
 * Starts the surah download when OK is pressed by queuing one request on the dialog's download
 * manager.
 */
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

        // OK is hidden first, so the same dialog cannot queue the download twice.
        this.okButton.setVisibility(View.INVISIBLE);
        j_2 tdm = this.dialog.downloadManager;
        f.i.a.c_2 dr = new f.i.a.c_2(mDownloadUrl);
        dr.l.put("Auth-Token", "YourTokenApiKey");
        dr.h = new f.i.a.a();
        // The saved path is destFile's path plus "_" and the reciter folder, not destFile itself.
        dr.g = Uri.parse(this.dialog.destFile.getAbsolutePath() +"_"+ QuranPlayerFragment.selectedReciter);
        dr.m = f.i.a.c_2.a.HIGH;
        this.dialog.getContext();
        dr.k = new Holder();
        f.i.a.d_2 downloadManager = tdm.a_4;
        boolean released = downloadManager == null;
        if (released) {
            throw new IllegalStateException("add(...) called on a released ThinDownloadManager.");
        }
        int id = downloadManager.d.incrementAndGet();
        dr.j = downloadManager;
        // The request joins set a under its lock. Cancel walks that set under the same lock, so it
        // can reach this request.
        synchronized (downloadManager.a) {
            downloadManager.a.add(dr);
        }
        dr.e = id;
        downloadManager.b.add(dr);
    }

    // Status callbacks of the download request; gives access to this listener's views
    public class Holder implements h_2 {
        public final DownloadClickListener listener = DownloadClickListener.this;

        @Override
        public void onDownloadComplete(f.i.a.c_2 request) {
            new ShowSuccessRunnable(this).run();
        }

        @Override
        public void onDownloadFailed(f.i.a.c_2 request, int errorCode, String errorMessage) {
            new ShowFailRunnable(this).run();
        }

        @Override
        public void onProgress(f.i.a.c_2 request, long totalBytes, long downloadedBytes, int progress) {
            new ShowProgressRunnable(this, progress).run();
        }
    }
}
