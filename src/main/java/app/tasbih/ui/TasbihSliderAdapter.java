/*
 * Adapter for the tasbih image slider. It reports one slide per drawable id in the given list,
 * inflates item_tasbih_slide for each slide and binds the id at that position.
 */
package app.tasbih.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarenex.muslimguide.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

public class TasbihSliderAdapter extends SliderViewAdapter<TasbihSliderAdapter.SlideViewHolder> {

    /**
     * The caller's list is held by reference, not copied.
     */
    public List<Integer> images;

    public TasbihSliderAdapter(List<Integer> data) {
        this.images = data;
    }

    /**
     * The ImageView is looked up once when the holder is made, so binding only sets the image.
     */
    public class SlideViewHolder extends SliderViewAdapter.ViewHolder {

        public ImageView imageView;

        public SlideViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

    @Override
    public int getCount() {
        // One slide per id, and an empty list gives no slides.
        return this.images.size();
    }

    @Override
    public SlideViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the slider adds the view to its parent itself.
        return new SlideViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tasbih_slide, parent, false));
    }

    @Override
    public void onBindViewHolder(SlideViewHolder holder, int position) {
        // position indexes straight into the list, and the Integer id is unboxed into the resource
        // call.
        holder.imageView.setImageResource(images.get(position));
    }

}
