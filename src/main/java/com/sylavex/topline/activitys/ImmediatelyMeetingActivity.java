/*
 * Builds an instant meeting from a name, content and a list of participants. The name can be
 * prefilled from an "ah" extra or from a case chosen in CaseNumberSearchActivity. Experts come
 * from NewAddExpertListActivity and are merged into mExperts without duplicate ids before the
 * adapter shows them. Commit checks the input and builds two comma lists: expert ids, and login
 * names prefixed with court codes. The name list goes to presenter.getUserDisplay, and its reply
 * in setUserDisplay either shows a message or creates the meeting with the stored id list.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.viewInter.ConsultationAppointmentView;
import com.sylavex.topline.adapters.ConsultationApointmentExpertAdapter;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.beans.ExpertBean;
import com.sylavex.topline.model.bean.ConsultationAppointmentBean;
import com.sylavex.topline.mvp.experlist.NewAddExpertListActivity;
import com.sylavex.topline.mvp.mainFragment.LoginStateBean;
import com.sylavex.topline.presenter.ConsultationAppointmentPresenter;
import com.sylavex.topline.utils.CommandLine.CommandLineBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.MyListView;
import com.sylavex.topline.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 新建即时会议页面
 */
public class ImmediatelyMeetingActivity extends MvpActivity<ConsultationAppointmentPresenter>
        implements ConsultationAppointmentView,
        View.OnClickListener
{

    /**
     * Log tag used with PLog.
     */
    private static final String TAG = "ImmediatelyMeetingActiv";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.expert_name)
    TextView expertName;
    @BindView(R.id.add_expert)
    TextView addExpert;
    @BindView(R.id.tv_select_case)
    TextView tvSelectCase;
    @BindView(R.id.icon_time)
    ImageView iconTime;
    @BindView(R.id.et_appoint_name)
    EditText etAppointName;
    @BindView(R.id.meeting_content)
    EditText meetingContent;
    @BindView(R.id.list)
    MyListView list;
    /**
     * Not bound by id; it is created in initView, and commit reads participants from it rather
     * than from mExperts.
     */
    ConsultationApointmentExpertAdapter mAdapter;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.commit_appointment)
    TextView commitAppointment;
    @BindView(R.id.gridview)
    GridView gridview;

    /**
     * Case values taken from the starting intent or from the case picker result.
     */
    String ajbs, ah;
    ArrayList<ExpertBean> mExperts = new ArrayList<>();
    private String appointName, appointContent;
    /**
     * Filled by commit_appointment and read by setUserDisplay, so the presenter reply must follow
     * a commit.
     */
    private StringBuilder sb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.immediately_appointment_layout);
        // The Unbinder is kept so onDestroy can release the bindings.
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initView();
        // After a handled click, further clicks within 3 seconds are dropped.
        addDisposable(RxView.clicks(commitAppointment)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> commit_appointment()));
    }

    @Override
    protected ConsultationAppointmentPresenter createPresenter() {
        return new ConsultationAppointmentPresenter(this);
    }

    private void initView() {
        Intent intent = getIntent();
        // The name is prefilled only when "ah" is present; "X" becomes "X会议", with the cursor
        // moved to the end.
        if (intent.getStringExtra("ah") != null) {
            ah = intent.getStringExtra("ah");
            ajbs = intent.getStringExtra("ajbs");
            etAppointName.setText(intent.getStringExtra("ah") + "会议");
            etAppointName.setSelection(etAppointName.length());
        }

        topview.setFinishActivity(this);

        // setOnDelItem(this) routes delete taps from the rows to onClick.
        mAdapter = new ConsultationApointmentExpertAdapter(this, 0);
        mAdapter.initializedSetters(list);
        mAdapter.setOnDelItem(this);
        meetingContent.setFocusable(true);
        meetingContent.setFocusableInTouchMode(true);
        meetingContent.requestFocus();
    }

    private Unbinder bind;

    @Override
    public void consultation(boolean isSuccess, String msg, GetBaseBean bean) {

    }

    @Override
    public void getMyConsultation(boolean isSuccess, String msg, ArrayList<ConsultationAppointmentBean>
            list) {

    }

    @Override
    public void cancelAppointment(boolean isSuccess, final String msg) {

    }

    @Override
    public void createImmediatelyMeeting(List<CommandLineBean> list) {

    }

    @Override
    public void setUserDisplay(LoginStateBean stateBean) {
        // When isData() is true, only the message is shown; otherwise the meeting is created with
        // the name, content and id list saved at commit.
        if (stateBean.isData())
            CustomToast.showToast(stateBean.message);
        else
            mvpPresenter.createImmediatelyMeeting(appointName, appointContent, sb.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) bind.unbind();
    }

    @OnClick(R.id.add_expert)
    void addExpert() {
        Intent intent = new Intent(this, NewAddExpertListActivity.class);
        // The current participants are passed so the picker receives them.
        if (mExperts != null) intent.putExtra("experts", mExperts);
        intent.putExtra("type","0");
        // Request code 1 means experts; 0 means a case, as handled in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and any exception while reading them is printed and
        // ignored.
        if (resultCode == RESULT_OK)
            try {

                if (requestCode == 1) {
                    List<ExpertBean> experts = data.getParcelableArrayListExtra("experts");
                    // hasSame stays true only when no existing id matches, so existing [1, 2] plus
                    // returned [2, 3] gives [1, 2, 3].
                    for (ExpertBean expertBean : experts) {
                        if (mExperts != null) {
                            boolean hasSame = true;
                            for (ExpertBean bean : mExperts) {
                                if (bean.id.equals(expertBean.id)) {
                                    PLog.i(TAG, "expertBean id= " + bean.id);
                                    hasSame = false;
                                }
                            }
                            if (hasSame) {
                                mExperts.add(expertBean);
                            }
                        }
                    }

                    if (mExperts != null) {
                        // The whole merged list is handed back to the adapter.
                        mAdapter.addHolders(mExperts, true);
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (requestCode == 0 && data != null) {
                    if (data != null && data.hasExtra("caseBean")) {
                        // A chosen case replaces ah and ajbs and renames the meeting to the case's
                        // ah followed by 会议.
                        CaseBean bean = data.getParcelableExtra("caseBean");
                        ah = bean.ah;
                        ajbs = bean.ajbs;
                        etAppointName.setText(bean.ah + "会议");
                        etAppointName.setSelection(etAppointName.length());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public void onClick(View v) {
        // Delete taps carry the row index as an Integer tag; the entry at that index is removed
        // and the list reloaded.
        if (v.getTag() != null && v.getTag() instanceof Integer) {
            int deTag = (int) v.getTag();
            if (mExperts.size() >= deTag) {

                try {
                    mExperts.remove(deTag);
                    mAdapter.addHolders(mExperts, true);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {

                }
            }
        }
    }

    @OnClick(R.id.tv_select_case)
    public void onSelectCase() {
        Intent intent = new Intent(this, CaseNumberSearchActivity.class);
        // Options passed to the case search screen.
        intent.putExtra("add_case_show", true);
        intent.putExtra("isToMeasue", false);
        intent.putExtra("select_type", CaseNumberSearchActivity.class);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        finish();
    }

    @OnClick(R.id.commit_appointment)
    public void commit_appointment() {
        // Stored in fields because setUserDisplay uses them after the presenter replies.
        appointName = etAppointName.getText().toString();
        appointContent = meetingContent.getText().toString();
        if (TextUtils.isEmpty(appointName)) {
            CustomToast.showToastMultipleClicks("会议名称不能为空");
            return;
        }
        // At least one participant is required, and at most 200 rows are allowed.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            CustomToast.showToastMultipleClicks("请添加参会人员");
            return;
        }
        int count = mAdapter.getCount();
        if(count > 200){
            CustomToast.showToastMultipleClicks("即时会议最多支持200人在线");
            return;
        }
        sb = new StringBuilder();
        StringBuilder builder = new StringBuilder();
        // The list starts with the current user: with courtId "12" and username "u1" it begins
        // "12u1,", and with courtId "0" it begins "u1,".
        String string = AESSPUtils.getString(Constants.USERNAME, "");
        String courtId = AESSPUtils.getString(Constants.GET_COURT_ID, "");
        if ("0".equals(courtId)) {
            builder.append(string).append(",");
        } else {
            builder.append(courtId).append(string).append(",");
        }
        // Each row adds its id to sb and its login name to builder, prefixed by its court code
        // unless that code is "0".
        for (int i = 0; i < count; i++) {
            ExpertBean item = mAdapter.getItem(i);
            sb.append(item.id).append(",");
            if ("0".equals(item.courtcode)) {
                builder.append(item.loginName).append(",");
            } else {
                builder.append(item.courtcode).append(item.loginName).append(",");
            }
        }
        // Trailing commas are removed, so ids 5 and 7 give "5,7".
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        if (builder.toString().endsWith(",")) {
            builder.deleteCharAt(builder.length() - 1);
        }
        // Only the name check is sent here; the meeting is created later in setUserDisplay.
        mvpPresenter.getUserDisplay(builder.toString());
    }

}
