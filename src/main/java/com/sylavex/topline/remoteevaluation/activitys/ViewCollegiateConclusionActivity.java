/*
 * Shows the collegiate conclusion layout and nothing more; it reads no extras and binds no views.
 */
package com.sylavex.topline.remoteevaluation.activitys;

import android.os.Bundle;

import com.sylavex.topline.R;
import com.sylavex.topline.Base.BaseActivity;

/**
 * 合议庭结论页面
 */
public class ViewCollegiateConclusionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_collegiate_conslusion_layout);


    }
}
