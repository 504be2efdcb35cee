/*
 * Builds the verse rows of one surah from XML assets and plays the downloaded recitation of the
 * chosen reciter with a MediaPlayer. onCreate fixes chapterNumber from the opening arguments.
 * onViewCreated derives the file paths, binds the views and listeners, and calls
 * refreshTranslation to build items and a QuranPageAdapter; it then loads the reciter's timings
 * and player. While playerState is 1, two runnables on the shared main-thread handler move the
 * seek bar and highlight the verse that has been reached. reloadVerseTimings and onDestroy remove
 * those callbacks before releasing the player.
 */
package app.quran.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Xml;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.quran.fragment.QuranSettingActivity;

import app.host.BaseFragment;
import app.quran.data.QuranData;
import app.quran.data.QuranFolder;
import app.quran.download.DownloadDialog;
import app.quran.model.VerseEntry;
import app.ui.hud.AppUtils;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads one surah (Arabic, translation, transliteration) from the text assets and plays its
 * downloaded recitation. Opened with surahNumber, a juz range (startPage) or a sajdah's
 * surahNumber and ayaNumber; chapterNumber is the surah shown, moved by the chapter buttons.
 */
public class QuranPlayerFragment extends BaseFragment {

    /**
     * The request code of the settings screen; onActivityResult acts only on results that carry
     * it.
     */
    public static final int SETTINGS_REQUEST = 10001;

    /**
     * The reciter folder of the audio URL and file name, and the timing asset's key.
     */
    public static String selectedReciter = "mishaari_raashid_al_3afaasee";

    /**
     * surahNumber, ayaNumber and startPage must be set before onCreate, which reads them to choose
     * chapterNumber.
     */
    public int surahNumber;
    public int ayaNumber;
    public int startPage;
    public int endPage;
    public int chapterNumber;

    public MediaPlayer mediaPlayer;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 1 means playing: both runnables repost themselves only in this state. reloadVerseTimings
     * sets it back to 0.
     */
    public int playerState;
    public int verseIndex;
    public int verseCounter;
    public boolean playRequested;
    /**
     * Timing strings of the current reciter, parsed into ayahTimings by reloadVerseTimings.
     */
    public List<String> verseTimings = new ArrayList<>();
    /**
     * Start positions in the player's milliseconds, one per row and in ascending order.
     * verseRunnable relies on that order when it walks forward.
     */
    public int[] ayahTimings = new int[0];
    public String savedReciter;
    public int resumeCount;
    public SharedPreferences.Editor prefsEditor;

    public List<VerseEntry> items = new ArrayList<>();
    public QuranPageAdapter quranAdapter;
    /**
     * The list's layout manager, used to scroll the selected row into view.
     */
    public LinearLayoutManager verseListAdapter;
    public RecyclerView verseList;
    public SeekBar seekBar;
    public ImageView playPauseButton;
    public View pauseButton;
    public View stopButton;
    public View playButton;
    public View loadingView;
    public View progressContainer;
    public View controlsView;
    public Spinner reciterSpinner;
    public TextView juzLabel;
    public View bookmarkBar;

    public DownloadDialog downloadDialog;
    public String surahName;
    public String downloadUrl;
    public File destFile;

    /**
     * Moves the seek bar with the recitation while playing.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Once playback stops, this runnable stops reposting itself. The seek bar then holds
            // its last position until the runnable is posted again.
            if (mediaPlayer != null && playerState == 1) {
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                handler.postDelayed(this, 500);
            }
        }
    };

    /**
     * Highlights the row whose timing the recitation has reached.
     */
    public Runnable verseRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null) {
                return;
            }
            int position = mediaPlayer.getCurrentPosition();
            int index = 0;
            // The walk stops at the last timing that is not after the current position, and never
            // goes past the row count. For example, timings {0, 4000, 9000} at position 5000 give
            // index 1.
            while (index + 1 < ayahTimings.length && index + 1 < items.size() && ayahTimings[index + 1] <= position) {
                index++;
            }
            // The list changes only when the verse changes or the adapter's selection differs, so
            // the 200 ms ticks don't scroll the list again on every pass.
            if (index != verseIndex || quranAdapter.selectedPosition != index) {
                verseIndex = index;
                quranAdapter.setSelectedPosition(index);
                verseListAdapter.scrollToPositionWithOffset(index, 5);
                updateAyahInfo(QuranPlayerFragment.this);
            }
            if (playerState == 1) {
                // The highlight is rechecked five times a second while playing, and no longer once
                // paused or stopped.
                handler.postDelayed(this, 200);
            }
        }
    };

    public static QuranPlayerFragment newInstance() {
        return new QuranPlayerFragment();
    }

    /**
     * Shows the juz of the current verse.
     */
    public static void updateAyahInfo(QuranPlayerFragment fragment) {
        // juzList may be null or shorter than the rows; the label is then left unchanged.
        if (fragment.quranAdapter.juzList != null && fragment.verseIndex < fragment.quranAdapter.juzList.size()) {
            fragment.juzLabel.setText("Juz: " + fragment.quranAdapter.juzList.get(fragment.verseIndex).page);
        }
    }

    /**
     * Tells the surah list that this surah's bookmark changed. The broadcast is delivered after the
     * caller has written or removed the bookmark.
     */
    public static void refreshBookmarkState(QuranPlayerFragment fragment) {
        Intent intent = new Intent("Update_The_Bookmarks");
        intent.putExtra("New_Bookmark_Added", String.valueOf(fragment.chapterNumber));
        // Posting to the handler sends the broadcast only after the current main-thread work,
        // including the bookmark write, has finished.
        fragment.handler.post(() -> LocalBroadcastManager.getInstance(fragment.activity).sendBroadcast(intent));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quran_player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A juz opening shows the surah given in startPage. Otherwise surahNumber is used, raised
        // to at least 1; for example, 0 opens surah 1.
        chapterNumber = startPage > 0 ? startPage : Math.max(surahNumber, 1);
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // chapterNumber is 1-based while the name array is 0-based, hence the minus one.
        surahName = getResources().getStringArray(R.array.surah_names)[chapterNumber - 1];
        downloadUrl = chapterNumber + ".mp3";
        // The audio file's name adds "_" and the reciter to this path, for example
        // "36_mishaari_raashid_al_3afaasee" for surah 36.
        destFile = new File(QuranFolder.dir, String.valueOf(chapterNumber));
        // The folder is created up front so that a download has somewhere to write.
        QuranFolder.dir.mkdirs();
        playerState = 0;
        verseIndex = 0;
        verseCounter = 0;

        ((TextView) view.findViewById(R.id.tv_sura_title)).setText(chapterNumber + ". " + surahName);
        juzLabel = view.findViewById(R.id.tv_juz_label);
        bookmarkBar = view.findViewById(R.id.bookmark_bar);
        verseList = view.findViewById(R.id.rcv_verses);
        seekBar = view.findViewById(R.id.sb_player);
        playPauseButton = view.findViewById(R.id.bt_play_pause);
        pauseButton = view.findViewById(R.id.pause_button);
        stopButton = view.findViewById(R.id.stop_button);
        playButton = view.findViewById(R.id.play_button);
        loadingView = view.findViewById(R.id.loading_view);
        progressContainer = view.findViewById(R.id.progress_container);
        controlsView = view.findViewById(R.id.controls_view);
        reciterSpinner = view.findViewById(R.id.sp_reciter);

        // The layout manager must be in place before refreshTranslation sets the adapter and
        // before the selection below scrolls to a row.
        verseListAdapter = new LinearLayoutManager(activity);
        verseList.setLayoutManager(verseListAdapter);
        refreshTranslation();

        // Each surah keeps its bookmark in its own preferences file, such as "Sura 36 Bookmark". A
        // value of -1 means no bookmark, and the bar then stays hidden.
        int bookmark = activity.getSharedPreferences("Sura " + chapterNumber + " Bookmark", Context.MODE_PRIVATE).getInt("bookedmarked_ayaa_position", -1);
        bookmarkBar.setVisibility(bookmark > -1 ? View.VISIBLE : View.GONE);

        // A sajdah opens with its verse selected; rows are verses after the Bismillah row.
        if (ayaNumber > 0 && chapterNumber == surahNumber) {
            // Surahs 1 and 9 have no Bismillah row, so their ayah n sits at row n-1. In other
            // surahs it sits at row n; for example, ayah 5 of surah 32 is row 5.
            int row = chapterNumber == 1 || chapterNumber == 9 ? ayaNumber - 1 : ayaNumber;
            quranAdapter.setSelectedPosition(row);
            verseListAdapter.scrollToPositionWithOffset(row, 5);
        }

        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        view.findViewById(R.id.bt_next_verse).setOnClickListener(new NextVerseClickListener(this));
        view.findViewById(R.id.bt_prev_verse).setOnClickListener(new PrevVerseClickListener(this));
        view.findViewById(R.id.bt_next_sura).setOnClickListener(new NextChapterClickListener(this));
        view.findViewById(R.id.bt_prev_sura).setOnClickListener(new PrevChapterClickListener(this));
        seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        ReciterSelectedListener reciterListener = new ReciterSelectedListener(this);
        reciterSpinner.setOnItemSelectedListener(reciterListener);
        view.findViewById(R.id.bt_quran_setting).setOnClickListener(
                v -> startActivityForResult(new Intent(activity, QuranSettingActivity.class), SETTINGS_REQUEST));

        // Each new view's first selection reads the reciter's timings and restores the saved
        // reciter; the spinner's later selections reload them.
        resumeCount = 0;
        // Calling the listener directly loads the first timings without waiting for a spinner
        // event. It runs before reloadVerseTimings, which parses what the listener stored.
        reciterListener.onItemSelected(reciterSpinner, null, reciterSpinner.getSelectedItemPosition(), 0);
        reloadVerseTimings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SETTINGS_REQUEST) {
            // Results of the settings screen are handed to PrefsFileChecker together with their
            // result code and data.
            new PrefsFileChecker(this).onActivityResult(new ActivityResult(resultCode, data));
        }
    }

    /**
     * Rebuilds the rows of chapterNumber with the chosen translation, and marks the rows where a
     * juz begins so that they show its header.
     */
    public void refreshTranslation() {
        int translation = QuranData.Selection.getSelectedIndex(activity);
        List<String> arabic = readVerses("quran/arabic.xml");
        // A translation index of 0 loads no translation file, and every row gets an empty
        // translation.
        List<String> english = translation > 0 ? readVerses("quran/translation_" + translation + ".xml") : new ArrayList<>();
        List<String> romanized = readVerses("quran/transliteration.xml");

        items = new ArrayList<>();
        for (int i = 0; i < arabic.size(); i++) {
            // Rows follow the Arabic list. A translation or transliteration shorter than it leaves
            // the extra rows with empty text.
            items.add(new VerseEntry(i, arabic.get(i), i < english.size() ? english.get(i) : "",
                    i < romanized.size() ? romanized.get(i) : ""));
        }
        // The adapter being replaced stops listening for settings updates.
        if (quranAdapter != null) LocalBroadcastManager.getInstance(activity).unregisterReceiver(quranAdapter.updateReceiver);
        quranAdapter = new QuranPageAdapter(this, this, activity, items, chapterNumber);
        // A row is marked where its juz differs from the row before it, and row 0 is always
        // marked. For example, juz pages {1, 1, 2} mark rows 0 and 2 with their own index.
        for (int i = 0; quranAdapter.juzList != null && i < items.size() && i < quranAdapter.juzList.size(); i++) {
            if (i == 0 || quranAdapter.juzList.get(i).page != quranAdapter.juzList.get(i - 1).page) {
                items.get(i).ayahNumber = i;
            }
        }
        verseList.setAdapter(quranAdapter);
    }

    /**
     * Verses of chapterNumber from a text asset, after a Bismillah row (surah 1's first verse)
     * except in surahs 1 and 9. Empty when the asset is missing.
     */
    public List<String> readVerses(String asset) {
        try {
            // Each pass needs a new parser because a pull parser reads forward only. Surah 1 is
            // read first so that its entry at index 1 can lead every other surah; fewer than two
            // entries give an empty lead.
            List<String> opening = AppUtils.readSuraVerses(parser(asset), 1, "");
            List<String> verses = AppUtils.readSuraVerses(parser(asset), chapterNumber, opening.size() > 1 ? opening.get(1) : "");
            if (chapterNumber == 1 || chapterNumber == 9) {
                // Surahs 1 and 9 drop that leading row. An empty list throws here and falls into
                // the catch, which returns an empty list.
                verses.remove(0);
            }
            return verses;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private XmlPullParser parser(String asset) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(activity.getAssets().open(asset), "UTF-8");
        return parser;
    }

    /**
     * Takes the verse timings of the selected reciter and prepares the player from the downloaded
     * file when it exists.
     */
    public void reloadVerseTimings() {
        // Each timing must parse as an int. A non-numeric entry throws NumberFormatException out
        // of this method.
        ayahTimings = new int[verseTimings.size()];
        for (int i = 0; i < ayahTimings.length; i++) {
            ayahTimings[i] = Integer.parseInt(verseTimings.get(i));
        }
        // Both runnables are removed before the release, so that neither reads a released player.
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(verseRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The controls go back to the stopped state whether or not a new player can be prepared.
        playerState = 0;
        playPauseButton.setImageResource(R.drawable.ic_play_name);
        pauseButton.setVisibility(View.GONE);
        stopButton.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        progressContainer.setVisibility(View.VISIBLE);
        controlsView.setVisibility(View.GONE);
        File file = new File(destFile + "_" + selectedReciter);
        if (file.exists()) {
            try {
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(file.getAbsolutePath());
                // prepare runs synchronously on the calling thread, so the duration is known on
                // the next line.
                player.prepare();
                mediaPlayer = player;
                // The seek bar's range is the track length in milliseconds, which matches the
                // positions that progressRunnable writes.
                seekBar.setMax(player.getDuration());
            } catch (Exception e) {
                // If the file can't be prepared, there is no player, and both runnables return
                // without acting.
                mediaPlayer = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message on the handler, including a
        // bookmark broadcast not yet sent.
        handler.removeCallbacksAndMessages(null);
        if (quranAdapter != null) LocalBroadcastManager.getInstance(activity).unregisterReceiver(quranAdapter.updateReceiver);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
