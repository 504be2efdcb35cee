/*
 * Shows a circular progress bar while a ValueAnimator counts from 0 to 100 in the foreground, and
 * ProgressAnimationListener gets each update along with this activity. The animator is built on
 * resume and cancelled on pause.
 */
package com.brarenex.muslimguide.app.activities;

import android.animation.ValueAnimator;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.brarenex.muslimguide.R;

import muslimguide.shared.core.app.activities.ProgressAnimationListener;

public class ProgressBarActivity extends AppCompatActivity {

    public CircleProgressBar progressBar;
    public ValueAnimator valueAnimator;

    @Override
    public void onResume() {
        super.onResume();
        // Counts 0 to 100 over 4 seconds and repeats until onPause cancels it. A new animator is
        // started on every resume.
        valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.addUpdateListener(new ProgressAnimationListener(this));
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setDuration(4000);
        valueAnimator.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the animator made in the latest onResume, so no updates arrive while the screen
        // is paused.
        valueAnimator.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_bar);

        // Set in onCreate, which runs before onResume builds the animator.
        progressBar = findViewById(R.id.custom_progress5);

        progressBar.setProgressFormatter(new CircleProgressBar.ProgressFormatter() {
            @Override
            public CharSequence format(int progress, int max) {
                return progress + "s";
            }
        });

        progressBar.setProgressFormatter(null);

    }

}
