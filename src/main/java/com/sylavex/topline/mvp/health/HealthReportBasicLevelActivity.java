/*
 * Lets a user enter a court's daily health figures in eight text fields and submit them through
 * the presenter. On creation it asks the presenter for the record already stored under the user's
 * unit code. If one comes back, getStatiscsInfo fills the fields, keeps the record's id and sets
 * isMod, so the commit button then sends an update instead of a new record. Pressing commit reads
 * every field, stops at the first of the seven required fields that is empty, copies the values
 * into one HealthStatistics object and sends it as JSON. Presenter callbacks change the button
 * text on the UI thread, and touching any field resets that text to the submit label.
 */
package com.sylavex.topline.mvp.health;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
import com.sylavex.topline.mvp.health.bean.HealthStatiscsInfo;
import com.sylavex.topline.mvp.health.bean.HealthStatistics;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 基层上报
 */
public class HealthReportBasicLevelActivity extends MvpActivity<HealthReportPresent> implements HealthReportView {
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
    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.rl_next)
    LinearLayout rlNext;
    /**
     * Kept so onDestroy can release the bound views.
     */
    private Unbinder mUnbinder;
    private Context mContext;
    private UserInfoBean user;
    private String tbfgs;
    private String xcqzbl;
    private String xcysbl;
    private String xczybl;
    private String jrxzqz;
    private String jrxzys;
    private String jrxzzy;
    /**
     * Assigned only in onViewClicked, from the note field.
     */
    private String remark="";
    /**
     * Set only when getStatiscsInfo finds a stored record; attached to the object only on updates.
     */
    private String id="";
    /**
     * Starts false and is set true only in getStatiscsInfo, so once a record has loaded, every
     * later commit is an update for the life of this activity.
     */
    private boolean isMod=false;
    private GetStatiscsInfoBean.DataBean dataBean;
    /**
     * One object reused by every commit; each commit overwrites its fields before it is
     * serialised.
     */
    private HealthStatistics mHealthStatistics ;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_report_basic_level);
        // Must run before any bound field is used, since the fields below stay null until the
        // binding assigns them.
        mUnbinder = ButterKnife.bind(this);
        this.topview.setFinishActivity(this);
        mContext = this;
        mHealthStatistics= new HealthStatistics();
        user= ContextApplicationLike.getUserInfo(mContext);
        // Concatenating with an empty string ensures setText receives a String, even when
        // courtName is not one.
        tvCourtTitle.setText(user.courtName+"");

        //定义日期输出格式
        Date date=new Date();
        // The second pattern keeps the time part as literal text, so at 14:05:30 the start string
        // ends in 00:00:00 and the end string ends in 14:05:30.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        String StartTime = simpleDateFormat1.format(date);
        String EndTime=simpleDateFormat.format(date);
        HealthStatiscsInfo healthStatiscsInfo = new HealthStatiscsInfo();
        healthStatiscsInfo.setSsfy(user.unit_code);
        healthStatiscsInfo.setStartTime(StartTime);
        healthStatiscsInfo.setEndTime(EndTime);
        gson=new Gson();
        // The reply arrives in getStatiscsInfo, which decides whether a commit adds or updates.
        mvpPresenter.getStatiscsInfo("",user.unit_code);
        // Installed after binding because the listeners are set on the bound EditText fields.
        isEdit();
    }

    @Override
    protected HealthReportPresent createPresenter() {
        // The presenter receives this activity as its view, so its results come back through the
        // callbacks below.
        return new HealthReportPresent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void expedite() {

    }

    @Override
    public void addHealth() {
        // Views may only be changed on the main thread; runOnUiThread runs the block at once if
        // already there, otherwise posts it.
        HealthReportBasicLevelActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvCommit.setText("上报成功");
                CustomToast.showToast("上报成功");
                // Reload the saved record so its id is known and the next commit updates it.
                mvpPresenter.getStatiscsInfo("",user.unit_code);
            }
        });
    }

    @Override
    public void modHealthStatistics() {
        // No reload here: the id was already known, which is what made this an update.
        HealthReportBasicLevelActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvCommit.setText("上报成功");
                CustomToast.showToast("上报成功");
            }
        });
    }

    @Override
    public void getStatiscsInfo(GetStatiscsInfoBean getStatiscsInfoBean) {
        // Null data means no record yet, so the fields stay empty and isMod stays false, leaving
        // the next commit as an add.
        if (getStatiscsInfoBean.getData()!=null){
            dataBean= getStatiscsInfoBean.getData();
            isMod=true;
            id=dataBean.getId();
            etTbfgrs.setText(dataBean.getTbfgs());
            etXcqzbl.setText(dataBean.getXcqzbl());
            etXcysbl.setText(dataBean.getXcysbl());
            etXczybl.setText(dataBean.getXczybl());
            etJrxzqz.setText(dataBean.getJrxzqz());
            etJrxzys.setText(dataBean.getJrxzys());
            etJrxzzy.setText(dataBean.getJrxzzy());
            // trim() removes the trailing space that onViewClicked appends to every remark before
            // sending.
            etNote.setText(""+dataBean.getRemark().trim());
        }
    }

    @Override
    public void export(ExportDataBean exportDataBean) {

    }

    @Override
    public void getStatisticData(GetStatisticDataBean getStatisticDataBean) {

    }

    @Override
    public void getPrefectureInfo(GetPrefectureInfoBean getPrefectureInfoBean) {

    }

    /**
     * Reached through the binding's debouncing click listener on the commit view.
     */
    @OnClick(R.id.tv_commit)
    public void onViewClicked() {

        tbfgs=etTbfgrs.getText().toString();
        xcqzbl=etXcqzbl.getText().toString();
        xcysbl=etXcysbl.getText().toString();
        xczybl=etXczybl.getText().toString();
        jrxzqz=etJrxzqz.getText().toString();
        jrxzys=etJrxzys.getText().toString();
        jrxzzy=etJrxzzy.getText().toString();
        remark=etNote.getText().toString();

        // Each check returns at once, so only the first empty field is reported; if the first and
        // fourth are both empty, only the first prompt shows. Only emptiness is tested, so any
        // non-empty text, such as "0", passes. The note is not checked.
        if (TextUtils.isEmpty(tbfgs)){
            CustomToast.showToastMultipleClicks("请填写法官人数");
            return;
        }
        if (TextUtils.isEmpty(xcqzbl)){
            CustomToast.showToastMultipleClicks("请填写现存确诊病例");
            return;
        }
        if (TextUtils.isEmpty(xcysbl)){
            CustomToast.showToastMultipleClicks("请填写现存疑似病例");
            return;
        }
        if (TextUtils.isEmpty(xczybl)){
            CustomToast.showToastMultipleClicks("请填写现存治愈病例");
            return;
        }

        if (TextUtils.isEmpty(jrxzqz)){
            CustomToast.showToastMultipleClicks("请填写今日新增确诊");
            return;
        }
        if (TextUtils.isEmpty(jrxzys)){
            CustomToast.showToastMultipleClicks("请填写今日新增疑似");
            return;
        }
        if (TextUtils.isEmpty(jrxzzy)){
            CustomToast.showToastMultipleClicks("请填写今日新增治愈");
            return;
        }
        // Recreates the serializer if it is missing, so the toJson calls below have one to use.
        if (gson==null){
            gson=new Gson();
        }
        // Uses the same unit code that onCreate used to load the stored record.
        mHealthStatistics.setSsfy(user.unit_code);
        mHealthStatistics.setTbfgs(tbfgs);
        mHealthStatistics.setXcqzbl(xcqzbl);
        mHealthStatistics.setXcysbl(xcysbl);
        mHealthStatistics.setXczybl(xczybl);
        mHealthStatistics.setJrxzqz(jrxzqz);
        mHealthStatistics.setJrxzys(jrxzys);
        mHealthStatistics.setJrxzzy(jrxzzy);
        // A blank note is sent as a single space, so "" becomes " ".
        mHealthStatistics.setRemark(remark+" ");
        // With isMod the stored id is attached and the JSON is sent as an update; otherwise it is
        // sent as an add, whose success callback reloads the record so that later commits take
        // this branch.
        if (isMod){
            mHealthStatistics.setId(id);
            mvpPresenter.modHealthStatistics(gson.toJson(mHealthStatistics));
        }else {
            mvpPresenter.addHealth(gson.toJson(mHealthStatistics));
        }

    }
    /**
     * After a success label has been shown, touching any of the eight fields sets the commit view
     * back to the submit label. Every listener returns false, so the EditText still handles the
     * touch itself (focus, cursor and keyboard).
     */
    private   void isEdit(){
        etJrxzzy
                .setOnTouchListener(new View.OnTouchListener()
                {

                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent)
                    {
                        tvCommit.setText("上报");
                        return false;
                    }
                });
        etJrxzys
                .setOnTouchListener(new View.OnTouchListener()
                {

                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent)
                    {
                        tvCommit.setText("上报");
                        return false;
                    }
                });
        etJrxzqz
                .setOnTouchListener(new View.OnTouchListener()
                {

                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent)
                    {
                        tvCommit.setText("上报");
                        return false;
                    }
                });
        etXczybl
                .setOnTouchListener(new View.OnTouchListener()
                {

                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent)
                    {
                        tvCommit.setText("上报");
                        return false;
                    }
                });
        etXcysbl
                .setOnTouchListener(new View.OnTouchListener()
                {

                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent)
                    {
                        tvCommit.setText("上报");
                        return false;
                    }
                });
        etXcqzbl
                .setOnTouchListener(new View.OnTouchListener()
                {

                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent)
                    {
                        tvCommit.setText("上报");
                        return false;
                    }
                });

        etNote
                .setOnTouchListener(new View.OnTouchListener()
                {

                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent)
                    {
                        tvCommit.setText("上报");
                        return false;
                    }
                });
        etTbfgrs
                .setOnTouchListener(new View.OnTouchListener()
                {

                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent)
                    {
                        tvCommit.setText("上报");
                        return false;
                    }
                });
    }
}
