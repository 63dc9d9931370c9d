/*
 * Shows the activity_be_excute layout and has no other behavior.
 */
package com.sylavex.topline.activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavex.topline.R;

public class BeExcuteActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_excute);
    }
}
