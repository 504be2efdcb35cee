/*
 * Backs the names RecyclerView with a list of TextRecords. Each row shows a 1-based number and
 * three of the record's text fields. One row can be highlighted through selectedIndex. Every view
 * holder installs a NameClickListener that gets this adapter, so subclasses decide what a tap can
 * reach.
 */
package app.names.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;

import app.prayer.model.TextRecord;

import java.util.ArrayList;

public abstract class NameListAdapter extends RecyclerView.Adapter {

    /**
     * The list passed to the constructor is stored as is, so later changes to it show up in
     * getItemCount and binding.
     */
    public ArrayList<TextRecord> items;
    public Context context;
    /**
     * -1 matches no position, so no row is highlighted until setSelectedIndex is called.
     */
    public int selectedIndex = -1;

    public NameListAdapter(Context context, ArrayList<TextRecord> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Inner (non-static) so the constructor can hand the enclosing adapter to the click listener.
     */
    public class NameViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText, revelationPlace, arabicNameText, englishNameText;
        public RelativeLayout indexRow;

        public NameViewHolder(View v) {
            super(v);
            numberText = v.findViewById(R.id.tv_surah_no);
            revelationPlace = v.findViewById(R.id.maki_madni);
            arabicNameText = v.findViewById(R.id.arabic_name);
            englishNameText = v.findViewById(R.id.tvEnglishName);
            indexRow = v.findViewById(R.id.index_row);
            // One listener per holder, made once; it reads the adapter position at click time, so
            // recycled holders still report the row they currently show.
            v.setOnClickListener(new NameClickListener(this, NameListAdapter.this));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NameViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_names99, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
        NameViewHolder holder = (NameViewHolder) holder_;
        // Positions start at 0, so the first row reads "1".
        holder.numberText.setText("" + (position + 1));
        // quaternary is trimmed, so every record must have it set to a non-null string.
        holder.revelationPlace.setText(items.get(position).quaternary.trim());
        holder.arabicNameText.setText(items.get(position).secondary);
        holder.englishNameText.setText(items.get(position).tertiary);
        holder.indexRow.setBackgroundColor(Color.parseColor("#FAFAFA"));

        // Holders are reused across positions, so every bind rewrites the background and text
        // colours; only the background differs between the highlighted row and the others.
        if (position == selectedIndex) {
            holder.revelationPlace.setTextColor(Color.parseColor("#8B000000"));
            holder.arabicNameText.setTextColor(Color.parseColor("#017f01"));
            holder.englishNameText.setTextColor(Color.parseColor("#ff424242"));
            holder.indexRow.setBackgroundColor(Color.parseColor("#6effe1a2"));
        } else {
            //change the color to the default
            holder.indexRow.setBackgroundColor(Color.parseColor("#FAFAFA"));
            holder.revelationPlace.setTextColor(Color.parseColor("#8B000000"));
            holder.arabicNameText.setTextColor(Color.parseColor("#017f01"));
            holder.englishNameText.setTextColor(Color.parseColor("#ff424242"));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, which also clears the highlight from the previously
     * selected row.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

}
