/*
 * Robolectric tests of the Quran reader's audio. Each test opens the Quran tab, taps a surah row
 * to get its QuranPlayerFragment, and then drives the play, verse, surah and reciter controls
 * while checking the fragment's fields and views. Audio is put in place as empty files named
 * surah_reciter under QuranFolder.dir. Every media source reports a 500 ms length, so seeks and
 * highlights can be checked against the verse timings. The download tests go through
 * DownloadDialog and poll its label until the download ends. QuranPlayerFragment.selectedReciter
 * is static, so a reciter set in one step carries over to later steps.
 */
package com.brarenex.muslimguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarenex.muslimguide.app.App;
import com.brarenex.muslimguide.app.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.quran.data.QuranFolder;
import app.quran.download.DownloadDialog;
import app.quran.ui.QuranPlayerFragment;

@RunWith(RobolectricTestRunner.class)
public class QuranAudioTest {
    private static final String AFASY = "mishaari_raashid_al_3afaasee";
    private MainActivity main;

    /**
     * Runs every task queued on the main looper, so work posted by a click has finished before the
     * next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void openQuranTab() throws Exception {
        standin.StandInServer.start();
        // Every data source reports a 500 ms duration and no preparation delay, which bounds the
        // verse timings and seek positions asserted below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Seeds the saved city and coordinates before the activity is built; commit writes them
        // synchronously.
        App.instance.getSharedPreferences("AppPrefs", 0).edit().putString("city", "London").putString("lat", "51.5074")
                .putString("lon", "-0.1278").putString("timeZone", "0.0").commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 3 of the pager holds the surah list that open taps.
        main.viewPager.setCurrentItem(3);
        idle();
    }

    /** Taps the surah's row in the surah list and returns the reader it opened. */
    private QuranPlayerFragment open(int surah) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.rcv_sura)).getChildAt(0)).getChildAt(surah - 1).performClick();
        idle();
        // The reader is looked up by the tag of its class name; the lookup gives null if the tap
        // opened nothing.
        return (QuranPlayerFragment) main.getSupportFragmentManager().findFragmentByTag(QuranPlayerFragment.class.getName());
    }

    /**
     * Creates an empty file at QuranFolder.dir/surah_reciter, after making its folder, so the
     * reader finds audio for that surah and reciter without a download.
     */
    private static File audio(int surah, String reciter) throws Exception {
        File file = new File(QuranFolder.dir, surah + "_" + reciter);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    private static void click(QuranPlayerFragment reader, int id) {
        reader.view.findViewById(id).performClick();
        idle();
    }

    /** Clicks a verse button and returns where it sent the player. */
    private static int seek(QuranPlayerFragment reader, View button) {
        button.performClick();
        // Read before idling, because running the looper lets the shadow player complete the seek,
        // after which no seek is pending.
        int position = shadowOf(reader.mediaPlayer).getPendingSeek();
        idle();
        return position;
    }

    /** Opens the download dialog with play, presses OK and waits for the download's end; returns the texts shown. */
    private static List<String> download(QuranPlayerFragment reader) throws Exception {
        click(reader, R.id.bt_play_pause);
        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.tv_download);
        assertEquals("Do you want to Download Surah " + reader.surahName + "?", text.getText().toString());
        List<String> shown = new ArrayList<>();
        // Records every text the label takes, because it passes through progress texts before the
        // final one.
        text.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        dialog.findViewById(R.id.bt_ok).performClick();
        // Polls for at most 200 × 50 ms, ten seconds. Sleeping lets the download progress and
        // idling delivers its posted label updates; the loop stops at the first Success! or Fail!.
        for (int n = 0; n < 200 && !shown.contains("Success!") && !shown.contains("Fail!"); n++) {
            Thread.sleep(50);
            idle();
        }
        // Once the download has ended, the cancel button reads OK whatever the outcome.
        assertEquals("OK", ((TextView) dialog.findViewById(R.id.bt_cancel)).getText().toString());
        return shown;
    }

    private static int highlighted(QuranPlayerFragment reader, int row) {
        View ayah = ((ViewGroup) reader.verseList.getChildAt(0)).getChildAt(row).findViewById(R.id.ayah_row);
        // The row background must be a ColorDrawable for this cast to work.
        return ((ColorDrawable) ayah.getBackground()).getColor();
    }

    @Test
    public void playWithoutTheAudioDownloadsItWithProgressThenPlays() throws Exception {
        QuranPlayerFragment reader = open(113);
        File file = new File(reader.destFile + "_" + AFASY);
        // Deleting the file leaves the reader without audio, so play must offer the download, and
        // the player stays null.
        file.delete();
        assertNull(reader.mediaPlayer);

        List<String> shown = download(reader);
        assertTrue(shown.toString(), shown.contains("Downloading..( 100% )"));
        assertEquals("Success!", shown.get(shown.size() - 1));
        assertTrue(file.length() > 44);

        // Closing the dialog after a success prepares the player, which the next play then starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(reader.mediaPlayer);
        click(reader, R.id.bt_play_pause);
        assertTrue(reader.mediaPlayer.isPlaying());
    }

    @Test
    public void aDownloadTheServerRefusesShowsTheFailure() throws Exception {
        QuranPlayerFragment reader = open(114);
        // This reciter name has no audio on the server; the field is static, so it stays set after
        // this line.
        QuranPlayerFragment.selectedReciter = "missing";
        List<String> shown = download(reader);
        assertEquals("Fail!", shown.get(shown.size() - 1));
        // A failed download leaves no file under that name.
        assertFalse(new File(reader.destFile + "_missing").exists());
    }

    @Test
    public void playStartsAndVerseButtonsSeekToTheTimingsAndHighlightTheRow() throws Exception {
        // Audio for surah 2 exists beforehand, so play starts at once without the dialog.
        audio(2, AFASY);
        QuranPlayerFragment reader = open(2);
        click(reader, R.id.bt_play_pause);
        assertTrue(reader.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, reader.pauseButton.getVisibility());
        assertEquals(View.GONE, reader.playButton.getVisibility());

        // From the start, next verse goes to row 1's timing and then to row 2's; the highlight
        // follows the selected row, and the row left behind returns to white.
        assertEquals(1, seek(reader, reader.view.findViewById(R.id.bt_next_verse)));
        assertEquals(3, seek(reader, reader.view.findViewById(R.id.bt_next_verse)));
        assertEquals(Color.parseColor("#6effe1a2"), highlighted(reader, 2));
        assertEquals(1, seek(reader, reader.view.findViewById(R.id.bt_prev_verse)));
        assertEquals(Color.parseColor("#6effe1a2"), highlighted(reader, 1));
        assertEquals(Color.parseColor("#ffffff"), highlighted(reader, 2));

        // Play from a verse: the row's button seeks to its timing.
        assertEquals(6, seek(reader, ((ViewGroup) reader.verseList.getChildAt(0)).getChildAt(4).findViewById(R.id.play_from_this_ayaa)));
        // Row 4's button seeked to 6 ms and made row 4 the selected position.
        assertEquals(4, reader.quranAdapter.selectedPosition);
        // A drag of the seek bar (in ms) seeks there and highlights the verse playing at that time.
        shadowOf(reader.seekBar).getOnSeekBarChangeListener().onProgressChanged(reader.seekBar, 476, true);
        // fromUser true marks the change as a drag; the 476 ms goes both to seekTo and to the
        // bar's progress.
        assertEquals(476, shadowOf(reader.mediaPlayer).getPendingSeek());
        assertEquals(476, reader.seekBar.getProgress());
        idle();
        // Row 285 is the row whose timing covers 476 ms.
        assertEquals(285, reader.quranAdapter.selectedPosition);

        click(reader, R.id.bt_play_pause);
        assertFalse(reader.mediaPlayer.isPlaying());
        // After the last verse, next verse goes on to the next surah.
        click(reader, R.id.bt_next_verse);
        // The first press, made from row 285, stays in surah 2; the second one moves on to surah
        // 3.
        assertEquals(2, reader.chapterNumber);
        click(reader, R.id.bt_next_verse);
        assertEquals(3, reader.chapterNumber);
    }

    @Test
    public void aNewReciterReloadsTheTimingsAndStaysForTheNextSurah() throws Exception {
        audio(1, "abdurrahmaan_as-sudays");
        QuranPlayerFragment reader = open(1);
        // Before any reciter change the reader holds eight timings for surah 1 and no player,
        // although an audio file was made for another reciter.
        assertEquals("[0, 68, 137, 205, 274, 342, 411, 480]", reader.verseTimings.toString());
        assertNull(reader.mediaPlayer);

        // Spinner entry 3 is the reciter whose file was made above, so its timings load and a
        // player is prepared.
        reader.reciterSpinner.setSelection(3);
        idle();
        assertEquals("abdurrahmaan_as-sudays", QuranPlayerFragment.selectedReciter);
        assertEquals("[0, 62, 125, 188, 251, 314, 377, 440]", reader.verseTimings.toString());
        assertEquals(62, reader.ayahTimings[1]);
        assertNotNull(reader.mediaPlayer);
        // A reciter without audio stops the recitation and puts the controls back to idle.
        click(reader, R.id.bt_play_pause);
        // Entry 0 has no audio file here, so the playing recitation is released.
        reader.reciterSpinner.setSelection(0);
        idle();
        assertNull(reader.mediaPlayer);
        assertEquals(View.GONE, reader.pauseButton.getVisibility());

        // Both the spinner choice and the static reciter survive the move to the next surah.
        reader.reciterSpinner.setSelection(3);
        click(reader, R.id.bt_next_sura);
        assertEquals(2, reader.chapterNumber);
        assertEquals(3, reader.reciterSpinner.getSelectedItemPosition());
        assertEquals("abdurrahmaan_as-sudays", QuranPlayerFragment.selectedReciter);
    }

    @Test
    public void nextAndPreviousSurahMoveTheReader() {
        QuranPlayerFragment reader = open(112);
        click(reader, R.id.bt_next_sura);
        assertEquals(113, reader.chapterNumber);
        assertEquals("113. Al-Falaq", ((TextView) reader.view.findViewById(R.id.tv_sura_title)).getText().toString());
        // Surah 113 shows six rows and seven timings; stepping back twice from it lands on 111,
        // which again has seven timings.
        assertEquals(6, ((ViewGroup) reader.verseList.getChildAt(0)).getChildCount());
        assertEquals(7, reader.verseTimings.size());
        click(reader, R.id.bt_prev_sura);
        click(reader, R.id.bt_prev_sura);
        assertEquals(111, reader.chapterNumber);
        assertEquals(7, reader.verseTimings.size());
    }
}
