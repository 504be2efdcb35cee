/*
 * Reciter spinner handler: on each selection it stores the reciter name in the static
 * QuranPlayerFragment.selectedReciter, rebuilds verseTimings for the current chapter from that
 * reciter's timing XML in assets, and keeps the stored spinner position in default shared
 * preferences in step. resumeCount tells the first call, which restores the saved position, from
 * later ones, which also reload verse timings.
 */
package app.quran.ui;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import fr.arnaudguyon.xmltojson.XmlToJson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReciterSelectedListener implements AdapterView.OnItemSelectedListener {
    public final QuranPlayerFragment fragment;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // PlayPauseClickListener appends this name to destFile to find the downloaded audio, so it
        // must match that file's suffix.
        QuranPlayerFragment.selectedReciter = parent.getSelectedItem().toString();

        // A fresh list drops the previous reciter's timings; if parsing fails it stays empty or
        // partly filled.
        fragment.verseTimings = new ArrayList<>();
        AssetManager assets = fragment.activity.getAssets();

        try {
            // Each reciter has its own verse timing file, afasy is the fallback
            InputStream stream;
            String reciter = QuranPlayerFragment.selectedReciter;
            if (reciter.equals("mishaari_raashid_al_3afaasee")) {
                stream = assets.open("audio_timings_afasy.xml");
            } else if (reciter.equals("ahmed_ibn_3ali_al-3ajamy")) {
                stream = assets.open("audio_timings_3ajamy.xml");
            } else if (reciter.equals("sa3ood_al-shuraym")) {
                stream = assets.open("audio_timings_sa3ood_al-shuraym.xml");
            } else if (reciter.equals("abdurrahmaan_as-sudays")) {
                stream = assets.open("audio_timings_sudais.xml");
            } else if (reciter.equals("wadee_hammadi_al-yamani")) {
                stream = assets.open("audio_timings_yamani.xml");
            } else if (reciter.equals("abdulbaset_mujawwad")) {
                stream = assets.open("audio_timings_basit_four.xml");
            } else {
                stream = assets.open("audio_timings_afasy.xml");
            }

            XmlToJson.Builder builder = new XmlToJson.Builder(stream, null);
            XmlToJson converter = new XmlToJson(builder, null);
            stream.close();
            JSONObject json = converter.mJsonObject;
            JSONObject quran;
            try {
                quran = json.getJSONObject("quran");
            } catch (JSONException e) {
                e.printStackTrace();
                quran = null;
            }

            try {
                // chapterNumber counts from 1 and sura entries from 0; a chapter past the array's
                // end throws JSONException, caught below. A missing quran object leaves quran
                // null, and the NullPointerException here is caught by neither handler.
                JSONArray ayas = quran.getJSONArray("sura").getJSONObject(fragment.chapterNumber - 1).getJSONArray("aya");

                for (int i = 0; i < ayas.length(); ++i) {
                    // Each entry's string is split on ':' and its third part kept, then quotes and
                    // all Unicode punctuation are removed: a part reading "5120"} becomes 5120.
                    // Fewer than three parts throws ArrayIndexOutOfBoundsException, which is not
                    // caught.
                    String timing = ayas.getString(i).split(":")[2].replace("\"", "").replaceAll("\\p{P}", "");
                    fragment.verseTimings.add(timing);
                    Log.d("test", "" + timing);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (IOException e) {
            Log.e("tag", e.getMessage());
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());

        if (prefs != null) {
            if (fragment.prefsEditor != null) {
                // The saved value is read only while prefsEditor is set; otherwise savedReciter
                // keeps what it held before.
                fragment.savedReciter = prefs.getString("reciter", null);
            }
        }

        String savedReciter = fragment.savedReciter;
        if (savedReciter != null && !savedReciter.equals("")) {
            // Only on the first call (resumeCount 0) is the stored position restored. It is stored
            // as a position string and must parse as an int.
            // A selection of the current position is skipped: where setSelection reports at once,
            // it would call this listener again without end.
            if (fragment.resumeCount == 0) {
                if (Integer.parseInt(fragment.savedReciter) != parent.getSelectedItemPosition())
                fragment.reciterSpinner.setSelection(Integer.parseInt(fragment.savedReciter));
            } else if (parent.getSelectedItemPosition() != fragment.reciterSpinner.getSelectedItemPosition()) {
                fragment.reciterSpinner.setSelection(parent.getSelectedItemPosition());
            }
        }

        // The position is written as a decimal string, so 2 becomes "2", which the parseInt above
        // reads back on a call with resumeCount 0.
        fragment.prefsEditor.putString("reciter", String.valueOf(parent.getSelectedItemPosition()));
        fragment.prefsEditor.apply();
        // resumeCount is raised only at the end, so both checks see the count of earlier calls:
        // the first call only builds timings, later ones also reload them.
        if (fragment.resumeCount > 0) {
            fragment.reloadVerseTimings();
        }

        fragment.resumeCount++;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public ReciterSelectedListener(QuranPlayerFragment fragment) {
        this.fragment = fragment;
    }
}
