/*
 * Releases each tap's MediaPlayer when its sound ends, because updateCounter creates a new player
 * for every tap and keeps no reference to it.
 */
package app.tasbih.ui;

import android.media.MediaPlayer;

public class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    public SoundCompletionListener(TasbihFragment fragment) {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
