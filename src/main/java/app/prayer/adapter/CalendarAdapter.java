/*
 * Binds a list of PrayerStrings rows into a RecyclerView, one inflated row per entry, each showing
 * seven time strings on a striped background. onCreateViewHolder inflates the row layout, and
 * PrayerViewHolder looks up its seven text views once. onBindViewHolder then copies the entry at a
 * position into those views. The list passed in is kept as the live data source, so the caller
 * must notify the adapter after changing it.
 */
package app.prayer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;

import app.prayer.model2.PrayerStrings;

import java.util.ArrayList;

public class CalendarAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Row data: its size is the item count and onBindViewHolder indexes it by position, so it must
     * not be null.
     */
    public ArrayList<PrayerStrings> calendarDays;

    public CalendarAdapter(Context context, ArrayList<PrayerStrings> calendarDays) {
        this.context = context;
        this.calendarDays = calendarDays;
    }

    @Override
    public PrayerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PrayerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_prayer_calender, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PrayerViewHolder prayerViewHolder = (PrayerViewHolder) holder;
        // RecyclerView only asks for positions below getItemCount, so i is always a valid index
        // here.
        PrayerStrings prayerStrings = calendarDays.get(i);
        // The view names do not match the fields: timeView gets fajr, firstView dhuhr, and so on
        // through sixthView with sunset. Keep this pairing in step with the layout order.
        prayerViewHolder.timeView.setText(prayerStrings.fajr);
        prayerViewHolder.firstView.setText(prayerStrings.dhuhr);
        prayerViewHolder.secondView.setText(prayerStrings.asr);
        prayerViewHolder.thirdView.setText(prayerStrings.maghrib);
        prayerViewHolder.fourthView.setText(prayerStrings.isha);
        prayerViewHolder.fifthView.setText(prayerStrings.sunrise);
        prayerViewHolder.sixthView.setText(prayerStrings.sunset);
        // Even positions get "#E2E2E2" and odd ones "#FAFAFA"; for i = 3, 3 % 2 = 1 selects
        // "#FAFAFA". The colour is set on every bind, so a recycled row never keeps its old
        // stripe.
        prayerViewHolder.itemView.setBackgroundColor(Color.parseColor(i % 2 == 0 ? "#E2E2E2" : "#FAFAFA"));
    }

    @Override
    public int getItemCount() {
        return calendarDays.size();
    }

    public class PrayerViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView firstView;
        public TextView secondView;
        public TextView thirdView;
        public TextView fourthView;
        public TextView fifthView;
        public TextView sixthView;

        /**
         * Looks up the views once per inflated row, so binding does no view search.
         */
        public PrayerViewHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.tv_time);
            firstView = view.findViewById(R.id.tv_1);
            secondView = view.findViewById(R.id.tv_2);
            thirdView = view.findViewById(R.id.tv_3);
            fourthView = view.findViewById(R.id.tv_4);
            fifthView = view.findViewById(R.id.tv_5);
            sixthView = view.findViewById(R.id.tv_6);
        }
    }
}
