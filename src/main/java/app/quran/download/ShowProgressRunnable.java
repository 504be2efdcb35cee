/*
 * Writes the current download percentage into the dialog's message; for example, progress 42 shows
 * "Downloading..( 42% )".
 */
package app.quran.download;

public class ShowProgressRunnable implements Runnable {
    public final int percent;
    public final DownloadClickListener.Holder holder;

    public ShowProgressRunnable(DownloadClickListener.Holder dialogHolder, int i) {
        this.holder = dialogHolder;
        this.percent = i;
    }

    @Override
    public void run() {
        this.holder.listener.downloadText.setText("Downloading..( " + this.percent + "% )");
    }
}
