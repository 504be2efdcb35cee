/*
 * Turns each heading update into two 500 ms rotation animations, one for the dial and one for the
 * qibla needle. Both start from the previous heading kept on the fragment as currentDegree. It
 * shows the needle only for a positive qiblaDirection and opens a calibration dialog for each
 * message.
 */
package app.ui.map;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import app.compass.CalibrateDialog;
import com.brarenex.muslimguide.app.ui.dialogs.CompassManager;

/**
 * Rotates the compass views of a {@link MapFragment} and shows
 * calibration messages for it.
 */
public class CompassController implements CompassManager.CompassListener {

    public final MapFragment view;

    public CompassController(MapFragment view) {
        this.view = view;
    }

    @Override
    public void onHeadingChanged(float degree) {
        // Angles are negated headings: going from heading 10 to 40 rotates the dial from -10 to
        // -40 degrees about its centre.
        float from = -view.currentDegree;
        float to = -degree;
        RotateAnimation compassAnimation = new RotateAnimation(from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Stored only after from was read, so the next update starts where this one ends.
        view.currentDegree = degree;
        compassAnimation.setDuration(500);
        compassAnimation.setRepeatCount(0);
        // fillAfter keeps the view at the end angle once the animation stops; without it the view
        // would jump back between updates.
        compassAnimation.setFillAfter(true);
        view.compassImage.startAnimation(compassAnimation);

        // The needle starts and ends the qibla direction away from the dial's two angles.
        RotateAnimation qiblaAnimation = new RotateAnimation(
                (float) (from + view.qiblaDirection), (float) (to + view.qiblaDirection),
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        view.currentDegree = degree;
        // With headings 10 then 40 and qiblaDirection 120, the needle rotates from 110 to 80
        // degrees.
        qiblaAnimation.setDuration(500);
        qiblaAnimation.setRepeatCount(0);
        qiblaAnimation.setFillAfter(true);
        view.qiblaImage.startAnimation(qiblaAnimation);

        // A qiblaDirection of zero or below hides the needle as GONE, which also drops it from
        // layout.
        if (view.qiblaDirection > 0) {
            view.qiblaImage.setVisibility(View.VISIBLE);
        } else {
            view.qiblaImage.setVisibility(View.INVISIBLE);
            view.qiblaImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMessage(String message) {
        new CalibrateDialog(view.activity, message).show();
    }
}
