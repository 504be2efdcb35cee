/*
 * Shows the failure state: marks the destination file for deletion at exit, sets the message to
 * "Fail!" and relabels the cancel button "OK".
 */
package app.quran.download;

public class ShowFailRunnable implements Runnable {
    public final DownloadClickListener.Holder holder;

    public ShowFailRunnable(DownloadClickListener.Holder dialogHolder) {
        this.holder = dialogHolder;
    }

    @Override
    public void run() {
        new DeleteOnExitThread(this.holder.listener.dialog).start();
        this.holder.listener.downloadText.setText("Fail!");
        this.holder.listener.cancelButton.setText("OK");
    }
}
