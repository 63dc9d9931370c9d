/*
 * Collects seven required figures and an optional note for the signed-in user's unit, and submits
 * them to the presenter as JSON. On creation it asks the presenter for an existing record of the
 * unit. If the reply carries data, the form is prefilled and isMod is set, so the next submit
 * becomes an update carrying that record's id instead of an add. Both success callbacks, addHealth
 * and modHealthStatistics, open HealthReportReportSecondNextStepActivity on the UI thread. Views
 * are bound in onCreate and released in onDestroy.
 */
package com.sylavex.topline.mvp.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.mvp.health.bean.ExportDataBean;
import com.sylavex.topline.mvp.health.bean.GetPrefectureInfoBean;
import com.sylavex.topline.mvp.health.bean.GetStatiscsInfoBean;
import com.sylavex.topline.mvp.health.bean.GetStatisticDataBean;
import com.sylavex.topline.mvp.health.bean.HealthStatistics;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

public class HealthReportReportFisrtStepActivity extends MvpActivity<HealthReportPresent> implements HealthReportView {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_tbfgrs)
    EditText etTbfgrs;
    @BindView(R.id.et_xcqzbl)
    EditText etXcqzbl;
    @BindView(R.id.et_xcysbl)
    EditText etXcysbl;
    @BindView(R.id.et_xczybl)
    EditText etXczybl;
    @BindView(R.id.et_jrxzqz)
    EditText etJrxzqz;
    @BindView(R.id.et_jrxzys)
    EditText etJrxzys;
    @BindView(R.id.et_jrxzzy)
    EditText etJrxzzy;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_next)
    LinearLayout rlNext;
    @BindView(R.id.iv_step)
    ImageView ivStep;
    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;

    /**
     * Returned by ButterKnife.bind in onCreate; unbinding it in onDestroy nulls every bound view
     * field, so no view field may be used after that.
     */
    private Unbinder mUnbinder;
    private Context mContext;
    /**
     * Read once in onCreate and then used for the step image (grade), the title (courtName) and
     * both requests (unit_code).
     */
    private UserInfoBean user;
    private String tbfgs;
    private String xcqzbl;
    private String xcysbl;
    private String xczybl;
    private String jrxzqz;
    private String jrxzys;
    private String jrxzzy;
    private String remark = "";
    /**
     * One instance is reused across submits; each valid submit overwrites every field before
     * serialising, so no value from an earlier tap leaks through.
     */
    private HealthStatistics mHealthStatistics;
    private Gson gson;
    private GetStatiscsInfoBean.DataBean dataBean;
    /**
     * isMod and id are set only in getStatiscsInfo when the reply has data, and nothing here
     * resets them, so once in edit mode every later submit is an update.
     */
    private boolean isMod = false;
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_report_first_step_level);
        mUnbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        user = ContextApplicationLike.getUserInfo(this);
        mHealthStatistics = new HealthStatistics();
        // Grade 0 gets the "highest" variant of the first-step image; any other grade gets the
        // regular one.
        if (user.grade == 0) {
            ivStep.setImageResource(R.drawable.icon_process_first_highest);
        } else {
            ivStep.setImageResource(R.drawable.icon_process_first);
        }
        // Concatenating with "" turns a null courtName into the text "null" instead of passing
        // null to setText.
        tvCourtTitle.setText("" + user.courtName);
        // The reply comes back through getStatiscsInfo below, which decides between add and edit
        // mode.
        mvpPresenter.getStatiscsInfo("", user.unit_code);
    }

    @Override
    protected HealthReportPresent createPresenter() {
        return new HealthReportPresent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // All fields are read first, then checked in on-screen order; the first empty one shows a
        // toast naming it and returns, so one tap shows at most one message. The note has no check
        // and may be empty.
        tbfgs = etTbfgrs.getText().toString();
        xcqzbl = etXcqzbl.getText().toString();
        xcysbl = etXcysbl.getText().toString();
        xczybl = etXczybl.getText().toString();
        jrxzqz = etJrxzqz.getText().toString();
        jrxzys = etJrxzys.getText().toString();
        jrxzzy = etJrxzzy.getText().toString();
        remark = etNote.getText().toString();
        if (TextUtils.isEmpty(tbfgs)) {
            CustomToast.showToastMultipleClicks("请填写法官人数");
            return;
        }
        if (TextUtils.isEmpty(xcqzbl)) {
            CustomToast.showToastMultipleClicks("请填写现存确诊病例");
            return;
        }
        if (TextUtils.isEmpty(xcysbl)) {
            CustomToast.showToastMultipleClicks("请填写现存疑似病例");
            return;
        }
        if (TextUtils.isEmpty(xczybl)) {
            CustomToast.showToastMultipleClicks("请填写现存治愈病例");
            return;
        }
        if (TextUtils.isEmpty(jrxzqz)) {
            CustomToast.showToastMultipleClicks("请填写今日新增确诊");
            return;
        }
        if (TextUtils.isEmpty(jrxzys)) {
            CustomToast.showToastMultipleClicks("请填写今日新增疑似");
            return;
        }
        if (TextUtils.isEmpty(jrxzzy)) {
            CustomToast.showToastMultipleClicks("请填写今日新增治愈");
            return;
        }
        // Created lazily on the first submit that passes validation, then reused.
        if (gson == null) {
            gson = new Gson();
        }
        // The unit code ties the record to the user's unit, the same key used when loading it in
        // onCreate.
        mHealthStatistics.setSsfy(user.unit_code);
        mHealthStatistics.setTbfgs(tbfgs);
        mHealthStatistics.setXcqzbl(xcqzbl);
        mHealthStatistics.setXcysbl(xcysbl);
        mHealthStatistics.setXczybl(xczybl);
        mHealthStatistics.setJrxzqz(jrxzqz);
        mHealthStatistics.setJrxzys(jrxzys);
        mHealthStatistics.setJrxzzy(jrxzzy);
        // A space is appended to the note; getStatiscsInfo trims on prefill, so "a" is sent as "a
        // ", shows again as "a", and is sent again as "a " rather than growing.
        mHealthStatistics.setRemark(remark + " ");
        // In edit mode the stored id goes into the body and the update call is used; otherwise a
        // new record is added.
        if (isMod) {
            mHealthStatistics.setId(id);
            mvpPresenter.modHealthStatistics(gson.toJson(mHealthStatistics));
        } else {
            mvpPresenter.addHealth(gson.toJson(mHealthStatistics));
        }
    }

    /**
     * This screen never requests prefecture data, so there is nothing to handle.
     */
    @Override
    public void getPrefectureInfo(GetPrefectureInfoBean GetPrefectureInfoBean) {

    }

    @Override
    public void addHealth() {
        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise. This activity is not finished, so Back returns to the filled form.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mContext, HealthReportReportSecondNextStepActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void export(ExportDataBean ExportDataBean) {

    }

    @Override
    public void modHealthStatistics() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mContext, HealthReportReportSecondNextStepActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getStatiscsInfo(GetStatiscsInfoBean GetStatiscsInfoBean) {
        // Null data means the unit has no record yet: the form stays blank and submitting adds a
        // new one.
        if (GetStatiscsInfoBean.getData() != null) {
            dataBean = GetStatiscsInfoBean.getData();
            isMod = true;
            id = dataBean.getId();
            etTbfgrs.setText(dataBean.getTbfgs());
            etXcqzbl.setText(dataBean.getXcqzbl());
            etXcysbl.setText(dataBean.getXcysbl());
            etXczybl.setText(dataBean.getXczybl());
            etJrxzqz.setText(dataBean.getJrxzqz());
            etJrxzys.setText(dataBean.getJrxzys());
            etJrxzzy.setText(dataBean.getJrxzzy());
            // Trimming strips the space that onViewClicked appends before sending.
            etNote.setText("" + dataBean.getRemark().trim());
        }
    }

    /**
     * The urge action belongs to the second step; nothing to do here.
     */
    @Override
    public void expedite() {

    }

    @Override
    public void getStatisticData(GetStatisticDataBean GetStatisticDataBean) {

    }
}
