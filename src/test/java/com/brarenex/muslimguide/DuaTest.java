/*
 * Robolectric tests of the duas screens, opened from the main screen's tile grid. Each test checks
 * group and dua rows, the share text and the favourite heart against the fav column in the dua
 * database. Its static helpers find views by exact text, find the row that holds a text, and open
 * any tile on a fresh main screen. The other test classes reuse these helpers. After each test,
 * the database is closed and its singleton cleared.
 */
package com.brarenex.muslimguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarenex.muslimguide.app.App;
import com.brarenex.muslimguide.app.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.dua.data.DuaDatabase;

@RunWith(RobolectricTestRunner.class)
public class DuaTest {
    private MainActivity activity;

    /** The first view under root showing exactly this text, or null. */
    static View find(View root, String text) {
        // Searches depth first, children in index order, so the first match in layout order wins.
        // Any TextView subclass, such as a button, can match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row (direct child of a list) that shows this text. */
    static View row(View list, String text) {
        View v = find(list, text);
        // Climbs until v's grandparent is list. The result is therefore a child of the container
        // inside list, the same level the row counts below read through getChildAt(0).
        while (v != null && v.getParent().getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    private View top() {
        ViewGroup main = activity.findViewById(R.id.main);
        // Screens opened over the main page are added last, so the last child of R.id.main is the
        // one on top.
        return main.getChildAt(main.getChildCount() - 1);
    }

    private int fav(int id) {
        // The id is bound as a string. The row must exist, since moveToFirst's result is not
        // checked before getInt.
        try (Cursor c = DuaDatabase.getInstance().database.rawQuery("SELECT fav FROM dua WHERE _id = ?", new String[]{"" + id})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private static PorterDuffColorFilter tint(String color) {
        // assertEquals on these filters relies on PorterDuffColorFilter comparing colour and mode.
        return new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
    }

    /** Starts the main screen on a saved place and taps the today tab's tile with this name. */
    static MainActivity openTile(String name) {
        // commit() stores the place before MainActivity is built, so the today tab can show its
        // tiles.
        App.instance.getSharedPreferences("AppPrefs", 0).edit().putString("city", "London").putString("lat", "51.5074")
                .putString("lon", "-0.1278").putString("timeZone", "0.0").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) find(main.findViewById(R.id.rcv_item), name).getParent()).performClick();
        // Runs posted and delayed main-thread work for 700 ms, so the opened page is in place
        // before the test looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        return main;
    }

    @Before
    public void openDuas() {
        activity = openTile("Duas");
    }

    @After
    public void closeDatabase() {
        // Closing the database and clearing the singleton makes each test reach the database
        // through a new getInstance call, so favourites saved in one test are not read through an
        // earlier instance.
        DuaDatabase.getInstance().database.close();
        DuaDatabase.instance = null;
    }

    @Test
    public void groupOpensItsDuasAndSharesOne() {
        View groups = top().findViewById(R.id.rcv_duas);
        // Three group rows sit inside the list's inner container.
        assertEquals(3, ((ViewGroup) ((ViewGroup) groups).getChildAt(0)).getChildCount());
        assertNotNull(find(groups, "Morning and Evening"));
        assertNotNull(find(groups, "أذكار النوم"));

        row(groups, "Sleeping and Waking").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View duas = top();
        assertEquals("Sleeping and Waking", ((TextView) duas.findViewById(R.id.tv_title)).getText().toString());
        View first = row(duas.findViewById(R.id.rcv_duas_item), "In Your name, O Allah, I die and I live.");
        assertEquals("3.", ((TextView) first.findViewById(R.id.tv_id)).getText().toString());
        assertEquals("Sahih al-Bukhari 6324", ((TextView) first.findViewById(R.id.tv_en_reference)).getText().toString());
        assertNotNull(find(duas, "Sahih al-Bukhari 6312"));
        // The grey tint marks a dua that is not a favourite.
        assertEquals(tint("#9E9E9E"), ((ImageView) first.findViewById(R.id.bt_favorite)).getColorFilter());

        first.findViewById(R.id.bt_share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The share text is the group title, a blank line, the Arabic, a blank line and then the
        // English. It ends with the reference and a signature line.
        assertTrue(text, text.startsWith("Sleeping and Waking\n\nبِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا\n\nIn Your name"));
        assertTrue(text, text.endsWith("Sahih al-Bukhari 6324\n\n via @Muslim Guide"));
    }

    @Test
    public void heartSavesTheDuaInFavouritesUntilItIsTakenOut() {
        row(top().findViewById(R.id.rcv_duas), "Supplications from the Quran").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dua = row(top().findViewById(R.id.rcv_duas_item), "My Lord, increase me in knowledge.");
        ImageView heart = dua.findViewById(R.id.bt_favorite);
        heart.performClick();
        // Tapping the heart turns it red and sets fav to 1 for dua 6 only. Dua 5 stays 0.
        assertEquals(tint("#DD2C00"), heart.getColorFilter());
        assertEquals(1, fav(6));
        assertEquals(0, fav(5));

        top().findViewById(R.id.bt_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After going back to the groups page, that page's favourite button opens the favourites
        // list.
        top().findViewById(R.id.bt_favorite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View favourites = top().findViewById(R.id.rcv_duas_item);
        View saved = row(favourites, "My Lord, increase me in knowledge.");
        assertEquals(1, ((ViewGroup) ((ViewGroup) favourites).getChildAt(0)).getChildCount());
        assertEquals(tint("#DD2C00"), ((ImageView) saved.findViewById(R.id.bt_favorite)).getColorFilter());

        saved.findViewById(R.id.bt_share).performClick();
        String text = shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // Shared from favourites, the text starts with two newlines where the group page puts the
        // group title.
        assertEquals("\n\nرَبِّ زِدْنِي عِلْمًا\n\nMy Lord, increase me in knowledge.\n\nQuran 20:114\n\n via @Muslim Guide", text);

        saved.findViewById(R.id.bt_favorite).performClick();
        // Taking the heart off inside favourites removes the row at once and clears fav in the
        // database.
        assertNull(find(favourites, "My Lord, increase me in knowledge."));
        assertEquals(0, fav(6));
    }
}
