/*
 * Shows a contact name and phone taken from a `FanKuiBean` passed in the intent extra `bean`.
 * `onCreate` sets the layout first, then binds the views, wires the top bar to close this
 * activity, and fills the two text views. The activity has no presenter and makes no requests.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class PoliceInfoActivity extends MvpActivity {

    @BindView(R.id.topview)
    TopViewLayout mTopView;

    @BindView(R.id.tv_police_name)
    TextView tv_police_name;
    @BindView(R.id.tv_police_phone)
    TextView tv_police_phone;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so this screen has no model or network step.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police_info);
        // Binding must follow `setContentView`, or the required view lookups find nothing and
        // throw.
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        setView();
    }

    private void setView() {
        // If the extra is missing, the result is null and both text views keep their layout text.
        FanKuiBean mFankuiBean = getIntent().getParcelableExtra("bean");
        if (mFankuiBean != null) {
            tv_police_name.setText(mFankuiBean.lianxiren);
            tv_police_phone.setText(mFankuiBean.lianxidianhua);
        }
    }
}
