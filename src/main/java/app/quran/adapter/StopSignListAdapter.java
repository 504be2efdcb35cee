/*
 * Lists stop signs from two parallel string arrays. Each stop_sign_item row shows a sign, its Urdu
 * counterpart at the same index, and a 1-based row number.
 */
package app.quran.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;

public class StopSignListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public String [] signs;
    public String [] urduSigns;

    public StopSignListAdapter(Context context, String [] signs, String [] urduSigns) {
        this.context = context;
        this.signs = signs;
        this.urduSigns = urduSigns;
    }

    @Override
    public int getItemCount() {
        // The count comes only from signs, so urduSigns must be at least as long, or binding the
        // last rows throws ArrayIndexOutOfBoundsException.
        return this.signs.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StopSignViewHolder(LayoutInflater.from(this.context).inflate(R.layout.stop_sign_item, viewGroup, false));
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StopSignViewHolder suraViewHolder = (StopSignViewHolder) viewHolder;
        String str = signs[i];
        String strUrdu = urduSigns[i];
        suraViewHolder.stopSignView.setText(str);
        suraViewHolder.urduSignView.setText(strUrdu);
        // Positions are 0-based, so the first row (i = 0) shows "1" and the tenth shows "10".
        suraViewHolder.positionView.setText("" + (i+1));
    }

    /**
     * Holds the three text views of one row, looked up once at creation so binding does not search
     * the view tree again.
     */
    public class StopSignViewHolder extends RecyclerView.ViewHolder {
        public TextView stopSignView;
        public TextView urduSignView;
        public TextView positionView;

        public StopSignViewHolder(View view) {
            super(view);
            this.stopSignView = view.findViewById(R.id.tv_stop_sign);
            this.urduSignView = view.findViewById(R.id.tv_urdu_sign);
            this.positionView = view.findViewById(R.id.tv_position);
        }
    }
}
