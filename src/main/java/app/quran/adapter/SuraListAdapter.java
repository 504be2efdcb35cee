/*
 * Lists surahs from SurahEntry items, showing the number, names, verse count and a bookmark marker
 * in each row, and opens the Quran player for the tapped surah. Bookmark state is read from the
 * file system at bind time: a row is marked when a shared preferences file named after its surah
 * exists. A local broadcast receiver, registered while view holders are created, makes the adapter
 * rebind every row when a bookmark update is announced, so the markers follow changes made
 * elsewhere.
 */
package app.quran.adapter;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;

import app.host.BaseFragment;
import app.quran.model.SurahEntry;
import app.quran.ui.QuranPlayerFragment;

import java.io.File;
import java.util.ArrayList;

public abstract class SuraListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<SurahEntry> suras;

    public SuraListAdapter(Context context, ArrayList<SurahEntry> arrayList) {
        this.context = context;
        this.suras = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.suras.size();
    }

    protected abstract void onItemSelect(int type);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Runs for every holder created; the earlier registration is dropped first, so the adapter
        // stays registered once.
        LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.bookmarkReceiver);
        // The action string must match the one used by whatever broadcasts bookmark changes, or
        // the list never refreshes.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this.bookmarkReceiver, new IntentFilter("Update_The_Bookmarks"));
        return new SuraViewHolder(LayoutInflater.from(this.context).inflate(R.layout.sura_item, viewGroup, false));
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SuraViewHolder suraViewHolder = (SuraViewHolder) viewHolder;
        // The model number is 0-based, so an entry with number 0 displays "1".
        String numberText = "" + (suras.get(i).number + 1);
        String transliteration = suras.get(i).transliteration;
        String name = suras.get(i).name;
        String versesText = "Verses : " + suras.get(i).ayahCount + ", ";
        suraViewHolder.suraNoView.setText(numberText);
        // Leading and trailing spaces of meaning are dropped before the translation field is
        // appended after ", Juz: ".
        suraViewHolder.makiMadniView.setText(suras.get(i).meaning.trim() + ", Juz: " + suras.get(i).translation);
        suraViewHolder.arabicNameView.setText(transliteration);
        suraViewHolder.englishNameView.setText(name);
        suraViewHolder.versesView.setText(versesText);
        // A bookmark is stored as its own shared preferences file per surah
        if (new File(context.getApplicationInfo().dataDir + "/shared_prefs/Sura " + (i + 1) + " Bookmark.xml").exists()) {
            suraViewHolder.bookmarkIndicator.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row layout the same whether or not a bookmark
            // exists. Resetting the marker here matters because holders are reused and may carry a
            // VISIBLE state from an earlier row.
            suraViewHolder.bookmarkIndicator.setVisibility(View.INVISIBLE);
        }
    }

    public class SuraViewHolder extends RecyclerView.ViewHolder {
        public TextView arabicNameView;
        public TextView englishNameView;
        public TextView makiMadniView;
        public TextView suraNoView;
        public TextView versesView;
        public TextView bookmarkIndicator;

        public SuraViewHolder(View view) {
            super(view);
            this.suraNoView = view.findViewById(R.id.tv_surah_no);
            this.makiMadniView = view.findViewById(R.id.maki_madni);
            this.arabicNameView = view.findViewById(R.id.arabic_name);
            this.englishNameView = view.findViewById(R.id.tvEnglishName);
            this.versesView = view.findViewById(R.id.verses);
            this.bookmarkIndicator = view.findViewById(R.id.sura_bookmark_indicator);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the row is tapped, so a reused holder opens the
                    // surah it currently shows.
                    SurahEntry surahEntry = getAdapter().suras.get(getAdapterPosition());
                    QuranPlayerFragment quranPlayerFragment = QuranPlayerFragment.newInstance();
                    // Converts the 0-based model number to the 1-based surah number the player
                    // gets.
                    quranPlayerFragment.surahNumber = surahEntry.number + 1;
                    // The adapter's context must be an AppCompatActivity, or this cast throws
                    // ClassCastException.
                    BaseFragment.addFragment((AppCompatActivity) getAdapter().context, quranPlayerFragment);
                }
            });
        }

        final SuraListAdapter getAdapter() {
            return SuraListAdapter.this;
        }
    }

    // Refreshes the list when a bookmark changes so the indicators update
    public BroadcastReceiver bookmarkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            new File(context.getApplicationInfo().dataDir + "/shared_prefs/Sura " + intent.getStringExtra("New_Bookmark_Added") + " Bookmark.xml").exists();
            // Tells every attached observer that the whole data set changed, so all visible rows
            // rebind and re-check their bookmark files.
            mObservable.notifyChanged();
        }
    };
}
