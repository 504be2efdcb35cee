/*
 * Handles a tap on the bead image: it plays the frame animation, adds one to the total, saves it,
 * and redraws the counter with tap feedback.
 */
package app.tasbih.ui;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.brarenex.muslimguide.R;

import app.tasbih.prefs.TasbihPrefs;

public class TasbihTapListener implements View.OnClickListener {
    public final TasbihFragment fragment;

    @Override
    public final void onClick(View view) {
        TasbihFragment tasbihFragment = this.fragment;
        // A fresh AnimationDrawable is loaded on every tap and placed on the image before start,
        // so the animation runs on the visible view.
        AnimationDrawable animation = (AnimationDrawable) tasbihFragment.getResources().getDrawable(R.drawable.tasbih_animation);
        tasbihFragment.tasbihImage.setImageDrawable(animation);
        animation.start();
        // No upper bound is kept, so past Integer.MAX_VALUE the total wraps to a negative number.
        tasbihFragment.totalCount++;
        // Every tap is saved immediately, so the stored total matches what is shown.
        TasbihPrefs.getInstance().setTotal(tasbihFragment.totalCount);
        tasbihFragment.updateCounter(true);
    }

    public TasbihTapListener(TasbihFragment tasbihFragment) {
        this.fragment = tasbihFragment;
    }
}
