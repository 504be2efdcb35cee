package androidx.activity;

import e.b.c.h_2;

/* Stand-in for androidx.activity.OnBackPressedDispatcher: a() pops the activity's fragment back stack, or finishes it. */
public class OnBackPressedDispatcher {
    private final h_2 activity;

    public OnBackPressedDispatcher(h_2 activity) {
        this.activity = activity;
    }

    public void a() {
        if (!activity.k().W()) {
            activity.finish();
        }
    }
}
