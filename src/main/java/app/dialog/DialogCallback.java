package app.dialog;

/**
 * Receives a dialog's result and its type.
 */
public interface DialogCallback {
    void onDialogResult(Object result, int type);
}
