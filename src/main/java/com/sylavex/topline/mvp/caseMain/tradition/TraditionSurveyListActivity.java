/*
 * Lists supplementary surveys and has a button that opens the add screen for a result. Views are
 * bound in onCreate after the layout is set and unbound in onDestroy, and the top bar closes the
 * screen.
 */
package com.sylavex.topline.mvp.caseMain.tradition;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewRightTextLayout;

/**
 * 直执纹补充调查列表
 */
public class TraditionSurveyListActivity extends BaseActivity {
    private Unbinder unbinder;
    @BindView(R.id.top_view)
    TopViewRightTextLayout topView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.btn_add_dire)
    TextView btnAddDire;
    /**
     * Request code sent with the add screen's startActivityForResult; onActivityResult receives it
     * back as requestCode.
     */
    private static final int ADD_CODE =2001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tradition_survey);
        unbinder= ButterKnife.bind(this);
        topView.setFinishActivity(this);
    }

    /**
     * Runs when btn_add_dire is clicked, through the listener set up at binding.
     */
    @OnClick(R.id.btn_add_dire)
    public void add(){
        startActivityForResult(new Intent(this,AddTraditionSurveyActivity.class),ADD_CODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
