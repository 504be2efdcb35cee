package com.brarenex.widget;

import android.content.Context;

import app.ui.hud.e_2;

/**
 * The progress HUD under the name TodayFragment uses.
 */
public class ProgressHud extends e_2 {

    public ProgressHud(Context context) {
        super(context);
    }
}
