/*
 * Shows the day's prayers as rows with a name, an icon, an HH:mm time and the chosen tone; enabled
 * entries get a highlighted background and a white tint. The class is abstract, and its row click
 * casts the adapter to PrayerListAdapter, so only that subclass can be used. A click opens a
 * ToneFragment for the tapped prayer, with a PrayerItemCallback bound to that position. Tone names
 * and icons are looked up by prayer name from ToneRepository and PrayerSettings on each bind.
 */
package app.prayer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;

import app.host.BaseFragment;
import app.prayer.calc.PrayerSettings;
import app.prayer.calc.ToneRepository;
import app.prayer.model2.PrayerEntry;
import app.prayer.ui.PrayerItemCallback;
import app.prayer.ui.PrayerListAdapter;
import app.prayer.ui.ToneFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public abstract class PrayerTimeAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<PrayerEntry> prayers;

    public PrayerTimeAdapter(Context context, ArrayList<PrayerEntry> prayers) {
        this.context = context;
        this.prayers = prayers;
    }

    @Override
    public PrayerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PrayerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_prayer_time, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PrayerViewHolder prayerViewHolder = (PrayerViewHolder) holder;
        prayerViewHolder.nameView.setText(prayers.get(i).name);
        // The entry's type field is used directly as a drawable resource id for the icon.
        prayerViewHolder.iconView.setImageResource(prayers.get(i).type);
        // SimpleDateFormat.format accepts a Date or a Number of milliseconds; a time of 5:07 in
        // the afternoon shows as "17:07" in this 24-hour pattern.
        prayerViewHolder.timeView.setText(timeFormat.format(prayers.get(i).timestamp));
        prayerViewHolder.toneIconView.setImageResource(ToneRepository.getInstance().getToneIcon(prayers.get(i).name));

        // The saved tone index for this prayer name is turned into a display name, so a change
        // made in the tone picker appears on the next bind.
        prayerViewHolder.toneView.setText(ToneRepository.getInstance().getToneName(PrayerSettings.getInstance().getToneIndex(prayers.get(i).name)));

        // Both branches set every styled property, so a recycled row never keeps the colours of
        // its previous entry.
        if (prayers.get(i).enabled) {
            prayerViewHolder.backgroundView.setBackgroundResource(R.drawable.prayer_item_select);
            prayerViewHolder.iconView.setColorFilter(0xFFFFFFFF);
            prayerViewHolder.toneIconView.setColorFilter(0xFFFFFFFF);
            prayerViewHolder.nameView.setTextColor(Color.WHITE);
            prayerViewHolder.toneView.setTextColor(Color.parseColor("#D1D1D1"));
            prayerViewHolder.timeView.setTextColor(Color.WHITE);
            prayerViewHolder.timeView.setTextColor(Color.WHITE);

        } else {
            // Resource id 0 removes the background, and a fully transparent colour filter leaves
            // the icons looking untinted.
            prayerViewHolder.backgroundView.setBackgroundResource(0);
            prayerViewHolder.iconView.setColorFilter(0);
            prayerViewHolder.nameView.setTextColor(Color.parseColor("#222222"));
            prayerViewHolder.toneView.setTextColor(Color.parseColor("#555555"));
            prayerViewHolder.timeView.setTextColor(Color.parseColor("#222222"));
            prayerViewHolder.toneIconView.setColorFilter(0);
        }
    }

    @Override
    public int getItemCount() {
        return prayers.size();
    }

    /**
     * Built once with the device's default locale. It is used only from bind calls, which
     * RecyclerView makes on the main thread.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public class PrayerViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView nameView;
        public ImageView iconView;
        public ImageView toneIconView;
        public TextView toneView;
        public View backgroundView;

        public PrayerViewHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.tv_time);
            nameView = view.findViewById(R.id.tv_prayer_title);
            iconView = view.findViewById(R.id.img_icon);
            toneView = view.findViewById(R.id.tv_prayer_tone);
            toneIconView = view.findViewById(R.id.img_tone);
            backgroundView = view.findViewById(R.id.view_bg);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The position is read at click time rather than fixed at creation, because
                    // the holder is reused for different rows.
                    int position = getAdapterPosition();
                    PrayerListAdapter listAdapter = (PrayerListAdapter) PrayerTimeAdapter.this;
                    // Opens the tone picker for the tapped prayer
                    Bundle bundle = new Bundle();
                    ToneFragment toneFragment = new ToneFragment();
                    toneFragment.setArguments(bundle);
                    // The name comes from the owning fragment's prayers list, not this adapter's,
                    // so the two lists must have the same order.
                    toneFragment.prayerName = listAdapter.fragment.prayers.get(position).name;
                    // The callback holds the adapter and the position, so the picker reports its
                    // result back to this row.
                    toneFragment.appListener = new PrayerItemCallback(listAdapter, position);
                    BaseFragment.addFragment(((BaseFragment) listAdapter.fragment).activity, toneFragment);
                }
            });
        }
    }
}
