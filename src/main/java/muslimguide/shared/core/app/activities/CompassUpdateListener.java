/*
 * The qibla bearing is computed once from the given location. Each heading animates the dial from
 * the previous angle to the negated heading, and turns the needle by the same amount shifted by
 * the bearing. Calibration messages are ignored.
 */
package muslimguide.shared.core.app.activities;

import android.location.Location;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.brarenex.muslimguide.app.activities.NotificationActivity;
import com.brarenex.muslimguide.app.ui.dialogs.CompassManager;

import app.ui.map.MapFragment;

/**
 * Turns the alert screen's compass against the heading, and its needle to the qibla of the
 * given place.
 */
public class CompassUpdateListener implements CompassManager.CompassListener {
    public final NotificationActivity activity;
    public final ImageView compass, compassK;
    public final double qiblaBearing;
    public float lastAngle;

    public CompassUpdateListener(NotificationActivity activity, ImageView compass, ImageView compassK, Location location) {
        this.activity = activity;
        this.compass = compass;
        this.compassK = compassK;
        this.qiblaBearing = MapFragment.qiblaBearing(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onHeadingChanged(float heading) {
        // The dial turns against the heading so its north stays north; a heading of 90 turns it to
        // −90.
        turn(compass, -lastAngle, -heading);
        // With a bearing of 120 and a heading of 90, the needle ends at 30 degrees.
        turn(compassK, (float) (-lastAngle + qiblaBearing), (float) (-heading + qiblaBearing));
        lastAngle = heading;
        // A bearing of exactly 0 hides the needle.
        compassK.setVisibility(qiblaBearing > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Rotates about the image centre over 500 ms and keeps the final angle.
     */
    public static void turn(ImageView image, float from, float to) {
        RotateAnimation animation = new RotateAnimation(from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        image.startAnimation(animation);
    }

    @Override
    public void onMessage(String message) {
    }
}
