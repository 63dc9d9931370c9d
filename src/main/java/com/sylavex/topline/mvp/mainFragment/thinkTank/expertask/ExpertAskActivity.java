/*
 * Reads a search keyword, a class id string, a type label and a visibility flag from the launching
 * intent. It hands them on unchanged, under the same keys, to an ExpertFragment placed in
 * lay_fragment. The top bar is wired to close the activity.
 */
package com.sylavex.topline.mvp.mainFragment.thinkTank.expertask;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.fragments.main.ExpertFragment;
import com.sylavex.topline.view.TopViewLayout;

public class ExpertAskActivity extends BaseActivity {


    @BindView(R.id.top_view)
    TopViewLayout mTopLayout;
    /**
     * 查找问题关键词
     */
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
        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // only when there is no saved state keeps a single copy.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    private void init() {
        keyWord = getIntent().getStringExtra("keyWord");
        vlabs   = getIntent().getStringExtra("vlabs");
        typeStr = getIntent().getStringExtra("typeStr");
        flagVisibility = getIntent().getBooleanExtra("flagVisibility", false);
        mTopLayout.setFinishActivity(this);
    }

    /**
     * Bundle keys must match the ones the extras were read under; a missing extra arrives here as
     * a null string or false.
     */
    void initFragment() {
        ExpertFragment fragment = ExpertFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        bundle.putString("vlabs"  , vlabs  );
        bundle.putString("typeStr", typeStr);
        bundle.putBoolean("flagVisibility", flagVisibility);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.lay_fragment, fragment).commit();
    }

}
