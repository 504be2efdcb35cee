/*
 * Robolectric tests of the hadith section. One test walks from the main screen's Hadith tile
 * through collections, books and chapters to a chapter's hadiths, then copies and shares one. Each
 * step taps the row showing a text, catches the intent that the tap started, and builds the next
 * activity from that same intent. Another test drives the rows of the section's options list:
 * rate, more apps, and back to the main screen.
 */
package com.brarenex.muslimguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.brarenex.muslimguide.app.activities.MainActivity;

import ois.ahadith.collection.MainHadithActivity;
import ois.ahadith.collection.Activities.BooksActivity;
import ois.ahadith.collection.Activities.ChaptersActivity;
import ois.ahadith.collection.Activities.HadithActivity;

@RunWith(RobolectricTestRunner.class)
public class HadithTest {

    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the list row showing text and starts the activity it asked for. */
    static <T extends Activity> T open(Activity from, String text, Class<T> next) {
        // Searches the whole window, so any text on screen can be tapped, not just one list's
        // rows.
        View v = find(from.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // The next activity is built from the started intent itself, so it gets the collection,
        // book or chapter that the tap chose.
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    @Test
    public void collectionBookChapterHadithsThenCopyAndShare() {
        // The Hadith tile starts its own activity, so the test builds MainHadithActivity from the
        // intent that the tile started.
        Intent tile = shadowOf(DuaTest.openTile("Hadith")).getNextStartedActivity();
        assertEquals(MainHadithActivity.class.getName(), tile.getComponent().getClassName());
        MainHadithActivity main = Robolectric.buildActivity(MainHadithActivity.class, tile).setup().get();
        assertNotNull(find(main.collectionList, "Sahih Muslim"));
        BooksActivity books = open(main, "Sahih al-Bukhari", BooksActivity.class);
        assertEquals("Sahih al-Bukhari", shown(books, R.id.txtHeading));
        assertNotNull(find(books.booksList, "Revelation"));
        assertNull(find(books.booksList, "Purification"));

        ChaptersActivity chapters = open(books, "Belief", ChaptersActivity.class);
        assertEquals("Sahih al-Bukhari Chapters", shown(chapters, R.id.txtHeading));
        assertEquals("Book: Belief", shown(chapters, R.id.txtBook));
        assertNotNull(find(chapters.chaptersList, "Islam is built on five"));
        assertNotNull(find(chapters.chaptersList, "من الإيمان"));

        HadithActivity hadiths = open(chapters, "Signs of faith", HadithActivity.class);
        assertEquals("Chapter: Signs of faith", shown(hadiths, R.id.txtChap));
        // The chapter holds two hadiths, and both are checked below by text and narrator.
        assertEquals(2, hadiths.adapter.getItemCount());
        View list = hadiths.hadithList;
        assertNotNull(find(list, "لا يؤمن أحدكم حتى يحب لأخيه ما يحب لنفسه"));
        assertNotNull(find(list, "A Muslim is one whose tongue and hands do not harm others (sample summary)."));
        assertNotNull(find(list, "Narrated by Abdullah ibn Amr"));
        assertNull(find(list, "Narrated by Ibn Umar"));

        // The narrator's parent is the hadith row that holds the copy and share buttons.
        View row = (View) find(list, "Narrated by Anas ibn Malik").getParent();
        row.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) hadiths.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the Arabic, a newline, the English summary, a blank line and the
        // narrator.
        String text = "لا يؤمن أحدكم حتى يحب لأخيه ما يحب لنفسه\nFaith is not complete until one wants for a brother"
                + " what one wants for oneself (sample summary).\n\nNarrated by Anas ibn Malik";
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Hadith copied", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(hadiths).getNextStartedActivity();
        // Sharing wraps an ACTION_SEND carrying the same text in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void drawerRowsRateAboutAndMoreAppsDoWhatTheySay() {
        MainHadithActivity main = Robolectric.buildActivity(MainHadithActivity.class).setup().get();
        ListView options = main.optionsList;
        options.performItemClick(null, 0, 0);
        // Position 0 starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // The rate row then shows its toast, leading space included. Checking is turned off
        // afterwards, so later rows' intents are simply recorded.
        shadowOf(main.getApplication()).checkActivities(true);
        options.performItemClick(null, 1, 1);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        shadowOf(main.getApplication()).checkActivities(false);

        options.performItemClick(null, 3, 3);
        // The more-apps row opens a market search for the publisher.
        assertEquals("market://search?q=pub:Sample+Studio", shadowOf(main).getNextStartedActivity().getDataString());

        options.performItemClick(null, 2, 2);
        // Position 2 returns to MainActivity, finishes this activity and records 2 as the selected
        // option.
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals(2, main.selectedOption);
    }
}
