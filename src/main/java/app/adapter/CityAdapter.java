/*
 * Base list adapter that shows each Entry as one item_city row and passes the tapped Entry to a
 * subclass through onCitySelected. The cities list is read on every bind, count and click, so
 * swapping the field for a new list (as the search watcher does) takes effect on the next change
 * notification.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;

import app.model.Entry;

import java.util.ArrayList;

public abstract class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context          context;
    public ArrayList<Entry> cities;

    public class CityViewHolder extends RecyclerView.ViewHolder {

        public TextView cityText;

        public CityViewHolder(View view) {
            super(view);
            cityText = view.findViewById(R.id.tv_city);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position is read at tap time, not when the holder was created, so a
                    // recycled holder reports the entry it currently shows.
                    CityAdapter.this.onCitySelected(cities.get(CityViewHolder.this.getAdapterPosition()));
                }
            });
        }
    }

    public abstract void onCitySelected(Entry city);

    public CityAdapter(Context context, ArrayList<Entry> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_city, parent, false));
    }

    /**
     * Row text joins the entry's detail and arabicName with a comma and a space between them.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((CityViewHolder) viewHolder).cityText.setText(this.cities.get(position).detail + ", " + this.cities.get(position).arabicName);
    }

    @Override
    public int getItemCount() {
        return this.cities.size();
    }
}
