/*
 * Lists five compass styles, binding each row with a day image and a night image taken by position
 * from two parallel drawable arrays. Tapping a row saves both drawable ids to shared preferences
 * under "compass" and "compass_k". It also applies them at once to the map fragment's compass and
 * qibla views. The click handler casts this adapter to MapFragment.CompassesAdapter, so only that
 * subclass can be used.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.App;

import app.ui.map.MapFragment;
import app.util.AppPrefs;

/**
 * A {@link RecyclerView.Adapter} that displays a list of compasses.
 */
public abstract class CompassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CompassHolder instances.
        CompassHolder compassHolder = (CompassHolder) holder;
        compassHolder.compassImage.setImageResource(compassImages[position]);
        compassHolder.compassNightImage.setImageResource(compassNightImages[position]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.item_compass, parent, false);

        return new CompassHolder(itemView);
    }

    public Context context;

    public CompassAdapter(Context context) {
        this.context = context;
    }

    /**
     * Parallel to compassNightImages: index i of both arrays is one compass. The night array needs
     * at least as many entries, since getItemCount counts only this one.
     */
    public int[] compassImages = new int[]{
            R.drawable.compass_1,
            R.drawable.compass_2,
            R.drawable.compass_3,
            R.drawable.compass_4,
            R.drawable.compass_5
    };

    public int[] compassNightImages = new int[]{
            R.drawable.compass_1_k,
            R.drawable.compass_2_k,
            R.drawable.compass_3_k,
            R.drawable.compass_4_k,
            R.drawable.compass_5_k};

    @Override
    public int getItemCount() {
        return compassImages.length;
    }

    public class CompassHolder extends RecyclerView.ViewHolder {

        public ImageView compassImage, compassNightImage;

        public CompassHolder(View itemView) {
            super(itemView);

            compassImage = itemView.findViewById(R.id.img_compass);
            compassNightImage = itemView.findViewById(R.id.img_compass_k);

            itemView.setOnClickListener(v -> {
                int id = compassImages[getAdapterPosition()];
                int id_k = compassNightImages[getAdapterPosition()];

                // The adapter is created by the map fragment, whose compass views get the chosen images
                MapFragment fragment = ((MapFragment.CompassesAdapter) CompassAdapter.this).fragment;

                // Preferences go to the file named after AppPrefs' simple class name, so readers
                // must open that same name; each apply() commits in the background.
                App.instance.getSharedPreferences(AppPrefs.class.getSimpleName(), Context.MODE_PRIVATE)
                        .edit().putInt("compass", id).apply();
                App.instance.getSharedPreferences(AppPrefs.class.getSimpleName(), Context.MODE_PRIVATE)
                        .edit().putInt("compass_k", id_k).apply();

                fragment.compassImage.setImageResource(id);
                // The night image goes on the qibla view, and the views change without waiting for
                // the preference writes.
                fragment.qiblaImage.setImageResource(id_k);
            });

            // Width is one fifth of the screen width in pixels, e.g. 1080 px gives 216 px items.
            // Layout params exist here because the view was inflated against its parent.
            itemView.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels / 5;
        }
    }

}
