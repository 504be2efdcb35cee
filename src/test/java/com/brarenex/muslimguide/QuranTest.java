/*
 * Robolectric tests of the Quran tab's lists and of the reader they open. From MainActivity on
 * pager page 3, each test switches R.id.view_pager to the sura, juz, sajdah or stop-sign tab, taps
 * a row and checks the QuranPlayerFragment that appears. The helpers reach rows as the first child
 * of the view with a given id, so they count only the rows the list has laid out. Other tests
 * cover bookmarks, whose marks show both in the reader and in the sura list, and the settings
 * screen, whose changes must reach the open reader.
 */
package com.brarenex.muslimguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brarenex.muslimguide.app.App;
import com.brarenex.muslimguide.app.activities.MainActivity;
import com.brarenex.muslimguide.app.quran.fragment.QuranSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.quran.ui.QuranPlayerFragment;

@RunWith(RobolectricTestRunner.class)
public class QuranTest {
    private MainActivity host;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void openQuranTab() {
        // Seeds the saved city and coordinates before MainActivity is built; commit writes them
        // synchronously.
        App.instance.getSharedPreferences("AppPrefs", 0).edit().putString("city", "London").putString("lat", "51.5074")
                .putString("lon", "-0.1278").putString("timeZone", "0.0").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Idling after each step lets posted page setup run before the next step.
        main.viewPager.setCurrentItem(3);
        idle();
        host = main;
    }

    private ViewGroup list(int tab, int id) {
        ((ViewPager) host.findViewById(R.id.view_pager)).setCurrentItem(tab);
        idle();
        // The view with this id wraps its rows in its first child.
        return (ViewGroup) ((ViewGroup) host.findViewById(id)).getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private QuranPlayerFragment tap(View row) {
        row.performClick();
        idle();
        return (QuranPlayerFragment) host.getSupportFragmentManager().findFragmentByTag(QuranPlayerFragment.class.getName());
    }

    private ViewGroup verses(QuranPlayerFragment reader) {
        return (ViewGroup) reader.verseList.getChildAt(0);
    }

    @Test
    public void suraListOpensTheTappedSurahWithItsVerses() {
        ViewGroup suras = list(0, R.id.rcv_sura);
        // All 114 surahs are laid out, so any row can be reached by its index.
        assertEquals(114, suras.getChildCount());
        View baqarah = suras.getChildAt(1);
        assertEquals("2", text(baqarah, R.id.tv_surah_no));
        assertEquals("Al-Baqarah", text(baqarah, R.id.tvEnglishName));
        assertEquals("Verses : 286, ", text(baqarah, R.id.verses));
        assertEquals("Medinan, Juz: 1", text(baqarah, R.id.maki_madni));

        QuranPlayerFragment reader = tap(baqarah);
        assertEquals(2, reader.chapterNumber);
        ViewGroup rows = verses(reader);
        // There are 287 rows for 286 verses because row 0 is the opening row carrying the juz
        // header, so verse n sits at row n.
        assertEquals(287, rows.getChildCount());
        View first = rows.getChildAt(1);
        assertTrue(text(first, R.id.tv_ayah).endsWith("\ufd3f\u0661\ufd3e"));
        assertEquals("Alif, Lam, Meem", text(first, R.id.text_translation));
        assertEquals("Aliflammeem", text(first, R.id.text_transliteration));
        assertEquals(View.VISIBLE, first.findViewById(R.id.text_transliteration).getVisibility());
        // Row 255 is verse 255, which shows the translation asserted here.
        assertTrue(text(rows.getChildAt(255), R.id.text_translation).startsWith("Allah - there is no deity except Him, the Ever-Living"));
        View opening = rows.getChildAt(0);
        assertEquals(View.VISIBLE, opening.findViewById(R.id.containerJuzzView).getVisibility());
        assertEquals("Juz: 1", text(opening, R.id.txt_eng_juzz_no));
        // The juz header shows only where a juz starts: on the opening row and again at row 142,
        // but not on verse 1.
        assertEquals(View.GONE, first.findViewById(R.id.containerJuzzView).getVisibility());
        assertEquals("Juz: 2", text(rows.getChildAt(142), R.id.txt_eng_juzz_no));
        assertEquals(View.VISIBLE, rows.getChildAt(142).findViewById(R.id.containerJuzzView).getVisibility());
    }

    @Test
    public void alFatihahHasNoOpeningRowAndNoTranslationHidesIt() {
        // translation_index is stored in preferences file a; index 0 hides the translation line
        // while the transliteration still shows.
        host.getSharedPreferences("a", 0).edit().putInt("translation_index", 0).commit();
        // Surah 1 has no opening row, so its seven verses fill rows 0 to 6.
        ViewGroup rows = verses(tap(list(0, R.id.rcv_sura).getChildAt(0)));
        assertEquals(7, rows.getChildCount());
        assertTrue(text(rows.getChildAt(0), R.id.tv_ayah).endsWith("\ufd3f\u0661\ufd3e"));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.text_translation).getVisibility());
        assertEquals("Bismi Allahi alrrahmani alrraheemi", text(rows.getChildAt(0), R.id.text_transliteration));
    }

    @Test
    public void juzAndSajdahListsOpenTheirRangeAndVerse() {
        ViewGroup juz = list(1, R.id.rcv_juz);
        assertEquals(30, juz.getChildCount());
        assertEquals("30", text(juz.getChildAt(29), R.id.tv_position));
        // Juz 30 opens the range from surah 78 to surah 114 and starts the reader at the first
        // surah of that range.
        QuranPlayerFragment reader = tap(juz.getChildAt(29));
        assertEquals(78, reader.startPage);
        assertEquals(114, reader.endPage);
        assertEquals(78, reader.chapterNumber);
        assertEquals("Juz: 30", reader.juzLabel.getText().toString());
        // Popping the reader makes the lists visible again before the next tab is chosen.
        host.getSupportFragmentManager().popBackStackImmediate();
        idle();

        ViewGroup sajdahs = list(2, R.id.rcv_sajdahs);
        assertEquals(15, sajdahs.getChildCount());
        View alaq = sajdahs.getChildAt(14);
        assertEquals("19", text(alaq, R.id.tv_aya_no));
        // The fifteenth sajdah is verse 19 of surah 96; because of the opening row, the selected
        // position 19 is that verse's row.
        reader = tap(alaq);
        assertEquals(96, reader.chapterNumber);
        assertEquals(19, reader.quranAdapter.selectedPosition);
        assertTrue(text(verses(reader).getChildAt(19), R.id.tv_ayah).endsWith("\ufd3f\u0661\u0669\ufd3e"));

        host.getSupportFragmentManager().popBackStackImmediate();
        idle();
        // Tab 3 lists seven stop signs.
        assertEquals(7, list(3, R.id.rcv_stop_sign).getChildCount());
        // Pages whose views were dropped show their lists once when they come back.
        assertEquals(114, list(0, R.id.rcv_sura).getChildCount());
        assertEquals(15, list(2, R.id.rcv_sajdahs).getChildCount());
    }

    @Test
    public void bookmarkShowsOnTheSurahListAndCanBeRemoved() {
        ViewGroup suras = list(0, R.id.rcv_sura);
        // Surah 113's marker starts out INVISIBLE.
        View marker = suras.getChildAt(112).findViewById(R.id.sura_bookmark_indicator);
        assertEquals(View.INVISIBLE, marker.getVisibility());
        QuranPlayerFragment reader = tap(suras.getChildAt(112));

        View row = verses(reader).getChildAt(2);
        // The more button reveals a popup on the row, and the bookmark action sits in that popup.
        row.findViewById(R.id.open_more).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.more_function_popup).getVisibility());
        row.findViewById(R.id.book_mark_ayah).performClick();
        idle();
        // A single bookmark turns on the reader's bookmark bar, the row's mark and the surah
        // list's marker together.
        assertEquals(View.VISIBLE, reader.bookmarkBar.getVisibility());
        assertEquals(View.VISIBLE, verses(reader).getChildAt(2).findViewById(R.id.ayaa_book_marked).getVisibility());
        // The list is fetched again because switching tabs may have rebuilt its rows.
        assertEquals(View.VISIBLE, list(0, R.id.rcv_sura).getChildAt(112).findViewById(R.id.sura_bookmark_indicator).getVisibility());

        // Tapping the row's mark removes the bookmark: the bar goes away and both marks return to
        // INVISIBLE.
        verses(reader).getChildAt(2).findViewById(R.id.ayaa_book_marked).performClick();
        idle();
        assertEquals(View.GONE, reader.bookmarkBar.getVisibility());
        assertEquals(View.INVISIBLE, verses(reader).getChildAt(2).findViewById(R.id.ayaa_book_marked).getVisibility());
        assertEquals(View.INVISIBLE, list(0, R.id.rcv_sura).getChildAt(112).findViewById(R.id.sura_bookmark_indicator).getVisibility());
    }

    @Test
    public void settingsChangesShowInTheOpenSurah() {
        QuranPlayerFragment reader = tap(list(0, R.id.rcv_sura).getChildAt(111));
        // The settings button starts QuranSettingActivity for a result. Robolectric only records
        // the intent, so the test builds the activity from that intent.
        reader.view.findViewById(R.id.bt_quran_setting).performClick();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(QuranSettingActivity.class.getName(), started.intent.getComponent().getClassName());

        QuranSettingActivity settings = Robolectric.buildActivity(QuranSettingActivity.class, started.intent).setup().get();
        // The size starts at 21, and one increase makes it 22.
        assertEquals("Current Size: 21", ((TextView) settings.findViewById(R.id.seekbarvalue)).getText().toString());
        settings.findViewById(R.id.btnIncrease).performClick();
        settings.findViewById(R.id.sw_phonetic).performClick();
        ViewGroup translations = (ViewGroup) ((ViewGroup) settings.findViewById(R.id.transRecycler)).getChildAt(0);
        assertEquals("Urdu jhalandhry", text(translations.getChildAt(8), R.id.tv_names));
        // Row 8 of the translation list is chosen, and its check mark then shows.
        translations.getChildAt(8).performClick();
        idle();
        assertEquals(View.VISIBLE, ((ViewGroup) ((ViewGroup) settings.findViewById(R.id.transRecycler)).getChildAt(0))
                .getChildAt(8).findViewById(R.id.imageView2_checkBox).getVisibility());
        // Back finishes the settings screen.
        settings.findViewById(R.id.bt_back).performClick();
        idle();
        assertTrue(settings.isFinishing());

        TextView ayah = verses(reader).getChildAt(1).findViewById(R.id.tv_ayah);
        // The new text size, 22 sp after dividing by the scaled density, and the hidden
        // transliteration already show before any result is delivered.
        assertEquals(22f, ayah.getTextSize() / host.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertEquals(View.GONE, verses(reader).getChildAt(1).findViewById(R.id.text_transliteration).getVisibility());

        // The chosen translation appears in the verse only after the result is handed to the host.
        shadowOf(host).receiveResult(started.intent, shadowOf(settings).getResultCode(), null);
        idle();
        assertEquals("کہو، وہ اللہ ہے، یکتا", text(verses(reader).getChildAt(1), R.id.text_translation));
    }
}
