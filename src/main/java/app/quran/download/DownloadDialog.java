/*
 * A bottom-sheet dialog that asks whether to download a surah's audio and holds the state its
 * button listeners share: the remote URL, the destination file, the download manager and a
 * cancelled flag. initDialog must run before the dialog is shown, since it sets the layout, builds
 * the URL and wires the buttons.
 */
package app.quran.download;

import android.content.Context;
import android.widget.TextView;

import com.brarenex.muslimguide.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.thin.downloadmanager.ThinDownloadManager;

import app.quran.ui.QuranPlayerFragment;

import java.io.File;

public class DownloadDialog extends BottomSheetDialog {

    public String downloadUrl;
    public String fileName = "";
    public ThinDownloadManager downloadManager = new ThinDownloadManager();

    public boolean cancelled = false;
    public String surahName = "";
    public File destFile;

    public DownloadDialog(Context context) {
        super(context);
    }

    public void initDialog(final String surahName, String fileName, File destFile) {
        this.surahName = surahName;
        this.fileName = fileName;
        this.destFile = destFile;
        setContentView(R.layout.dialog_quran_download);

        this.downloadUrl = "https://download.quranicaudio.com/quran/";
        // fileName must contain a dot, or split[1] throws ArrayIndexOutOfBoundsException.
        String[] split = this.fileName.split("\\.");
        String value = split[0];
        String extension = split[1];
        // The remote file name is the surah number zero-padded to three digits
        if (value.length() == 1) {
            this.downloadUrl = downloadUrl + QuranPlayerFragment.selectedReciter + "/00" + this.fileName;
        } else if (value.length() == 2) {
            this.downloadUrl = downloadUrl + QuranPlayerFragment.selectedReciter + "/0" + this.fileName;
        } else if (value.length() == 3) {
            this.downloadUrl = downloadUrl + QuranPlayerFragment.selectedReciter + "/" + this.fileName;
        }
        // Back presses and outside taps cannot close the sheet, so it closes through the cancel
        // button's dismiss call.
        setCancelable(false);

        final TextView textView = findViewById(R.id.tv_download);
        final TextView okButton = findViewById(R.id.bt_ok);
        final TextView cancelButton = findViewById(R.id.bt_cancel);

        textView.setText("Do you want to Download Surah " + this.surahName + "?");
        okButton.setOnClickListener(new DownloadClickListener(this, okButton, textView, cancelButton));
        cancelButton.setOnClickListener(new CancelDownloadClickListener(this));
    }
}
