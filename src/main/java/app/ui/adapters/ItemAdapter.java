/*
 * Shows eight shortcut tiles, each an icon and a title drawn by position from two parallel arrays.
 * A tap switches on the tile's icon drawable id to pick a destination. Most tiles push a new
 * fragment through BaseFragment.addFragment on the TodayFragment's activity. The hadith tile
 * starts a separate activity, and the prayer and Quran tiles move the activity's view pager. After
 * any matched tile, showAds runs on the TodayFragment. The click handler casts this adapter to
 * TodayFragment.ItemsAdapter, so only that subclass can be used.
 */
package app.ui.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.fragments.TodayFragment;

import app.dua.ui.DuaListFragment;
import app.host.BaseFragment;
import app.host.HalaPlacesFragment;
import app.host.MosquesFragment;
import app.names.ui.NamesFragment;
import app.tasbih.ui.TasbihFragment;

import ois.ahadith.collection.MainHadithActivity;

/**
 * A {@link RecyclerView.Adapter} that displays some premade links
 * to quickly go to other parts of the application.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Binds images and titles to the layout.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemHolder instances.
        ItemHolder itemHolder = (ItemHolder) holder;

        itemHolder.itemImage.setImageResource(itemIcons[position]);
        itemHolder.itemName.setText(itemTitles[position]);
    }

    /**
     * @return A {@link RecyclerView.ViewHolder} that is holding a {@link View}
     * that is used as a container an item inside the {@link RecyclerView}.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the context of the RecyclerView given to the constructor, so that field
        // must be set before any row is created.
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(
                R.layout.item_item_today, parent, false);

        return new ItemHolder(itemView);
    }

    public RecyclerView recyclerView;

    public ItemAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Order here sets display order. itemTitles must list titles in the same order and be at least
     * this long, because getItemCount uses only this array.
     */
    public int[] itemIcons = new int[]{
            R.drawable.ic_prayer,
            R.drawable.ic_mosques,
            R.drawable.ic_tasbih,
            R.drawable.ic_hala_places,
            R.drawable.ic_quran,
            R.drawable.ic_name_99,
            R.drawable.drawerone,
            R.drawable.ic_duas
    };

    public String[] itemTitles = new String[]{
            "Prayers",
            "Mosques",
            "Tasbih",
            "Halal Places",
            "Quran",
            "99 Names",
            "Hadith",
            "Duas"
    };

    @Override
    public int getItemCount() {
        return itemIcons.length;
    }

    /**
     * An inner class holder for the list items.
     * The holder binds an image and text to views
     * that has the same ids as shown below.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        public ImageView itemImage;

        public TextView itemName;

        public ItemHolder(View itemView) {
            super(itemView);

            itemImage = itemView.findViewById(R.id.img_item);
            itemName = itemView.findViewById(R.id.tv_name);

            itemView.setOnClickListener(v -> {
                // The icon id, not the position, identifies the tile, so reordering both arrays
                // together keeps each tile's destination; two tiles sharing an icon would reach
                // the same case.
                int itemId = itemIcons[getAdapterPosition()];

                // The adapter is created by the today fragment, which hosts the navigation
                TodayFragment todayFragment = ((TodayFragment.ItemsAdapter) ItemAdapter.this).fragment;

                switch (itemId) {

                    case R.drawable.ic_duas: {
                        // Each pushed fragment gets an empty Bundle as arguments, so
                        // getArguments() returns a non-null bundle with no keys.
                        Bundle args = new Bundle();
                        Fragment fragment = new DuaListFragment();
                        fragment.setArguments(args);
                        BaseFragment.addFragment(todayFragment.activity, fragment);

                        break;
                    }

                    case R.drawable.drawerone: {
                        // Hadith is the one destination opened as a separate activity, started
                        // from the TodayFragment.
                        todayFragment.startActivity(new Intent(todayFragment.getContext(), MainHadithActivity.class));

                        break;
                    }

                    case R.drawable.ic_hala_places: {
                        Bundle args = new Bundle();
                        Fragment fragment = new HalaPlacesFragment();
                        fragment.setArguments(args);
                        BaseFragment.addFragment(todayFragment.activity, fragment);

                        break;
                    }

                    case R.drawable.ic_mosques: {
                        Bundle args = new Bundle();
                        Fragment fragment = new MosquesFragment();
                        fragment.setArguments(args);
                        BaseFragment.addFragment(todayFragment.activity, fragment);

                        break;
                    }

                    case R.drawable.ic_name_99: {
                        Bundle args = new Bundle();
                        Fragment fragment = new NamesFragment();
                        fragment.setArguments(args);
                        BaseFragment.addFragment(todayFragment.activity, fragment);

                        break;
                    }

                    case R.drawable.ic_prayer: {
                        // Prayers and Quran add no fragment; they select pages 0 and 3 of the host
                        // activity's view pager.
                        todayFragment.activity.viewPager.setCurrentItem(0);

                        break;
                    }

                    case R.drawable.ic_quran: {
                        todayFragment.activity.viewPager.setCurrentItem(3);

                        break;
                    }

                    case R.drawable.ic_tasbih: {
                        Bundle args = new Bundle();
                        Fragment fragment = new TasbihFragment();
                        fragment.setArguments(args);
                        BaseFragment.addFragment(todayFragment.activity, fragment);

                        break;
                    }

                    default: {
                        // An icon with no case returns here, so showAds is skipped for it.
                        return;
                    }

                }

                // Runs after every matched destination, including the activity start and the pager
                // moves.
                todayFragment.showAds();
            });

            // Tiles are a quarter of the screen width wide and a fifth of it tall, e.g. 1080 px
            // gives 270 by 216 px, so four tiles span the screen.
            itemView.getLayoutParams().width = recyclerView.getResources().getDisplayMetrics().widthPixels / 4;
            itemView.getLayoutParams().height = recyclerView.getResources().getDisplayMetrics().widthPixels / 5;
        }
    }

}
