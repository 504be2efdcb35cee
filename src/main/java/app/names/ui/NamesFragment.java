/*
 * Plays one full-length track of all the names and keeps a list and a seekbar in step with it.
 * After a 400 ms delay, onViewCreated builds the records from NameRepository, sets up the player,
 * listeners and adapter, and slides the list in. While playing, two runnables on the shared
 * handler run on their own schedules: timeUpdater shows the remaining time each second, and
 * trackSyncer advances the highlight as offsets in timings are reached. PlayClickListener starts
 * and stops both runnables. NamesSeekListener and NameClickListener change the playback position
 * and reset selectedIndex and currentIndex. On completion, the player is rebuilt and the UI
 * returns to the first name.
 */
package app.names.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;

import app.host.BaseFragment;
import app.names.adapter.NameListAdapter;
import app.names.data.NameRepository;
import app.prayer.model.TextRecord;
import app.ui.hud.AppUtils;

import java.util.ArrayList;

public class NamesFragment extends BaseFragment {
    
    public static final int DEFAULT_POSITION = 0;
    
    public TextView totalTimeText;
    public String currentTimeText="00:00";

    public MediaPlayer mediaPlayer;
    public RecyclerView recyclerView;
    public SeekBar seekBar;
    /**
     * Row currently highlighted; -1 until playback first reaches a name.
     */
    public int selectedIndex = -1;
    /**
     * Index of the next name whose start offset trackSyncer is waiting for.
     */
    public int currentIndex = 0;
    public NameListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Binds to the looper of the thread that constructs the fragment; every runnable and listener
     * here posts through it.
     */
    public Handler handler = new Handler();
    public ArrayList<TextRecord> items = new ArrayList<>();
    public int[] timings;
    public ImageView playButton;
    public View nameView;
    public int playState = 0;  // 0=not playing, 1=playing
    /**
     * Filled in by the prepared listener; timeUpdater subtracts the play position from it.
     */
    public int durationMs=0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        view.findViewById(R.id.bt_share).setOnClickListener(v -> {
            AppUtils.shareApp(activity, activity.getPackageName());
        });

        totalTimeText = this.view.findViewById(R.id.tv_names_total_time);
        playButton = this.view.findViewById(R.id.btn_play_names_full);
        recyclerView = this.view.findViewById(R.id.rcv_99_name);
        seekBar = this.view.findViewById(R.id.seekBarNames);
        nameView = this.view.findViewById(R.id.view_name);
        // Starts the list a full screen height below its place; the delayed block animates it back
        // to 0.
        nameView.setTranslationY(getResources().getDisplayMetrics().heightPixels);

        new Handler().postDelayed(() -> {
            // The fragment may be detached during the 400 ms delay, and then there is no activity
            // to load resources from.
            if (!isAdded()) return;


            // Timings and text columns are loaded from resources by NameRepository
            NameRepository repository = new NameRepository(activity);
            ArrayList<TextRecord> items_ =new ArrayList<>();
            // Loops over the transliteration count, so the other three columns must be at least
            // that long.
            for(int i=0;i<repository.transliterations.length;i++){
                TextRecord textRecord= new TextRecord();
                textRecord.tertiary=repository.transliterations[i];   // name trans
                textRecord.secondary=repository.arabicNames[i];       // arabic name
                textRecord.primary=repository.detailsEnglish[i];      // all detail
                textRecord.quaternary=repository.namesEnglish[i];     // name english
                items_.add(textRecord);
            }
            this.items=items_;
            this.timings = repository.timings;
            // Progress doubles as a name index: trackSyncer sets it to the highlighted row and
            // NamesSeekListener uses it to index timings.
            seekBar.setMax(99);
            // Stays disabled until PlayClickListener starts playback.
            seekBar.setEnabled(false);
            seekBar.setOnSeekBarChangeListener(new NamesSeekListener(this));
            // The player exists before the play button listener is set, so the first tap finds it.
            preparePlayer();

            playButton.setOnClickListener(new PlayClickListener(this));
            recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(activity));
            adapter = new NamesAdapter(this, activity, items);
            recyclerView.setAdapter(adapter);
            nameView.animate()
                    .translationY(0)
                    .setDuration(250).start();

        }, 400);

    }

    /**
     * Releases any existing player and builds a new one on the full track, then installs the
     * prepared and completion listeners. The completion listener calls this method again so the
     * next play starts from the beginning.
     */
    public final void preparePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(activity, R.raw.allah_full);

        mediaPlayer.setOnPreparedListener(mediaPlayer -> {
            durationMs=this.mediaPlayer.getDuration();
            currentTimeText=""+AppUtils.formatShortDuration(durationMs);
            totalTimeText.setText(currentTimeText);
        });

        mediaPlayer.setOnCompletionListener(mediaPlayer -> {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }

            preparePlayer();
            totalTimeText.setText(currentTimeText);
            playButton.setImageResource(R.drawable.ic_play_name);
            playState = 0;

            // Resets to the first row, then steps currentIndex to 1 so the next playback waits for
            // the second name's offset.
            currentIndex = 0;
            adapter.setSelectedIndex(currentIndex);
            layoutManager.scrollToPosition(currentIndex);
            currentIndex++;
            seekBar.setProgress(0);
            seekBar.setEnabled(false);

            // Stops both polling chains, which would otherwise keep running against the new, not
            // yet started player.
            handler.removeCallbacks(timeUpdater);
            handler.removeCallbacks(trackSyncer);
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_99names;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // Shows the remaining playback time, refreshed once per second
    public Runnable timeUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                handler.removeCallbacks(this);
                int currentPosition = mediaPlayer.getCurrentPosition();

                currentTimeText=""+AppUtils.formatShortDuration(durationMs-currentPosition);
                totalTimeText.setText(currentTimeText);

                handler.postDelayed(this, 1000);
            }
        }
    };

    // Highlights the name whose start offset the playback has reached
    public Runnable trackSyncer = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                // Polled every 50 ms while playing, so the looper keeps running. A row is
                // highlighted once playback reaches its start offset.
                if (currentPosition >= timings[currentIndex]) {
                    selectedIndex = currentIndex;
                    adapter.setSelectedIndex(currentIndex);
                    layoutManager.scrollToPosition(selectedIndex);
                    seekBar.setProgress(selectedIndex);
                    // Capped at the last index so timings[currentIndex] stays in range; the last
                    // row is then re-highlighted on every poll.
                    if (currentIndex < timings.length - 1) {
                        currentIndex++;
                    }
                }
            } else {
                // With no player the chain ends here and is not posted again.
                handler.removeCallbacks(trackSyncer);
                return;
            }
            handler.postDelayed(this, 50);
        }
    };

}
