/*
 * Runs on its own thread and registers the dialog's destination file for deletion when the JVM
 * exits normally.
 */
package app.quran.download;

public class DeleteOnExitThread extends Thread {
    public final DownloadDialog dialog;

    public DeleteOnExitThread(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        super.run();
        this.dialog.destFile.deleteOnExit();
    }
}
