/*
 * Shows a list of JuzEntry items, one sajdah_item row each with the entry title and its endAyah
 * number, and opens a QuranPlayerFragment when a row is tapped. onCreateViewHolder creates the
 * rows and onBindViewHolder fills them. The holder's click listener reads the same items list by
 * adapter position, so the list must not change without notifying the adapter.
 */
package app.quran.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;


import app.host.BaseFragment;
import app.quran.model.JuzEntry;
import app.quran.ui.QuranPlayerFragment;

import java.util.ArrayList;

public abstract class SajdahListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<JuzEntry> items;

    public SajdahListAdapter(Context context, ArrayList<JuzEntry> arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    protected abstract void onItemSelect(int type);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SajdahViewHolder(LayoutInflater.from(this.context).inflate(R.layout.sajdah_item, viewGroup, false));
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SajdahViewHolder sajdahViewHolder = (SajdahViewHolder) viewHolder;
        String title = this.items.get(i).title;
        int ayahNumber = this.items.get(i).endAyah;
        sajdahViewHolder.sajdaNameView.setText(title);
        // These two surahs show the aya number one higher
        if (title.equals("Al-Fatihah") || title.equals("At-Taubah")) {
            sajdahViewHolder.ayaNoView.setText("" + (ayahNumber + 1));
            return;
        }
        sajdahViewHolder.ayaNoView.setText("" + ayahNumber);
    }

    public class SajdahViewHolder extends RecyclerView.ViewHolder {
        public TextView ayaNoView;
        public TextView sajdaNameView;

        public SajdahViewHolder(View view) {
            super(view);
            this.sajdaNameView = view.findViewById(R.id.tv_sajda_name);
            this.ayaNoView = view.findViewById(R.id.tv_aya_no);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SajdahListAdapter outer = getOuter();
                    // The position is read at click time rather than captured at bind time, so the
                    // row opens the entry it shows now, even after the holder was reused for
                    // another position.
                    int position = getAdapterPosition();
                    QuranPlayerFragment quranPlayerFragment = QuranPlayerFragment.newInstance();
                    // The player receives the entry's startAyah as its surah number and its
                    // endAyah as its ayah number.
                    quranPlayerFragment.surahNumber = outer.items.get(position).startAyah;
                    quranPlayerFragment.ayaNumber = outer.items.get(position).endAyah;
                    // The adapter's context must be an AppCompatActivity, or this cast throws
                    // ClassCastException.
                    BaseFragment.addFragment((AppCompatActivity) outer.context, quranPlayerFragment);
                }
            });
        }

        /**
         * Gives the anonymous click listener a handle on the enclosing adapter instance.
         */
        final SajdahListAdapter getOuter() {
            return SajdahListAdapter.this;
        }
    }
}
