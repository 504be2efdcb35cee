package com.google.android.material.bottomsheet;

import android.view.View;

/* Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: the state of a bottom
   sheet. The stand-in sheet is always shown whole, so a state changes nothing else. */
public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    private final View sheet;
    private int state = 4;

    private BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    public static BottomSheetBehavior from(View view) {
        if (view == null) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        return new BottomSheetBehavior(view);
    }

    public void setState(int newState) {
        state = newState;
    }
}
