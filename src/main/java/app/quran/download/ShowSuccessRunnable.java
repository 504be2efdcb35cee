/*
 * Shows the finished state: the message becomes "Success!" and the cancel button is relabelled
 * "OK", though tapping it still runs its cancel-and-dismiss handler.
 */
package app.quran.download;

public class ShowSuccessRunnable implements Runnable {
    public final DownloadClickListener.Holder holder;

    public ShowSuccessRunnable(DownloadClickListener.Holder dialogHolder) {
        this.holder = dialogHolder;
    }

    @Override
    public void run() {
        this.holder.listener.downloadText.setText("Success!");
        this.holder.listener.cancelButton.setText("OK");
    }
}
