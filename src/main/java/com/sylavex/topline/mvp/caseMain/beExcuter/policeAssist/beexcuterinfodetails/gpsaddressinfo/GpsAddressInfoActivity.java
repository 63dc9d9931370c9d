/*
 * Screen that, on creation, reads the "fankuiid" intent extra and asks its presenter to fetch data
 * for it. The presenter reports back through the View contract methods.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.gpsaddressinfo;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.Base.policeassist.BaseInfo;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.GetBeExcuterInfoBean;
import com.sylavex.topline.view.TopViewLayout;

public class GpsAddressInfoActivity extends MvpActivity<GpsAddressInfoPresenter> implements GpsAddressInfoContract.View {

    @BindView(R.id.topview)
    TopViewLayout mTopView;

    @Override
    protected GpsAddressInfoPresenter createPresenter() {
        return new GpsAddressInfoPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_address);
        // Binding must come after setContentView so that mTopView exists before setFinishActivity
        // uses it.
        ButterKnife.bind(this);

        mTopView.setFinishActivity(this);
        // The same id reaches the presenter twice: once as-is, and once as the JSON of a BaseInfo
        // whose id is set to it. A missing extra gives null for the raw argument.
        String fankuiid = getIntent().getStringExtra("fankuiid");
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.setId(fankuiid);
        mvpPresenter.getGpsAddressInfo(fankuiid, new Gson().toJson(baseInfo));
    }

    @Override
    public void getGpsAddressInfo(GetBeExcuterInfoBean fankuiXingZongXinXiBean) {
    }
}
