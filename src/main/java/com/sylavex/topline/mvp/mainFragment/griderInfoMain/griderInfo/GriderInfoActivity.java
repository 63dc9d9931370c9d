/*
 * Detail screen for a single GriderInfoBean record. onCreate binds the views, reads the "id" extra
 * and asks the presenter to load that record. The presenter calls back into griderInfo, which
 * copies nine fields of the result into text views through Util.getString. The activity is itself
 * the contract's View, so createPresenter hands this to the presenter.
 */
package com.sylavex.topline.mvp.mainFragment.griderInfoMain.griderInfo;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.griderInfoMain.GriderInfoBean;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.view.TopViewLayout;

/**
 * 网格员详情
 */
public class GriderInfoActivity extends MvpActivity<GriderInfoPresenter> implements GriderInfoContract.View {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.grider_info_name)
    TextView griderInfoName;
    @BindView(R.id.grider_info_sex)
    TextView griderInfoSex;
    @BindView(R.id.grider_info_id)
    TextView griderInfoId;
    @BindView(R.id.grider_info_phone)
    TextView griderInfoPhone;
    @BindView(R.id.grider_info_address)
    TextView griderInfoAddress;
    @BindView(R.id.grider_info_street)
    TextView griderInfoStreet;
    @BindView(R.id.grider_info_area)
    TextView griderInfoArea;
    @BindView(R.id.grider_info_sign_time)
    TextView griderInfoSignTime;
    @BindView(R.id.grider_info_time)
    TextView griderInfoTime;

    /**
     * Last record received; kept across calls so a null response does not blank the screen once
     * data has been shown.
     */
    private GriderInfoBean griderInfoBean;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grider_info_content);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);

        // The starting Intent must pass the id under the key "id"; a missing extra gives null, and
        // that null is still sent as the request id.
        id = getIntent().getStringExtra("id");
        mvpPresenter.getGriderInfo(id);
    }

    void initData() {

    }

    @Override
    protected GriderInfoPresenter createPresenter() {
        return new GriderInfoPresenter(GriderInfoActivity.this);
    }

    @Override
    public void griderInfo(GetGriderInfotBean bean) {
        // A null bean leaves the previous record in place, while a bean whose data is null clears
        // it and the method returns without touching the views.
        if (bean != null) {
            griderInfoBean = bean.data;
        }
        if (griderInfoBean == null) {
            return;
        }
        griderInfoName.setText(Util.getString(griderInfoBean.getName()));
        griderInfoSex.setText(Util.getString(griderInfoBean.getXingbie()));
        griderInfoId.setText(Util.getString(griderInfoBean.getShenfenzhenghaoma()));
        griderInfoPhone.setText(Util.getString(griderInfoBean.getMobile()));
        griderInfoAddress.setText(Util.getString(griderInfoBean.getAddress()));
        griderInfoStreet.setText(Util.getString(griderInfoBean.getSuoshujiedao()));
        griderInfoArea.setText(Util.getString(griderInfoBean.getSsqy()));
        griderInfoSignTime.setText(Util.getString(griderInfoBean.getDengjishijian()));
        griderInfoTime.setText(Util.getString(griderInfoBean.getYouxiaoqi()));
    }

}
