/*
 * Bottom sheet that previews one tone. It creates a MediaPlayer for the tone's resource, starts
 * playback once prepared, and shows a seek bar and a duration that ProgressUpdater refreshes.
 * handler and progressRunnable are shared with the play/pause, prepared and dismiss listeners,
 * which schedule and cancel the update loop; dismissing the dialog releases the player.
 */
package app.prayer.dialog;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarenex.muslimguide.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.prayer.calc.ToneRepository;

public class TonePlayerDialog extends BottomSheetDialog {
    public int toneIndex;
    public Runnable progressRunnable;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog, so updates
     * run there.
     */
    public Handler handler = new Handler();

    public TonePlayerDialog(Context context, int toneIndex) {
        super(context);
        this.toneIndex = toneIndex;
        setContentView(R.layout.dialog_play_tone);

        TextView timeView = findViewById(R.id.tv_total_time);
        ImageView playButton = findViewById(R.id.bt_play);
        SeekBar seekBar = findViewById(R.id.sb_audio);
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(ToneRepository.getInstance().getToneName(this.toneIndex));

        MediaPlayer player = MediaPlayer.create(getContext(), ToneRepository.getInstance().getToneResource(this.toneIndex));
        player.setOnPreparedListener(new TonePreparedListener(this, playButton, seekBar, timeView));
        // The runnable is created before the listeners that schedule it can fire.
        this.progressRunnable = new ProgressUpdater(this, player, timeView, seekBar);
        setOnDismissListener(new ToneDismissListener(this, player));

        playButton.setOnClickListener(new PlayPauseClickListener(this, player, playButton));

        findViewById(R.id.bt_cancel).setOnClickListener(new ToneCancelListener(this));
        setOnShowListener(new ToneShowListener(this));
    }
}
