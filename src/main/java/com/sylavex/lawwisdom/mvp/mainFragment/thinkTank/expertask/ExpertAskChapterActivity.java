/*
 * Shows the chapter browser: it sets the layout, binds views, wires the top bar to finish this
 * activity, and adds an ExpertAskChapterFragment to lay_fragment.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.expertask;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ExpertAskChapterActivity extends MvpActivity<ExpertAskChapterPresenter> {

    @BindView(R.id.top_view)
    TopViewLayout mTopLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_ask_chapter);
        ButterKnife.bind(this);
        init();
        initFragment();
    }

    @Override
    protected ExpertAskChapterPresenter createPresenter() {
        return null;
    }

    private void init(){
        mTopLayout.setFinishActivity(this);
    }

    void initFragment(){
        // After recreation the fragment manager restores the earlier fragment into this container,
        // so finding one here means no new one is added and only one copy exists.
        if (getSupportFragmentManager().findFragmentById(R.id.lay_fragment) != null) {
            return;
        }
        ExpertAskChapterFragment fragment = ExpertAskChapterFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.lay_fragment, fragment).commit();
    }
}
