/*
 * Activity result callback for the player fragment: on result code 10001 it refreshes the
 * translation if the preferences file a.xml exists in the app's shared_prefs folder, and shows a
 * short toast if not; other codes are ignored.
 */
package app.quran.ui;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;

public final class PrefsFileChecker implements ActivityResultCallback {
    public final QuranPlayerFragment owner;

    @Override
    public final void onActivityResult(Object o) {
        // The cast assumes the launcher was registered with a contract that yields ActivityResult.
        ActivityResult result = (ActivityResult) o;
        if (result.getResultCode() == 10001) {
            // Reload only once the translation preferences file has been written
            if (new File(owner.getContext().getApplicationInfo().dataDir + "/shared_prefs/a.xml").exists()) {
                owner.refreshTranslation();
            } else {
                Toast.makeText(owner.getContext(), "File not found ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public PrefsFileChecker(QuranPlayerFragment owner) {
        this.owner = owner;
    }
}
