/*
 * Shows a daily health report form made of four yes/no radio groups plus a free-text field, and
 * submits it as JSON. An empty "id" extra means a new report posted to the add endpoint. A
 * non-empty id first loads the stored report into the form and switches the target to the update
 * endpoint. Each radio group's listener writes its answer into the shared helthInfoBean, and
 * updateUi fills the same bean from the server, so submit sends whatever that bean holds at that
 * moment. Submitting is allowed only before 16:00:00 local time, and a successful post shows a
 * confirmation panel and closes the screen three seconds later.
 */
package com.sylavex.topline.mvp.health;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.activitys.MyHealthRecordActivity;
import com.sylavex.topline.beans.HealthInfoBean;
import com.sylavex.topline.beans.HealthReportContentBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 健康填报主界面
 */
public class HealthReportContentActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rb_sfqz_y)
    RadioButton rbSfqzY;
    @BindView(R.id.rb_sfqz_n)
    RadioButton rbSfqzN;
    @BindView(R.id.rg_sfqz)
    RadioGroup rgSfqz;
    @BindView(R.id.rb_jrjk_y)
    RadioButton rbJrjkY;
    @BindView(R.id.rb_jrjk_n)
    RadioButton rbJrjkN;
    @BindView(R.id.rg_jrjk)
    RadioGroup rgJrjk;
    @BindView(R.id.rb_sfjc_y)
    RadioButton rbSfjcY;
    @BindView(R.id.rb_sfjc_n)
    RadioButton rbSfjcN;
    @BindView(R.id.rg_sfjc)
    RadioGroup rgSfjc;
    @BindView(R.id.rb_szxq_y)
    RadioButton rbSzxqY;
    @BindView(R.id.rb_szxq_n)
    RadioButton rbSzxqN;
    @BindView(R.id.rg_szxq)
    RadioGroup rgSzxq;
    @BindView(R.id.tv_put)
    TextView tvPut;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_ok_time)
    TextView tvOkTime;
    @BindView(R.id.tv_my_health)
    TextView tvMyHealth;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder mUnbinder;
    /**
     * Holds the answers sent on submit; written by the radio listeners in initRG and by updateUi.
     */
    private HealthInfoBean helthInfoBean;
    /**
     * Report id from the launching intent; an empty value means a new report and also decides
     * whether leaving asks for confirmation.
     */
    private String id;
    /**
     * Holds today's date after onCreate, then is overwritten with the HH:mm:ss time on each submit
     * attempt, and that time is what the success panel shows.
     */
    private String curTime;
    /**
     * Submit endpoint: the add URL by default, replaced by the update URL when an existing report
     * is being edited.
     */
    private String url;
    /**
     * Created on the first submit and reused for later ones.
     */
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_report_content_activity);
        id = getIntent().getStringExtra("id");
        // Binding has to come before tvTime.setText and initRG, which use the bound views.
        mUnbinder = ButterKnife.bind(this);
        url = Constants.ADD_HEALTH_CONTENT;
        helthInfoBean = new HealthInfoBean();
        // For an existing report, the bean also carries the id so the update request addresses
        // that record.
        if (!id.equals("")) {
            loadHealthContent(id);
            helthInfoBean.setId(id);
            url = Constants.UPDATE_HEALTH_CONTENT;
        }
        // Today's date in year-month-day form, shown in tvTime.
        this.curTime = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        tvTime.setText(curTime);
        initRG();
    }

    /**
     * Each listener maps the checked child position to a value: position 0, the first button,
     * gives "Y" (or "0" for the health group), and any other position gives "N" (or "1"). When the
     * id matches no child, indexOfChild returns -1, an empty string is stored, and submit then
     * treats that answer as missing.
     */
    private void initRG() {
        rgSfqz.setOnCheckedChangeListener((radioGroup, i) -> {
            String isirqM = "";
            int temp = radioGroup.indexOfChild(radioGroup.findViewById(i));
            if (temp != -1) {
                if (temp == 0) {
                    isirqM = "Y";
                } else {
                    isirqM = "N";
                }
            }
            helthInfoBean.setIsQueren(isirqM);
        });

        rgSzxq.setOnCheckedChangeListener((radioGroup, i) -> {
            String isirqM = "";
            int temp = radioGroup.indexOfChild(radioGroup.findViewById(i));
            if (temp != -1) {
                if (temp == 0) {
                    isirqM = "Y";
                } else {
                    isirqM = "N";
                }
            }

            helthInfoBean.setIsChuxian(isirqM);
        });
        // Health status uses "0" for the first option and "1" otherwise, matching updateUi, which
        // checks rb_jrjk_y only when the stored value is "0".
        rgJrjk.setOnCheckedChangeListener((radioGroup, i) -> {
            String isirqM = "";
            int temp = radioGroup.indexOfChild(radioGroup.findViewById(i));
            if (temp != -1) {
                if (temp == 0) {
                    isirqM = "0";
                } else {
                    isirqM = "1";
                }
            }

            helthInfoBean.setHealthStatus(isirqM);
        });
        rgSfjc.setOnCheckedChangeListener((radioGroup, i) -> {
            String isirqM = "";
            int temp = radioGroup.indexOfChild(radioGroup.findViewById(i));
            if (temp != -1) {
                if (temp == 0) {
                    isirqM = "Y";
                } else {
                    isirqM = "N";
                }
            }

            helthInfoBean.setIsJiechu(isirqM);
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        createDialog();
    }

    /**
     * Existing reports close at once; only a new, unsent report asks for confirmation before
     * leaving. Both the back icon and the hardware back key lead here.
     */
    private void createDialog() {
        if(!id.equals("")){
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage("您还未进行今日健康填报，是否确认离开？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    // Choosing "否" only dismisses the dialog and keeps the form open.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    @OnClick(R.id.tv_my_health)
    public void onMyHealthClicked() {
        Intent intent = new Intent(this,MyHealthRecordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_put)
    public void onPutClicked() {
        // Both times are parsed with the same HH:mm:ss pattern, so they share one calendar day and
        // before() compares only the time of day. For example, 15:59:59 is submitted, while
        // 16:00:00 gets the deadline toast.
        SimpleDateFormat dfN = new SimpleDateFormat("HH:mm:ss");
        curTime = dfN.format(Calendar.getInstance().getTime());

        Date nowTime = null, endTime = null;
        try {
            endTime = dfN.parse("16:00:00");
            nowTime = dfN.parse(curTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (nowTime.before(endTime)) {
            putHealthContent();
        } else {
            CustomToast.showToast("已经超过修改时间");
        }
    }

    /**
     * Fetches the stored report by id. A non-null result is copied into the bean and the radio
     * groups by updateUi, and the progress dialog is dismissed on both success and failure.
     */
    void loadHealthContent(String id){
        HashMap<String, String> map = new HashMap<>();
        map.put("id",""+id);
        HttpWorkUtils.getInstance().post(Constants.GET_HEALTH_CONTENT, map, new BeanCallBack<HealthReportContentBean>() {
            @Override
            public void onSuccess(HealthReportContentBean result) {
                dismissDialog();
                if(result!=null){
                    updateUi(result);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                dismissDialog();
            }
        }, HealthReportContentBean.class);
    }

    /**
     * All four answers must be non-empty, and the text field is required only when the isChuxian
     * answer is "Y". Because the OR short-circuits, equals is reached only after isEmpty has ruled
     * out null for that value.
     */
    void putHealthContent() {
        if(TextUtils.isEmpty(helthInfoBean.getHealthStatus())||TextUtils.isEmpty(helthInfoBean.getIsQueren())||
                TextUtils.isEmpty(helthInfoBean.getIsChuxian())||TextUtils.isEmpty(helthInfoBean.getIsJiechu())||
                (helthInfoBean.getIsChuxian().equals("Y")&&TextUtils.isEmpty(etContent.getText().toString()))){
            CustomToast.showToast("内容填写不完整");
            return;
        }

        // The text is copied even when it is optional, so whatever the field holds is sent.
        String content = etContent.getText().toString();
        helthInfoBean.setContent(content);
        // The progress dialog shown here is dismissed in both callbacks.
        showDialog();
        if (gson == null) {
            gson = new Gson();
        }
        HttpWorkUtils.getInstance().postJson(url, gson.toJson(helthInfoBean), new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean result) {
                dismissDialog();
                // On success the form is hidden and the ll_ok panel shows the submit time.
                title.setText("提交成功");
                scrollview.setVisibility(View.GONE);
                tvOkTime.setText(curTime);
                llOk.setVisibility(View.VISIBLE);
                // Waits three seconds so the confirmation stays visible, then returns RESULT_OK to
                // the caller and closes.
                new Thread(()->{
                    try {
                        Thread.sleep(3000);
                        setResult(RESULT_OK);
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }).start();
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                dismissDialog();
                // Only this one server message becomes a toast; any other failure just closes the
                // progress dialog.
                if(error.errorMessage.equals("今日已填报")){
                    CustomToast.showToast("今日已填报");
                }
            }
        }, GetBaseBean.class);
    }

    /**
     * Copies the five stored values into the bean, then checks the matching radio buttons. Any
     * value other than "Y" (or "0" for health status) selects the second button. Each check call
     * fires the listener from initRG, which re-derives the bean value from the checked position.
     */
    private void updateUi(HealthReportContentBean result) {
        String isirqM = result.getData().getIsQueren();
        String isirXM = result.getData().getIsChuxian();
        String issjcM = result.getData().getIsJiechu();
        String healthStatus = result.getData().getHealthStatus();
        String content = result.getData().getContent();
        if(content==null){
            content = "";
        }

        helthInfoBean.setIsJiechu(issjcM);
        helthInfoBean.setHealthStatus(healthStatus);
        helthInfoBean.setIsChuxian(isirXM);
        helthInfoBean.setIsQueren(isirqM);
        helthInfoBean.setContent(content);

        //今日是否是确认人
        if (isirqM.equals("Y")) {
            rgSfqz.check(R.id.rb_sfqz_y);
        } else {
            rgSfqz.check(R.id.rb_sfqz_n);
        }

        if (isirXM.equals("Y")) {
            rgSzxq.check(R.id.rb_szxq_y);
            // The text is put back into the field only for a "Y" answer, but the bean keeps the
            // stored content either way.
            etContent.setText(content);
        } else {
            rgSzxq.check(R.id.rb_szxq_n);
        }
        if (issjcM.equals("Y")) {
            rgSfjc.check(R.id.rb_sfjc_y);
        } else {
            rgSfjc.check(R.id.rb_sfjc_n);
        }
        //今日是否健康
        if(healthStatus.equals("0")){
            rgJrjk.check(R.id.rb_jrjk_y);
        }else{
            rgJrjk.check(R.id.rb_jrjk_n);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Sends the back key through the same confirmation as the back icon; returning true stops the
     * default finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            createDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
