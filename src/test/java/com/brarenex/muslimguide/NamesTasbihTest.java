/*
 * Robolectric tests of the 99 Names and Tasbih tiles. Each test opens a tile on a fresh main
 * screen, reusing the duas helpers, and finds the fragment by its class name. The Names tests give
 * the shadow media player fixed durations for the raw recitations. They check the list, the
 * highlighted row, the seek bar and the remaining time while playing, and the single-name page a
 * tap opens. The Tasbih tests tap the bead view and check the count, the round wrap, the saved
 * total, and that target and mode come back after reopening and are cleared by reset.
 */
package com.brarenex.muslimguide;

import static com.brarenex.muslimguide.DuaTest.find;
import static com.brarenex.muslimguide.DuaTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brarenex.muslimguide.app.App;
import com.brarenex.muslimguide.app.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.names.ui.AudioPreviewFragment;
import app.names.ui.NamesFragment;
import app.tasbih.ui.TasbihFragment;

@RunWith(RobolectricTestRunner.class)
public class NamesTasbihTest {
    private MainActivity activity;

    private static void media(int raw, int ms) {
        // Keys the duration by the same android.resource URI form used for raw playback, so the
        // shadow player can prepare that resource.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.brarenex.muslimguide/" + raw), new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(String tile, Class<T> type) {
        activity = DuaTest.openTile(tile);
        // Relies on the opened tile adding its fragment with the class name as tag. Any other tag
        // returns null.
        return (T) activity.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static SharedPreferences prefs() {
        // Tasbih totals and flags are read back from the TasbihPrefs preferences file.
        return App.context.getSharedPreferences("TasbihPrefs", 0);
    }

    @Test
    public void namesPlayAndTheRowFollowsTheRecitation() {
        // A 50 000 ms full recitation, shown below as 0:50.
        media(R.raw.allah_full, 50000);
        NamesFragment names = open("99 Names", NamesFragment.class);
        View list = names.view.findViewById(R.id.rcv_99_name);
        assertEquals(99, ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildCount());
        View last = row(list, "As-Sabur");
        assertEquals("99", text(last, R.id.tv_surah_no));
        assertEquals("الصبور", text(last, R.id.arabic_name));
        assertEquals("The Patient", text(last, R.id.maki_madni));
        assertEquals("0:50", text(names.view, R.id.tv_names_total_time));

        names.view.findViewById(R.id.btn_play_names_full).performClick();
        // After 1620 ms of playback, 48.38 s are left. The label counts down from 0:50, and either
        // 0:48 or 0:49 is accepted.
        idle(1620);
        assertTrue(names.mediaPlayer.isPlaying());
        View quddus = row(list, "Al-Quddus");
        // The playing name's highlight is a translucent colour on its index_row. Other rows keep
        // #FAFAFA.
        assertEquals(Color.parseColor("#6effe1a2"), ((ColorDrawable) quddus.findViewById(R.id.index_row).getBackground()).getColor());
        assertEquals(Color.parseColor("#FAFAFA"), ((ColorDrawable) row(list, "Ar-Rahman").getBackground()).getColor());
        assertEquals(3, ((SeekBar) names.view.findViewById(R.id.seekBarNames)).getProgress());
        assertTrue(text(names.view, R.id.tv_names_total_time).matches("0:4[89]"));

        names.view.findViewById(R.id.btn_play_names_full).performClick();
        // A second tap on the same button pauses playback.
        assertFalse(names.mediaPlayer.isPlaying());
        names.view.findViewById(R.id.bt_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.brarenex.muslimguide", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tappingANameWhileStoppedOpensItsPageAndPlaysIt() {
        media(R.raw.allah_full, 50000);
        // The single-name recitation gets its own 300 ms track, so its page can start playing it.
        media(R.raw.a_2, 300);
        NamesFragment names = open("99 Names", NamesFragment.class);
        row(names.view.findViewById(R.id.rcv_99_name), "Ar-Raheem").performClick();
        idle(100);
        AudioPreviewFragment page = (AudioPreviewFragment) activity.getSupportFragmentManager().findFragmentByTag(AudioPreviewFragment.class.getName());
        assertEquals("Ar-Raheem", text(page.view, R.id.tv_title));
        View shown = find(page.view.findViewById(R.id.pager_name99), "The Most Compassionate");
        // isShown is true only when the text and every ancestor are visible and attached.
        assertTrue(shown.isShown());
        assertTrue(page.player.isPlaying());
    }

    @Test
    public void tasbihTapsCountAndAFullRoundWraps() {
        TasbihFragment tasbih = open("Tasbih", TasbihFragment.class);
        assertEquals("33", text(tasbih.view, R.id.tv_tasbih_33));
        // Thirty-three taps fill the round with the target at 33, and the bead image switches to
        // tasbeeh_two.
        for (int i = 0; i < 33; i++) tasbih.view.findViewById(R.id.tasbih_view).performClick();
        assertEquals("33", text(tasbih.view, R.id.tv_tasbih_count));
        assertEquals(R.drawable.tasbeeh_two, shadowOf(((ImageView) ((ViewGroup) tasbih.view.findViewById(R.id.imageSlider)).getChildAt(0)).getDrawable()).getCreatedFromResId());
        tasbih.view.findViewById(R.id.tasbih_view).performClick();
        // The 34th tap wraps the count to 1, while the total keeps rising to 34 and is saved under
        // total.
        assertEquals("1", text(tasbih.view, R.id.tv_tasbih_count));
        assertEquals("34", text(tasbih.view, R.id.tv_tasbih_total));
        assertEquals(34, prefs().getInt("total", 0));
    }

    @Test
    public void modeAndTargetComeBackAndResetClearsThem() {
        TasbihFragment tasbih = open("Tasbih", TasbihFragment.class);
        // bt_speak switches sound to vibration and bt_tasbih_count switches the target to 99. The
        // 40 taps stay below 99, so the count reads 40 with no wrap.
        tasbih.view.findViewById(R.id.bt_speak).performClick();
        tasbih.view.findViewById(R.id.bt_tasbih_count).performClick();
        for (int i = 0; i < 40; i++) tasbih.view.findViewById(R.id.tasbih_view).performClick();
        assertEquals(R.drawable.ic_vibration, icon(tasbih.view, R.id.bt_speak));

        // Opening the tile builds a new main screen and fragment, so target, count and mode here
        // come from saved state, not from the old view.
        tasbih = open("Tasbih", TasbihFragment.class);
        assertEquals("99", text(tasbih.view, R.id.tv_tasbih_33));
        assertEquals("40", text(tasbih.view, R.id.tv_tasbih_count));
        assertEquals(R.drawable.ic_33, icon(tasbih.view, R.id.bt_tasbih_count));
        assertEquals(R.drawable.ic_vibration, icon(tasbih.view, R.id.bt_speak));

        tasbih.view.findViewById(R.id.bt_refresh).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the reset dialog clears the count and total and brings back the 33 target and
        // the sound mode.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals("0", text(tasbih.view, R.id.tv_tasbih_count));
        assertEquals("0", text(tasbih.view, R.id.tv_tasbih_total));
        assertEquals("33", text(tasbih.view, R.id.tv_tasbih_33));
        assertEquals(R.drawable.ic_volume, icon(tasbih.view, R.id.bt_speak));
        // The -1 default shows that total was written as 0, not removed.
        assertEquals(0, prefs().getInt("total", -1));
        assertTrue(prefs().getBoolean("33", false));
    }
}
