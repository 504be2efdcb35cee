package com.brarenex.widget;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;


/**
 * The progress HUD under the name TodayFragment uses.
 */
public class ProgressHud extends KProgressHUD {

    public ProgressHud(Context context) {
        super(context);
    }
}
