/*
 * Tasbih counter screen. onViewCreated binds the views and restores the total, feedback mode and
 * 33/99 target from the TasbihPrefs preference file. It then attaches the listeners that change
 * this state. Those listeners write the fragment's public fields and TasbihPrefs, then call
 * updateCountButton, updateSoundButton and updateCounter to redraw. updateCounter also gives tap
 * feedback and starts the seven-image slider's auto-cycle when a tapped count completes a round.
 */
package app.tasbih.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarteist.autoimageslider.SliderView;
import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.App;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import app.host.BaseFragment;
import app.tasbih.prefs.TasbihPrefs;
import app.ui.hud.AppUtils;

import java.util.ArrayList;

public class TasbihFragment extends BaseFragment {
    public static final int defaultMode = 0;
    public ImageView countButton;
    /**
     * True selects a target of 33, false a target of 99.
     */
    public boolean is33Mode;
    public SliderView imageSlider;
    /**
     * Running total across rounds. The number shown is derived from it modulo the target.
     */
    public int totalCount;
    public ImageView refreshButton;
    /**
     * 0 plays a sound, 1 vibrates, and any other value is silent.
     */
    public int soundMode;
    public ImageView speakButton;
    public TextView targetLabel;
    public ImageView tasbihImage;
    public TextView countLabel;
    public TextView totalLabel;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.speakButton = this.view.findViewById(R.id.bt_speak);
        this.countButton = this.view.findViewById(R.id.bt_tasbih_count);
        this.refreshButton = this.view.findViewById(R.id.bt_refresh);
        this.tasbihImage=(ImageView)this.view.findViewById(R.id.tasbih_view);
        this.countLabel = this.view.findViewById(R.id.tv_tasbih_count);
        this.targetLabel = this.view.findViewById(R.id.tv_tasbih_33);
        this.totalLabel = this.view.findViewById(R.id.tv_tasbih_total);
        TasbihPrefs.getInstance();
        // Read straight from the preference file named after TasbihPrefs under the keys total,
        // speak and 33, which default to 0, 0 and true.
        this.totalCount = App.context.getSharedPreferences(TasbihPrefs.class.getSimpleName(), Context.MODE_PRIVATE).getInt("total", 0);
        TasbihPrefs.getInstance();
        this.soundMode = App.context.getSharedPreferences(TasbihPrefs.class.getSimpleName(), Context.MODE_PRIVATE).getInt("speak", 0);
        // Each redraw needs its button and its field set first; updateSoundButton reads soundMode
        // and updateCountButton reads is33Mode.
        updateSoundButton();
        this.speakButton.setOnClickListener(new ModeToggleListener(this));
        TasbihPrefs.getInstance();
        this.is33Mode = App.context.getSharedPreferences(TasbihPrefs.class.getSimpleName(), Context.MODE_PRIVATE).getBoolean("33", true);
        updateCountButton();
        this.countButton.setOnClickListener(new CountModeListener(this));
        this.refreshButton.setOnClickListener(new ResetClickListener(this));
        // This runs before imageSlider is looked up, which works only because the untapped path
        // never touches the slider.
        updateCounter(false);
        this.tasbihImage.setOnClickListener(new TasbihTapListener(this));
        this.imageSlider = this.view.findViewById(R.id.imageSlider);
        // The slider shows these drawables in list order.
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf(R.drawable.tasbeeh_one));
        arrayList.add(Integer.valueOf(R.drawable.tasbeeh_two));
        arrayList.add(Integer.valueOf(R.drawable.tasbeeh_three));
        arrayList.add(Integer.valueOf(R.drawable.tasbeeh_four));
        arrayList.add(Integer.valueOf(R.drawable.tasbeeh_five));
        arrayList.add(Integer.valueOf(R.drawable.tasbeeh_six));
        arrayList.add(Integer.valueOf(R.drawable.tasbeeh_seven));
        TasbihSliderAdapter tasbihSliderAdapter=new TasbihSliderAdapter(arrayList);
        imageSlider.setSliderAdapter(tasbihSliderAdapter);
        imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
    }

    @SuppressLint("SetTextI18n")
    public final void updateCounter(boolean tapped) {
        this.targetLabel.setText(this.is33Mode ? "33" : "99");
        this.totalLabel.setText(String.valueOf(this.totalCount));
        int count = this.is33Mode ? 33 : 99;
        int remainder = this.totalCount % count;
        // A zero remainder counts as a full round only when the total is positive, so a fresh
        // counter shows 0 and not the target.
        if (remainder != 0 || this.totalCount <= 0) {
            count = remainder;
        } else {
            // A full round is shown as 33/99 instead of 0
            if (tapped) {
                AppUtils.vibrateDevice();
                imageSlider.setAutoCycleDirection(0);
                imageSlider.setScrollTimeInSec(0);
                imageSlider.startAutoCycle();
            }
        }
        this.countLabel.setText(String.valueOf(count));
        if (tapped) {
            int mode = this.soundMode;
            // Mode 0 creates a new player for each tap. MediaPlayer.create returns null on
            // failure, and then the tap is silent.
            if (mode == 0) {
                MediaPlayer player = MediaPlayer.create(this.activity, R.raw.tasbih_sound);
                if (player != null) {
                    player.start();
                    player.setOnCompletionListener(new SoundCompletionListener(this));
                    return;
                }
                return;
            } else if (mode == 1) {
                // In mode 1 a tap that completes a round vibrates twice, once from the round
                // branch and once here.
                AppUtils.vibrateDevice();
            }
        }
    }

    /**
     * Shows the icon for the current mode: volume for 0, vibration for 1, muted for anything else.
     */
    public final void updateSoundButton() {
        int mode = this.soundMode;
        if (mode == 0) {
            this.speakButton.setImageResource(R.drawable.ic_volume);
        } else if (mode == 1) {
            this.speakButton.setImageResource(R.drawable.ic_vibration);
        } else {
            this.speakButton.setImageResource(R.drawable.ic_volume_off);
        }
    }

    public final void updateCountButton() {
        // The icon shows the target a press switches to, so ic_99 appears while in 33 mode.
        if (this.is33Mode) {
            this.countButton.setImageResource(R.drawable.ic_99);
        } else {
            this.countButton.setImageResource(R.drawable.ic_33);
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_tasbih;
    }
}
