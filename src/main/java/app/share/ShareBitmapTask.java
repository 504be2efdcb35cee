/*
 * Subclasses Thread, so nothing happens until start(). run inserts a MediaStore image row, streams
 * the bitmap into it as PNG, then posts to the activity's UI thread. There the chooser opens only
 * if a uri came back, and the callback then gets that uri, or null after any exception while
 * inserting, opening or compressing.
 */
package app.share;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.brarenex.muslimguide.app.App;


import java.io.OutputStream;

/**
 * Writes the bitmap as a PNG into the shared images store, starts a share chooser with the given
 * title for it, then calls back on the main thread with the image's uri (null if it could not be
 * written).
 */
public class ShareBitmapTask extends Thread {
    public final AppCompatActivity activity;
    public final Bitmap bitmap;
    public final String title;
    public final App.AppCallback callback;

    public ShareBitmapTask(AppCompatActivity activity, Bitmap bitmap, String title, App.AppCallback callback) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.title = title;
        this.callback = callback;
    }

    @Override
    public void run() {
        Uri uri = null;
        try {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues values = new ContentValues();
            // The display name carries the current time in milliseconds, so shares made in
            // different milliseconds get different names.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_" + System.currentTimeMillis() + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // PNG is lossless, so the quality value 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            uri = null;
        }
        // Copied into a final local because the lambda below can capture only effectively final
        // variables.
        final Uri image = uri;
        activity.runOnUiThread(() -> {
            if (image != null) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                share.putExtra(Intent.EXTRA_STREAM, image);
                // Lets the receiving app read the content uri without holding a storage permission
                // itself.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(share, title));
            }
            callback.onResult(image);
        });
    }
}
