/*
 * Form screen for entering or editing one health statistics record for one court, driven by
 * HealthReportPresent. On create it reads id, courtName and cityId from the launching Intent. When
 * cityId is present it asks the presenter for that city's existing record, and a non-null reply
 * fills the form and switches the screen to modify mode. On submit every field except the note
 * must be non-empty; the values are then packed into a HealthStatistics object, serialized with
 * Gson, and sent as either a modify carrying the id or an add. Either success sets RESULT_OK and
 * finishes the screen.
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

public class HealthReportReportDetailAndAgentpActivity extends MvpActivity<HealthReportPresent> implements HealthReportView {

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

    @BindView(R.id.iv_step)
    ImageView ivStep;

    @BindView(R.id.rl_next)
    LinearLayout rlNext;

    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private Context mContext;
    private Unbinder mUnbinder;
    private UserInfoBean user;
    private String id;
    private String courtName;
    private GetStatiscsInfoBean.DataBean dataBean;
    private String cityId;
    private Gson gson;

    private String tbfgs;
    private String xcqzbl;
    private String xcysbl;
    private String xczybl;
    private String jrxzqz;
    private String jrxzys;
    private String jrxzzy;
    /**
     * Defaults to an empty string, but it is overwritten from etNote on every submit before use.
     */
    private String remark = "";

    /**
     * Chooses between modHealthStatistics and addHealth on submit. It becomes true when the Intent
     * carries a non-empty id, or when getStatiscsInfo returns existing data.
     */
    private boolean isMod = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_health_report_detail_and_aget_level);
        mUnbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        user = ContextApplicationLike.getUserInfo(mContext);
        // Grade 0 shows a different step image from every other grade, and that image is the only
        // thing the grade changes on this screen.
        if (user.grade == 0) {
            ivStep.setImageResource(R.drawable.icon_process_second_highest);
        } else {
            ivStep.setImageResource(R.drawable.icon_process_second);
        }
        mContext = this;
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }
        if (intent.hasExtra("courtName")) {
            courtName = intent.getStringExtra("courtName");
            tvCourtTitle.setText(courtName);

        }
        if (intent.hasExtra("cityId")) {
            cityId = intent.getStringExtra("cityId");
            // The lookup passes an empty id, so only cityId identifies the record, and the reply
            // arrives later in getStatiscsInfo.
            mvpPresenter.getStatiscsInfo("", cityId);
        }
        // This check runs after the lookup has started and only reflects the Intent's id. A later
        // getStatiscsInfo reply with data still sets isMod to true, even when this branch set it
        // false.
        if (!TextUtils.isEmpty(id)) {
            isMod = true;
        } else {
            isMod = false;
        }

    }

    @Override
    protected HealthReportPresent createPresenter() {
        return new HealthReportPresent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy run safely when binding never produced an Unbinder.
        if (mUnbinder != null)
            mUnbinder.unbind();
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {

        tbfgs = etTbfgrs.getText().toString();
        xcqzbl = etXcqzbl.getText().toString();
        xcysbl = etXcysbl.getText().toString();
        xczybl = etXczybl.getText().toString();
        jrxzqz = etJrxzqz.getText().toString();
        jrxzys = etJrxzys.getText().toString();
        jrxzzy = etJrxzzy.getText().toString();
        remark = etNote.getText().toString();
        // The checks run in form order and stop at the first empty field, so each tap shows at
        // most one toast. The note is the only optional field. Values stay as text and are never
        // parsed, so any non-empty input, even non-numeric, passes.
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
        // One Gson instance is created on the first submit and reused for later taps.
        if (gson == null) {
            gson = new Gson();
        }

        mHealthStatistics = new HealthStatistics();
        // setSsfy receives cityId, which stays null when the Intent carried no cityId.
        mHealthStatistics.setSsfy(cityId);
        mHealthStatistics.setTbfgs(tbfgs);
        mHealthStatistics.setXcqzbl(xcqzbl);
        mHealthStatistics.setXcysbl(xcysbl);
        mHealthStatistics.setXczybl(xczybl);
        mHealthStatistics.setJrxzqz(jrxzqz);
        mHealthStatistics.setJrxzys(jrxzys);
        mHealthStatistics.setJrxzzy(jrxzzy);
        // A space is appended to the note, so an empty note is sent as " ". For example, "ok" is
        // sent as "ok " and shown again as "ok" after getStatiscsInfo trims it.
        mHealthStatistics.setRemark(remark + " ");
        // In modify mode, the id from the Intent or from the loaded record is attached. In add
        // mode the record is sent without any id.
        if (isMod) {
            mHealthStatistics.setId(id);
            mvpPresenter.modHealthStatistics(gson.toJson(mHealthStatistics));
        } else {
            mvpPresenter.addHealth(gson.toJson(mHealthStatistics));
        }
    }

    /**
     * A new object is built on every submit, so this field only ever holds the latest submitted
     * record.
     */
    private HealthStatistics mHealthStatistics;

    /**
     * This screen only reacts to the add, modify and info callbacks, and the other
     * HealthReportView methods are left empty.
     */
    @Override
    public void getPrefectureInfo(GetPrefectureInfoBean getPrefectureInfoBean) {

    }

    @Override
    public void modHealthStatistics() {
        // setResult and finish are posted through runOnUiThread, so they run on the main thread
        // whatever thread delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void addHealth() {
        // Same ending as a modify: the caller receives RESULT_OK and the screen closes.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void export(ExportDataBean exportDataBean) {

    }

    @Override
    public void expedite() {

    }

    @Override
    public void getStatisticData(GetStatisticDataBean getStatisticDataBean) {

    }

    @Override
    public void getStatiscsInfo(GetStatiscsInfoBean getStatiscsInfoBean) {
        // Null data means no record exists yet for this city, so the form stays empty and the mode
        // set in onCreate holds. Otherwise the loaded id replaces any id from the Intent, and the
        // next submit modifies this record.
        if (getStatiscsInfoBean.getData() != null) {
            dataBean = getStatiscsInfoBean.getData();
            isMod = true;
            id = dataBean.getId();
            etTbfgrs.setText(dataBean.getTbfgs());
            etXcqzbl.setText(dataBean.getXcqzbl());
            etXcysbl.setText(dataBean.getXcysbl());
            etXczybl.setText(dataBean.getXczybl());
            etJrxzqz.setText(dataBean.getJrxzqz());
            etJrxzys.setText(dataBean.getJrxzys());
            etJrxzzy.setText(dataBean.getJrxzzy());
            // trim removes the space that onViewClicked appends to the note before sending.
            etNote.setText("" + dataBean.getRemark().trim());
        }

    }
}
