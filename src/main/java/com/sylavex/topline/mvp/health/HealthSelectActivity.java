/*
 * Menu screen that routes to the record, statistics and report flows. onResume asks the presenter
 * for the unit's statistics info each time the screen becomes visible, and the getStatiscsInfo
 * callback stores the returned id in detailId. onHealthReport then branches on the user's grade
 * and on whether that id is set. It opens the basic-level screen, the first step for a new report,
 * or the read-only third step.
 */
package com.sylavex.topline.mvp.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.mvp.health.bean.ExportDataBean;
import com.sylavex.topline.mvp.health.bean.GetPrefectureInfoBean;
import com.sylavex.topline.mvp.health.bean.GetStatiscsInfoBean;
import com.sylavex.topline.mvp.health.bean.GetStatisticDataBean;
import com.sylavex.topline.mvp.health.bean.HealthStatistics;
import com.sylavex.topline.utils.PLog;

public class HealthSelectActivity extends MvpActivity<HealthReportPresent> implements HealthReportView {
    private Unbinder mUnbinder;
    @BindView(R.id.back)
    ImageView       back;
    @BindView(R.id.title)
    TextView        title;
    @BindView(R.id.right)
    TextView        right;
    @BindView(R.id.iv_health_record)
    ImageView       ivHealthRecord;
    @BindView(R.id.iv_health_statistics)
    ImageView       ivHealthStatistics;
    @BindView(R.id.iv_health_report)
    ImageView       ivHealthReport;
    private HealthStatistics mHealthStatistics;
    /**
     * Latest info payload; it is set only when a response carries data.
     */
    private GetStatiscsInfoBean.DataBean dataBean;
    private boolean isMod     = false;
    /**
     * Empty until a response supplies an id; it is never reset, so a later response with null data
     * leaves the old id in place.
     */
    private String  detailId  = "";
    private UserInfoBean user;
    private Intent intent;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_select_activity);
        mUnbinder = ButterKnife.bind(this);
        title.setText("去向选择");
        right.setText("");
        mContext = this;
        // The user is loaded here, before onResume reads user.unit_code.
        user = ContextApplicationLike.getUserInfo(this);
    }

    @Override
    protected HealthReportPresent createPresenter() {
        return new HealthReportPresent(this);
    }

    @OnClick(R.id.iv_health_record)
    void onHealthRecord() {
        // The record and statistics entries start their screens without finishing this one.
        startActivity(new Intent(this, HealthReportActivity.class));
    }

    @OnClick(R.id.iv_health_statistics)
    void onHealthStatistics() {
        startActivity(new Intent(this, HealthManagementActivity.class));
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void modHealthStatistics() {

    }

    @Override
    public void addHealth() {

    }

    @Override
    public void getStatiscsInfo(GetStatiscsInfoBean detailBean) {
        // Only the payload is checked; the response bean itself is not guarded against null.
        if (detailBean.getData() != null) {
            dataBean = detailBean.getData();
            detailId = dataBean.getId();
            PLog.i("tobin", "detailId" + detailId);
        }
    }

    @OnClick(R.id.iv_health_report)
    public void onHealthReport() {
        // Grade 3 always goes to the basic-level screen, whatever detailId holds.
        if (user.grade == 3) {
            intent = new Intent(this, HealthReportBasicLevelActivity.class);
            startActivity(intent);
        } else {
            //判断是提交数据还是查看数据
            if (TextUtils.isEmpty(detailId)) {
                //提交数据
                intent = new Intent(this, HealthReportReportFisrtStepActivity.class);
                startActivity(intent);
            } else {
                //查看数据
                intent = new Intent(this, HealthReportReportThreeStepActivity.class);
                startActivity(intent);
                // This screen finishes when it opens the view step, and the third step restarts it
                // on back or a top-bar tap.
                finish();
            }

        }
    }

    @Override
    protected void onResume() {
        // The refresh also runs after returning from the first step, so a report submitted there
        // switches the next tap to the view step once the response arrives.
        super.onResume();
        //每次回到页面时重新获取申报信息
        mvpPresenter.getStatiscsInfo("",user.unit_code);
    }

    @Override
    public void export(ExportDataBean dataBean) {

    }

    @Override
    public void getPrefectureInfo(GetPrefectureInfoBean detailBean) {

    }

    @Override
    public void getStatisticData(GetStatisticDataBean dataBean) {

    }

    @Override
    public void expedite() {

    }
}
