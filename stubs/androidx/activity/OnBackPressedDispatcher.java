package androidx.activity;

import androidx.appcompat.app.AppCompatActivity;

/* Stand-in for androidx.activity.OnBackPressedDispatcher: onBackPressed() pops the activity's fragment back stack, or finishes it. */
public class OnBackPressedDispatcher {
    private final AppCompatActivity activity;

    public OnBackPressedDispatcher(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void onBackPressed() {
        if (!activity.getSupportFragmentManager().popBackStackImmediate()) {
            activity.finish();
        }
    }
}
