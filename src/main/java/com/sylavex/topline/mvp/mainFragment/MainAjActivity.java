/*
 * Activity that only runs BaseActivity's onCreate and then shows the main_aj_layout screen.
 */
package com.sylavex.topline.mvp.mainFragment;

import android.os.Bundle;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;

public class MainAjActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_aj_layout);
    }
}
