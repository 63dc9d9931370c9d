/*
 * Shows law_star_new_activity_layout, binds the top bar so that it can close the activity, and
 * closes the soft keyboard when the activity is created.
 */
package com.sylavex.topline.mvp.star;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.EmoticonsKeyboardUtils;
import com.sylavex.topline.view.TopViewLayout;

public class LawStarNewActivity extends BaseActivity {


    @BindView(R.id.topview)
    TopViewLayout topview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.law_star_new_activity_layout);
        // Binding must come after setContentView and before topview is used on the next line.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);

    }
}
