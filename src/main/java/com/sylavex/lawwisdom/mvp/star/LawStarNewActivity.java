/*
 * Shows a screen with only a top bar, which is bound with ButterKnife and set to close this
 * activity. The Unbinder returned by bind is not kept.
 */
package com.sylavex.lawwisdom.mvp.star;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class LawStarNewActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.law_star_new_activity_layout);


        ButterKnife.bind(this);
        topview.setFinishActivity(this);

    }
}
