/*
 * Sura tab: each time its view is created it builds one SurahEntry per name in R.array.surah_names
 * from four resource arrays and QuranData.translations, shows them through SuraListAdapter in a
 * vertical RecyclerView, and registers a local broadcast receiver for the bookmark action, which
 * onPause unregisters.
 */
package app.quran.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;
import app.host.BaseFragment;
import app.quran.adapter.SuraListAdapter;
import app.quran.data.QuranData;
import app.quran.model.SurahEntry;

import java.util.ArrayList;

public class SuraFragment extends BaseFragment {
    public static final int TAB_INDEX = 0;
    public ArrayList<SurahEntry> items = new ArrayList<>();

    /**
     * onReceive reads the New_Bookmark_Added extra and discards it, so a broadcast changes nothing
     * in this fragment.
     */
    public BroadcastReceiver bookmarkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("New_Bookmark_Added");
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String[] suraName = getResources().getStringArray(R.array.surah_names);
        String[] arabicSuraName = getResources().getStringArray(R.array.surahNamesArabic);
        int[] noOfAyaats = getResources().getIntArray(R.array.noOfVerses);
        String[] revealedPlace = getResources().getStringArray(R.array.revealedPlaces);

        // The loop is bounded by suraName. The other three arrays and QuranData.translations need
        // at least as many entries, or ArrayIndexOutOfBoundsException is thrown. The list is kept
        // with the fragment, so a recreated view starts it afresh.
        items.clear();
        for (int i = 0; i < suraName.length; i++) {
            // The first and last arguments both come from i: the first surah gets 1 and 0, the
            // second 2 and 1.
            SurahEntry entry = new SurahEntry(i + 1, suraName[i], arabicSuraName[i], revealedPlace[i], noOfAyaats[i], i);
            entry.translation = QuranData.translations[i];
            items.add(entry);
        }

        RecyclerView rcv = view.findViewById(R.id.rcv_sura);

        rcv.setLayoutManager(new LinearLayoutManager(activity));
        rcv.setAdapter(new SuraListAdapter(activity, items) {
            @Override
            protected void onItemSelect(int type) {

            }
        });

        // Registered with the app's LocalBroadcastManager, so only broadcasts sent through that
        // manager in this process arrive.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(bookmarkReceiver, new IntentFilter("Update_The_Bookmarks"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sura;
    }

    @Override
    public void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(bookmarkReceiver);
    }

    /**
     * onResume and onStart only call the base class and do not register the receiver again after
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
