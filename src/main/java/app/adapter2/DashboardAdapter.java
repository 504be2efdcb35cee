/*
 * Shows the hadith collections as a list of options, each cell a name and a coloured image, and
 * opens the book list for the tapped collection. The cell image is picked by list position from a
 * fixed array of drawables, so the colour follows the order of the list and not the collection
 * itself. Each holder's click listener finds the tapped collection by current adapter position. It
 * then shows a two-second dialog, stores the collection id and name in SelectionState and starts
 * BooksActivity, which reads them from there.
 */
package app.adapter2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.SelectionState;
import app.model2.CollectionItem;

import java.util.List;

import ois.ahadith.collection.Activities.BooksActivity;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder> {

    public List<CollectionItem> categories;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Fourteen drawables indexed by list position; green sits at both index 3 and index 13, so the
     * fourth and fourteenth cells share a colour.
     */
    public Integer[] backgroundIds = {

            R.drawable.dark_blue,
            R.drawable.dark_grey,
            R.drawable.dark_purple,
            R.drawable.green,
            R.drawable.light_blue,
            R.drawable.light_green,
            R.drawable.mehroon,
            R.drawable.orange,
            R.drawable.pink,
            R.drawable.red,
            R.drawable.yellow,
            R.drawable.aqua,
            R.drawable.brown,
            R.drawable.green

    };

    public DashboardAdapter(Context context, List<CollectionItem> collectionList) {
        this.categories = collectionList;
        this.context = context;
    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Built once from the first parent's context and reused for every cell.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.dashboard_cell, parent, false);
        return new DashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardViewHolder holder, int position) {
        holder.optionText.setText(categories.get(position).name);
        // The drawable depends on position alone: position 0 shows dark_blue and position 4 shows
        // light_blue, whatever collection sits there.
        holder.optionImage.setImageResource(backgroundIds[position]);

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    // Inner ViewHolder class
    public class DashboardViewHolder extends RecyclerView.ViewHolder {
        public TextView optionText;
        public ImageView optionImage;

        public DashboardViewHolder(@NonNull View itemView) {
            super(itemView);
            optionText = itemView.findViewById(R.id.optionTxt);
            optionImage = itemView.findViewById(R.id.optionimage);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Each tap has its own dialog, which the delayed call below dismisses.
                    final KProgressHUD progressDialog = new KProgressHUD(context)
                            .setStyle(KProgressHUD.Style.PIE_DETERMINATE)
                            .setLabel("Please wait")
                            .setCancellable(false)
                            .show();

                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                        }
                    }, 2000);

                    // Id and name are read at tap time from the same position, and both are in
                    // place before the books screen starts.
                    SelectionState.collectionId = DashboardAdapter.this.categories.get(getAdapterPosition()).id;
                    SelectionState.collectionName = DashboardAdapter.this.categories.get(getAdapterPosition()).name;
                    // The activity starts at once rather than after the 2000 ms delay.
                    context.startActivity(new Intent(context, BooksActivity.class));
                }
            });
        }
    }
}
