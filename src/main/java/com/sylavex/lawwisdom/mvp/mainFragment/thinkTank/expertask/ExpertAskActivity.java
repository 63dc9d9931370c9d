/*
 * Hosts a single ExpertFragment: init reads the extras keyWord, vlabs, typeStr and flagVisibility
 * from the launching Intent into fields, then initFragment copies them under the same keys into
 * the fragment's arguments.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.expertask;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.fragments.main.ExpertFragment;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ExpertAskActivity extends BaseActivity {

    @BindView(R.id.top_view)
    TopViewLayout mTopLayout;

    private String keyWord;
    private String vlabs;
    private String typeStr;
    private boolean flagVisibility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_ask);
        ButterKnife.bind(this);
        init();
        // After a restore the fragment manager has already re-added the fragment, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    private void init(){
        keyWord = getIntent().getStringExtra("keyWord");
        vlabs = getIntent().getStringExtra("vlabs");
        typeStr = getIntent().getStringExtra("typeStr");
        // A missing flag defaults to false, while missing strings stay null and reach the fragment
        // as null.
        flagVisibility = getIntent().getBooleanExtra("flagVisibility",false);
        mTopLayout.setFinishActivity(this);
    }

    void initFragment(){
        ExpertFragment fragment = ExpertFragment.newInstance();

        Bundle bundle = new Bundle();
        bundle.putString("keyWord",keyWord);
        bundle.putString("vlabs",vlabs);
        bundle.putString("typeStr",typeStr);
        bundle.putBoolean("flagVisibility",flagVisibility);
        fragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().add(R.id.lay_fragment, fragment).commit();
    }

}
