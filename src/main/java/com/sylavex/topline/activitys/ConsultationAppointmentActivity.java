/*
 * Screen for booking a consultation meeting: the user enters a name and content, picks a start
 * time, an optional case number and a duration from a spinner, and adds participants from a picker
 * activity. A commit click, throttled to one per 3 seconds, validates the form into a
 * ConsultationAppointmentPostBean kept in the bean field and then asks the presenter to check the
 * participant login names through getUserDisplay. setUserDisplay either shows the returned message
 * or submits the stored bean with consultation. On success the consultation callback posts an
 * EventBus event and finishes with RESULT_OK. mExperts is the participant list shared by the
 * picker result handler, the row delete handler and the adapter.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.viewInter.ConsultationAppointmentView;
import com.sylavex.topline.adapters.ConsultationApointmentExpertAdapter;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.beans.ExpertBean;
import com.sylavex.topline.beans.SuccessAppointMeetEventBusBean;
import com.sylavex.topline.model.bean.ConsultationAppointmentBean;
import com.sylavex.topline.model.bean.ConsultationAppointmentPostBean;
import com.sylavex.topline.mvp.experlist.NewAddExpertListActivity;
import com.sylavex.topline.mvp.mainFragment.LoginStateBean;
import com.sylavex.topline.mvp.utilFragment.SpinnerAdapter;
import com.sylavex.topline.presenter.ConsultationAppointmentPresenter;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.CommandLine.CommandLineBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.view.MyListView;
import com.sylavex.topline.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ConsultationAppointmentActivity extends MvpActivity<ConsultationAppointmentPresenter>
        implements ConsultationAppointmentView, View.OnClickListener {
    /**
     * Log tag, used when a returned expert is found to be already in the list.
     */
    private static final String TAG = "ConsultationAppointment";
    @BindView(R.id.et_appoint_name)
    EditText etAppointName;
    @BindView(R.id.commit_appointment)
    TextView commitAppointment;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_caseno)
    TextView tv_caseno;
    @BindView(R.id.expert_name)
    TextView expert_name;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.list)
    MyListView list;
    @BindView(R.id.meeting_content)
    EditText meeting_content;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.sp_loan_time)
    Spinner sp_loan_time;
    @BindView(R.id.tv_consultation_ah)
    TextView tv_consultation_ah;
    @BindView(R.id.tv_select_case)
    TextView tvSelectCase;
    /**
     * Participants chosen so far; handed to the picker, merged with its results by id, shrunk by
     * onClick when a row is deleted, and pushed into mAdapter after each change.
     */
    ArrayList<ExpertBean> mExperts = new ArrayList<>();
    ConsultationApointmentExpertAdapter mAdapter;
    /**
     * Request code for the expert picker; the two case pickers use request codes 0 and 23.
     */
    public static final int GET_EXPERT = 1;
    private List<String> loanTimeDat;
    private SpinnerAdapter loanAdapter;
    public static final int TYPE_START = 0;
    public static final int TYPE_END = 1;
    /**
     * shichang is the 1-based position of the duration spinner as text; ah and ajbs come from the
     * launching Intent or from a case picker result.
     */
    String shichang, ah, ajbs;
    /**
     * The request built by commit_appointment, kept so that setUserDisplay can submit it once the
     * name check answers.
     */
    private ConsultationAppointmentPostBean bean;

    /**
     * 取消
     */
    @OnClick(R.id.cancel)
    void cancel() {
        finish();
    }

    /**
     * 提交
     */
    void commit_appointment() {
        // A fresh request is built on each attempt, and every validation failure returns before
        // the presenter is called.
        bean = new ConsultationAppointmentPostBean();
        bean.content = meeting_content.getText().toString();
        bean.conferencename = etAppointName.getText().toString();
        if (TextUtils.isEmpty(bean.conferencename)) {
            AvToast.makeText(this, "会议名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(bean.content)) {
            AvToast.makeText(this, "会议内容不能空");
            return;
        }
        // With no time chosen, the start time falls back to now plus 10 minutes in the same format
        // the picker writes, e.g. a commit at 14:05 gives 14:15.
        String starTime = tv_start_time.getText().toString();
        if (TextUtils.isEmpty(starTime)){ //没有选择时间
            SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date=new Date();
            Date result = new Date(date.getTime()+10*60*1000);//将当前时间加上10分钟
            starTime = format.format(result);
            bean.starttime = starTime;

        } else
            bean.starttime = tv_start_time.getText().toString();
        // Seconds are appended before the text is turned into a time that is compared with
        // System.currentTimeMillis.
        long startTime = Util.getTime(starTime  + ":00");
        long now = System.currentTimeMillis();//当前时间
        PLog.i("manny","startTime:"+startTime +"now:"+now);

        // Past start times are rejected; since onCreate pre-fills now plus 10 minutes, a form left
        // open longer than that without picking a time fails here.
        if (now>startTime){
            AvToast.makeText(this,"请选择正确的会议时间");
            return;
        }

        // With no participants only a toast is shown; the rest of the method sits in the else
        // branch, so nothing is sent.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            AvToast.makeText(this, "请添加参会人员");
        } else {
            int count = mAdapter.getCount();
            // More than 200 participants are rejected before any strings are built.
            if (count>200){
                AvToast.makeText(this, "会议预约最多支持200人在线");
                return;
            }
            // ids collects participant ids for the request; namess collects login names, starting
            // with the current user, for the getUserDisplay check only.
            StringBuilder ids = new StringBuilder();
            StringBuilder namess = new StringBuilder();
            String name = AESSPUtils.getString(Constants.USERNAME, "");
            String ordered_court = AESSPUtils.getString(Constants.GET_COURT_ID, "");
            // 法院编号为"0"时只用登录名，否则以法院编号作前缀
            if ("0".equals(ordered_court)) {
                namess.append(name);
                namess.append(",");
            } else {
                namess.append(ordered_court).append(name);
                namess.append(",");
            }

            // Each participant adds its id, and its login name prefixed by its court code unless
            // that code is "0"; e.g. court "12" and name "abc" add "12abc,", court "0" adds
            // "abc,".
            for (int i = 0; i < count; i++) {
                ExpertBean b = mAdapter.getItem(i);
                ids.append(b.id);
                ids.append(",");
                if ("0".equals(b.courtcode)) {
                    namess.append(b.loginName);
                    namess.append(",");
                } else {
                    namess.append(b.courtcode).append(b.loginName);
                    namess.append(",");
                }

            }
            // Drops the trailing separator, e.g. "5,7," becomes "5,7"; both strings are non-empty
            // here because count is at least 1.
            if (ids.toString().endsWith(",")) {
                ids.deleteCharAt(ids.length() - 1);
            }
            if (namess.toString().endsWith(",")) {
                namess.deleteCharAt(namess.length() - 1);
            }
            bean.invitedusers = ids.toString();
            // vcaseno stays null when no case has been chosen.
            if (ah != null) {
                bean.vcaseno = ah;
            } else {
                bean.vcaseno = null;
            }

            bean.ajbs = ajbs;
            bean.shichang = shichang;
            // The request is not sent here; the presenter answers through setUserDisplay, which
            // submits this.bean.
            mvpPresenter.getUserDisplay(namess.toString());
        }

    }

    /**
     * 添加专家
     */
    @OnClick(R.id.add_expert)
    void addExpert() {
        // The current list goes to the picker so it can show who is already chosen; its result
        // comes back to onActivityResult under GET_EXPERT.
        Intent intent = new Intent(this, NewAddExpertListActivity.class);
        if (mExperts != null) {
            intent.putExtra("experts", mExperts);
        }
        intent.putExtra("type", "1");
        startActivityForResult(intent, GET_EXPERT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker leaves the form unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == GET_EXPERT) {
                try {
                    // Each returned expert is added only if no entry with the same id exists, so
                    // picking someone twice keeps one row; any exception here, such as from
                    // missing data, is caught and printed.
                    ArrayList<ExpertBean> beans = data.getParcelableArrayListExtra("experts");
                    for (ExpertBean bean : beans) {
                        boolean isHave = false;
                        if (mExperts != null) {
                            for (ExpertBean e : mExperts) {
                                if (e.id.equals(bean.id)) {
                                    PLog.i(TAG, "expertBean id= " + e.id);
                                    isHave = true;
                                }
                            }
                            if (!isHave) {
                                mExperts.add(bean);
                            }
                        }
                    }
                    if (mExperts != null) {
                        // The adapter is refilled from the merged mExperts list and redrawn.
                        mAdapter.addHolders(mExperts, true);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 0 && resultCode == RESULT_OK) {
                try {
                    if (data != null && data.hasExtra("caseBean")) {
                        CaseBean caseBean = data.getParcelableExtra("caseBean");
                        ah = caseBean.ah;
                        ajbs = caseBean.ajbs;
                        tv_consultation_ah.setText(caseBean.ah);
                        if (TextUtils.isEmpty(etAppointName.getText())){
                            etAppointName.setText(caseBean.ah+"会议");
                        }
                        etAppointName.setSelection(etAppointName.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 23 && resultCode == RESULT_OK) {
                try {
                    if (data != null && data.hasExtra("caseBean")) {
                        CaseBean caseBean = data.getParcelableExtra("caseBean");
                        ah = caseBean.ah;
                        ajbs = caseBean.ajbs;
                        tv_consultation_ah.setText(caseBean.ah);
                        etAppointName.setText(caseBean.ah + "会议");
                        etAppointName.setSelection(etAppointName.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 选择时间
     */
    @OnClick(R.id.tv_start_time)
    void select_startTime() {
        selectTime();

    }


    @OnClick(R.id.tv_consultation_ah)
    void tv_consultation_ah() {
        // Opens the case search with request code 0, handled in onActivityResult.
        Intent intent = new Intent(this, CaseNumberSearchActivity.class);
        intent.putExtra("add_case_show", true);
        intent.putExtra("isToMeasue", false);
        intent.putExtra("select_type", "ONE_select");
        startActivityForResult(intent, 0);
    }

    /**
     * 展开时间选择器
     */
    private void selectTime() {
        //时间选择器
        if (SoftKeyboardUtils.isSoftShowing(ConsultationAppointmentActivity.this)) {
            // The soft keyboard is hidden before the picker is shown.
            SoftKeyboardUtils.hideSoftKeyboard(ConsultationAppointmentActivity.this);
        }
        // The picker opens on the current time and shows year to minute, writing the choice in the
        // same format commit_appointment parses.
        Calendar selectedDate = java.util.Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2200, 12, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_start_time.setText(DateUtil.getTime(date,"yyyy-MM-dd HH:mm"));
            }
        })
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, true, true, false}) //只展示年月日时分，秒不展示
                .build();
        pvTime.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consultation_appointment_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);

        // The start field is pre-filled with now plus 10 minutes, the same default
        // commit_appointment uses when the field is empty.
        SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date=new Date();
        Date result = new Date(date.getTime()+10*60*1000);//将当前时间加上10分钟
        String starTime = format.format(result);
        tv_start_time.setText(starTime);

        AppUtils.editTextViewSmooth(etAppointName, R.id.et_appoint_name);
        initView();
        init();

        // throttleFirst passes the first click in each 3-second window to commit_appointment and
        // drops the others, so a double tap cannot start two bookings.
        addDisposable(RxView.clicks(commitAppointment)
                .throttleFirst(3, TimeUnit.SECONDS) //重复点击的阈值为3S
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    commit_appointment();
                }));
    }

    private void init() {
        // Duration options come from a string array resource; the listener stores the position
        // plus one, e.g. the first entry gives shichang "1".
        loanTimeDat = Arrays.asList(this.getResources()
                .getStringArray(R.array.consultaion_time));
        loanAdapter = new SpinnerAdapter(this,
                R.layout.spinner_item,  //xml布局（主要）
                R.id.tvCateItem,  //xml布局（次要）
                loanTimeDat);
        sp_loan_time.setAdapter(loanAdapter);
        //添加事件Spinner事件监听
        sp_loan_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                shichang = String.valueOf(position + 1);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initView() {
        // When launched with an "ah" extra the case is preset and the meeting name pre-filled;
        // otherwise the case field shows a hint text.
        Intent intent = this.getIntent();
        if (intent.getStringExtra("ah") != null) {
            ah = intent.getStringExtra("ah");
            ajbs = intent.getStringExtra("ajbs");
            tv_consultation_ah.setText(intent.getStringExtra("ah"));
            etAppointName.setText(intent.getStringExtra("ah")+"会议");
            etAppointName.setSelection(etAppointName.length());
        }else{
            tv_consultation_ah.setText("选填案号");
        }
        topview.setFinishActivity(this);
        // The adapter is bound to the list with this activity as its delete listener, so row
        // deletions arrive in onClick.
        mAdapter = new ConsultationApointmentExpertAdapter(this, 0);
        mAdapter.initializedSetters(list);
        mAdapter.setOnDelItem(this);
    }

    @OnClick(R.id.tv_select_case)
    public void onSelectCase() {
        // Opens the case search with request code 23, handled in onActivityResult.
        Intent intent = new Intent(this, CaseNumberSearchActivity.class);
        intent.putExtra("add_case_show", true);
        intent.putExtra("isToMeasue", false);
        intent.putExtra("select_type", CaseNumberSearchActivity.class);
        startActivityForResult(intent, 23);
    }

    @Override
    protected ConsultationAppointmentPresenter createPresenter() {
        return new ConsultationAppointmentPresenter(this);
    }

    /**
     * 预约会议
     */
    @Override
    public void consultation(boolean isSuccess, String showMessage, GetBaseBean result) {
        // The result is handled through runOnUiThread, so the dialog and toasts are touched on the
        // main thread whatever thread the presenter calls from.
        runOnUiThread(new Runnable() {
            private SuccessAppointMeetEventBusBean successAppointMeetEventBusBean;

            @Override
            public void run() {
                disDialog();
                // Success needs a non-null result with iserror false; then a success event is
                // posted, RESULT_OK set and the screen closed; otherwise a failure toast leaves
                // the form open for another try.
                if (result != null && !result.iserror) {
                    AvToast.makeText(ConsultationAppointmentActivity.this, "预约成功");
                    successAppointMeetEventBusBean = new SuccessAppointMeetEventBusBean();
                    successAppointMeetEventBusBean.setSuccess(true);
                    EventBus.getDefault().post(successAppointMeetEventBusBean);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    AvToast.makeText(ConsultationAppointmentActivity.this, "预约失败");
                }
            }
        });
    }

    @Override
    public void getMyConsultation(boolean isOk, String msg, ArrayList<ConsultationAppointmentBean> beanArrayList) {
        // Both outcomes show the message as it is.
        if (isOk) {
            AvToast.makeText(ConsultationAppointmentActivity.this, msg);
        } else {
            AvToast.makeText(ConsultationAppointmentActivity.this, msg);
        }
    }

    @Override
    public void cancelAppointment(boolean isOk, String msg) {
        if (isOk) {
            AvToast.makeText(ConsultationAppointmentActivity.this, msg);
        } else {
            AvToast.makeText(ConsultationAppointmentActivity.this, msg);
        }
    }

    @Override
    public void setUserDisplay(LoginStateBean bean) {
        // When isData is true the returned message is shown and the booking stops; otherwise the
        // bean built by commit_appointment is submitted.
        if (bean.isData()) {
            CustomToast.showToast(bean.message);
        } else {
            mvpPresenter.consultation(this.bean);
        }
    }

    @Override
    public void createImmediatelyMeeting(List<CommandLineBean> bean) {

    }

    @Override
    public void onClick(View v) {
        // Rows tag their delete views with an Integer position; the entry at that position is
        // removed and the adapter refilled, and any exception from this is swallowed.
        if (v.getTag() != null && v.getTag() instanceof Integer) {
            int position = (int) v.getTag();
            if (mExperts.size() >= position) {
                try {
                    mExperts.remove(position);
                    mAdapter.addHolders(mExperts, true);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        }
    }
}
