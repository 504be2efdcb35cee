/*
 * Activity that only shows the activity_notification layout and has no behaviour of its own.
 */
package com.brarenex.muslimguide.app.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brarenex.muslimguide.R;

public class orclass extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
    }

}
