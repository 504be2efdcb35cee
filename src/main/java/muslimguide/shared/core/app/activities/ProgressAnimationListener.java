/*
 * Drives the activity's progress ring from a ValueAnimator: on every animation frame, the
 * animator's current value is written straight into progressBar.
 */
package muslimguide.shared.core.app.activities;

import android.animation.ValueAnimator;

import com.brarenex.muslimguide.app.activities.ProgressBarActivity;

/**
 * Moves the ring of ProgressBarActivity to each value of its animator.
 */
public class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressBarActivity activity;

    public ProgressAnimationListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast holds only if the animator produces Integer values, as one built with
        // ValueAnimator.ofInt does. A float animator would throw ClassCastException here.
        activity.progressBar.setProgress((Integer) animation.getAnimatedValue());
    }
}
