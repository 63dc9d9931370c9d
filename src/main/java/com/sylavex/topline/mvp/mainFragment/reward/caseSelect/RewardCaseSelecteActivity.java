/*
 * Hosts a single CaseFragment for picking a case, added to main_container once in onCreate; the
 * top bar's back action closes the screen. The fragment receives the caller's assistType extra and
 * a string flag telling it that it runs inside this selection screen.
 */
package com.sylavex.topline.mvp.mainFragment.reward.caseSelect;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.R;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.mvp.caseFragment.CaseFragment;
import com.sylavex.topline.view.TopViewLayout;

public class RewardCaseSelecteActivity extends BaseActivity {

    @BindView(R.id.top_view)
    TopViewLayout mTopLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_case_select);
        ButterKnife.bind(this);

        mTopLayout.setFinishActivity(this);

        initFragment();
    }

    void initFragment() {
        CaseFragment fragment = CaseFragment.newInstance();
        Bundle bundle = new Bundle();
        // getStringExtra gives null when the caller set no assistType, and that null is passed on
        // unchanged.
        bundle.putString("assistType", getIntent().getStringExtra("assistType"));
        bundle.putString("isRewardCaseSelectAcitity", "true");
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.main_container, fragment).commit();
    }
}
