/*
 * Hosts an ExpertAskChapterFragment in lay_fragment under a top bar that closes the activity; the
 * fragment does the actual work.
 */
package com.sylavex.topline.mvp.mainFragment.thinkTank.expertask;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class ExpertAskChapterActivity extends MvpActivity<ExpertAskChapterPresenter> {

    @BindView(R.id.top_view)
    TopViewLayout mTopLayout;


    @Override
    protected ExpertAskChapterPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_ask_chapter);
        ButterKnife.bind(this);
        init();
        initFragment();
    }

    private void init() {
        // setFinishActivity needs the bound view, so init runs only after ButterKnife.bind.
        mTopLayout.setFinishActivity(this);
    }

    void initFragment() {
        // After a configuration change the fragment manager has already restored the fragment into
        // lay_fragment, so this check stops a second one being stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.lay_fragment) != null) {
            return;
        }
        ExpertAskChapterFragment fragment = ExpertAskChapterFragment.
                newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.lay_fragment, fragment).commit();
    }

}
