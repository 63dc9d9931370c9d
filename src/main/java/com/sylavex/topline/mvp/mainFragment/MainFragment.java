/*
 * Drives the workbench screen. On each resume it asks the presenter for counts, feature switches,
 * unread totals, work records, news and the command center's user id. The callbacks write those
 * results into the views, each first checking that its view still exists. The case and measure
 * picked on the case search page are held in static fields and mirrored into
 * MainReportService.ajbs. A pick opens a work record, or only changes the measure when the open
 * record is for the same case. Closing sends a request, and the setCaseClose callback clears the
 * selection.
 */
package com.sylavex.topline.mvp.mainFragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetCaseListNumberBean;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.CaseNumberSearchActivity;
import com.sylavex.topline.activitys.ExecutiveSpecificationActivity;
import com.sylavex.topline.activitys.ExpertConsultationActivity;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.beans.FunctionControlBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.mvp.command.leaveTrace.LeaveTraceingFragment.leavetraceing.GetLeaveTraceingCount;
import com.sylavex.topline.mvp.health.HealthManagementActivity;
import com.sylavex.topline.mvp.health.HealthSelectActivity;
import com.sylavex.topline.mvp.mainFragment.banner.bean.BannerDataBean;
import com.sylavex.topline.mvp.mainFragment.caseWaring.WarningMainActivity;
import com.sylavex.topline.mvp.mainFragment.launchLine.LunchCommandMainActivity;
import com.sylavex.topline.mvp.mainFragment.overdueCase.OverdueCaseUnitListActivity;
import com.sylavex.topline.mvp.mainFragment.reward.MyRewardListActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.topline.mvp.mainFragment.telephoneDirectory.TeleDicActivity;
import com.sylavex.topline.mvp.mainFragment.todotask.TodoTaskActivity;
import com.sylavex.topline.mvp.mainService.MainReportService;
import com.sylavex.topline.update.uploadfile.ToUploadActivity;
import com.sylavex.topline.update.uploadfile.UploadFileBeanDao;
import com.sylavex.topline.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台：各类案件数量、未读数、新闻标题、快速取证（拍照、录音、录像、本地文件、留痕）、
 * 法官工作记录（选择案件和措施即开始一条记录，结案关闭）以及按法院功能开关显示的入口。
 */
public class MainFragment extends MvpFragment<MainFragmentPersenter> implements MainFragmentView {
    /**
     * onActivityResult checks this request code so that only results from the case search page
     * change the selection.
     */
    private static final int REQUEST_CASE = 1101;
    /** 当前选择的执行措施和案件（取证页面、退出登录时清空） */
    public static IncidentType incidentType;
    /**
     * Static, so the selection outlives this fragment and is seen by every instance.
     * getJudgeRecord restores it from the open record only while it is null.
     */
    public static CaseBean caseBean;

    TextView overdue_case_number, term_warning_number, wating_the_case_number, expert_consultation_number;
    ImageView leaderMailBoxIB;
    LinearLayout lay_main_fragment;
    ImageButton caseSelectIB;
    TextView tv_count, caseTV, takeMeasureTV, caseTVTitle, takeMeasureTVTitle, term_isevidence_number;
    LinearLayout ll_main_collaboration;
    TextView term_iscalling_number, term_huishang_number, message_number, tv_video_huixiang;
    LinearLayout llCallCenter;
    TextView termUnuplodefileNumber11, tvAssitMain;
    RelativeLayout ivMessage, personalinfo;
    ImageView ivHeader, ivPersonalinfo, ivTagTask;
    RelativeLayout llMainTask;
    ImageView ivTag2, ivTag1;
    RelativeLayout llOverdueThecase;
    ImageView ivTag3;
    RelativeLayout llEarlyWarning;
    ImageView ivTag5;
    RelativeLayout llMainHuishang;
    ImageView ivTag6;
    RelativeLayout llCommanding;
    ImageView ivTag7;
    RelativeLayout llMainIsevidence;
    ImageView ivTag8;
    TextView termCollaborationNumber;
    ImageView ivTag4;
    TextView termUnuplodefileNumber;
    LinearLayout llMainUnuplod, lvTelDic;
    Button btnTitle;
    LinearLayout llTakeMeasure;
    TextView tvCaseClose;
    LinearLayout llLeaveTrace;
    TextView textView;
    LinearLayout llExecutiveSpecification;
    TextView textView2;
    LinearLayout currentLine, expertConsultation;
    ImageView ivTag0;
    LinearLayout llPhoto, recordAudio;
    ImageView imageView4;
    LinearLayout llIncidentReporting, llLocale, llExcuteLog, llDirectSurvey, llPropertyRegister, llAuction,
            llThroughoutInterview, llCoerive;
    RelativeLayout llYuqing, llPeixun;
    LinearLayout llVideoPlayback, llVideoPlayPlay, llTakeHelp;
    RelativeLayout llGrid, llAssist, llReward, llTodoThecase;
    LinearLayout llCorrelativeCase;
    TextView correlativeCaseNumber;
    LinearLayout llJkgl, llAj;
    ImageView ivHealth;
    TextView tvHealth;
    RelativeLayout rlTool;
    TextView tvMoreNews, tvCaseClick;

    /**
     * Set when the views are bound and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Read once when the view is created. While it is null, loadData requests nothing and the
     * title stays unset.
     */
    private UserInfoBean user;
    /**
     * Null until the first loadMainNum, so tile clicks before then pass counts of 0.
     */
    private MainNumBean mainNum;
    /**
     * Filled by the getCenterCuserid callback. While it is empty, currentLine asks for it again
     * instead of connecting.
     */
    private String centerUserId;
    /** 工作记录，最新的在前 */
    private final List<JudegRecordBean> records = new ArrayList<>();
    /** 当前未结束的记录 */
    private JudegRecordBean currentRecord;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected MainFragmentPersenter createPresenter() {
        return new MainFragmentPersenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_work, container, false);
        // Binding must happen before showCase and initTiles, which use the view fields.
        unbinder = ButterKnife.bind(this, view);
        user = ContextApplicationLike.getUserInfo(getActivity());
        if (user != null) {
            // Falls back to the unit when the court name is empty.
            btnTitle.setText(TextUtils.isEmpty(user.courtName) ? user.unit : user.courtName);
            textView2.setText(user.user_Name);
        }
        // Drawn from the static selection, so a case picked earlier shows before any data arrives.
        showCase();
        initTiles();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 留痕会议结束回到工作台：结束这次留痕
        if (mvpPresenter != null && mvpPresenter.isMeeting) {
            // Cleared before the update, so a later resume does not end the same leave trace a
            // second time.
            mvpPresenter.isMeeting = false;
            mvpPresenter.updateLeaveTrace(mvpPresenter.leaveTraceId);
        }
        // Runs on every resume, so counts update after the user returns from other pages.
        loadData();
    }

    /** 请求工作台全部数据 */
    void loadData() {
        // 未上传：待上传文件明细（ToUploadActivity）所列的排队文件数
        termUnuplodefileNumber.setText(String.valueOf(new UploadFileBeanDao(getActivity()).queryAllUpload(1).size()));
        // The pending-upload count above is set before this guard, so it updates even without a
        // user or presenter.
        if (user == null || mvpPresenter == null) {
            return;
        }
        mvpPresenter.getMainNum(user.level);
        mvpPresenter.functionControl(user.unit_code, false);
        mvpPresenter.getStUnRead();
        mvpPresenter.getCommissonUnRead(user.user_id, user.unit_code);
        mvpPresenter.getUnReadMessage();
        mvpPresenter.getJudgeRecord();
        mvpPresenter.getLeaveTraceingCount(user.unit_code);
        mvpPresenter.getNewsBanner(user.user_id);
        mvpPresenter.getCenterCuserid(false);
        // The related-case count needs a case id, so it is requested only while a case is
        // selected.
        if (caseBean != null) {
            mvpPresenter.getCorrlatveCaseNumber(caseBean.ajbs);
        }
    }

    private void initTiles() {
        // Photo, audio and leave trace need both a case and a measure; video and local files need
        // only a case.
        llPhoto.setOnClickListener(v -> {
            if (checkCase(true)) mvpPresenter.take_photo(caseBean, incidentType);
        });
        recordAudio.setOnClickListener(v -> {
            if (checkCase(true)) mvpPresenter.record_audio(caseBean, incidentType);
        });
        llVideoPlayPlay.setOnClickListener(v -> {
            if (checkCase(false)) mvpPresenter.take_video(caseBean, incidentType, true);
        });
        llLocale.setOnClickListener(v -> {
            if (checkCase(false)) mvpPresenter.take_local(caseBean, incidentType);
        });
        llLeaveTrace.setOnClickListener(v -> {
            if (checkCase(true)) mvpPresenter.chooseLeaveTraceByNetSpeed(caseBean, incidentType);
        });
        llOverdueThecase.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), OverdueCaseUnitListActivity.class);
            // Both counts are 0 until loadMainNum has stored a result.
            intent.putExtra("jdcq", mainNum == null ? 0 : mainNum.jdcq);
            intent.putExtra("qacq", mainNum == null ? 0 : mainNum.qacq);
            startActivity(intent);
        });
        llEarlyWarning.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WarningMainActivity.class);
            intent.putExtra("jdyj", mainNum == null ? 0 : mainNum.jdyj);
            intent.putExtra("qayj", mainNum == null ? 0 : mainNum.qayj);
            startActivity(intent);
        });
        llTodoThecase.setOnClickListener(v -> startActivity(new Intent(getActivity(), TodoTaskActivity.class)));
        llMainHuishang.setOnClickListener(v -> expert_consultation());
        llMainUnuplod.setOnClickListener(v -> startActivity(new Intent(getActivity(), ToUploadActivity.class)));
        // 每日健康上报
        View.OnClickListener health = v -> startActivity(new Intent(getActivity(), HealthSelectActivity.class));
        ivHealth.setOnClickListener(health);
        tvHealth.setOnClickListener(health);
    }

    /** 快速取证前须先选择案件（needMeasure 时还要有执行措施） */
    private boolean checkCase(boolean needMeasure) {
        // Example: with a case but no measure, checkCase(false) returns true, while
        // checkCase(true) shows the hint, opens case search and returns false.
        if (caseBean == null || (needMeasure && incidentType == null)) {
            CustomToast.showToast("请先选择案件和执行措施");
            caseSelct();
            return false;
        }
        return true;
    }

    private void showCase() {
        if (caseBean != null) {
            caseTV.setText(caseBean.ah);
            // The close button shows only when a case is selected and a record is open.
            tvCaseClose.setVisibility(currentRecord != null ? View.VISIBLE : View.GONE);
        } else {
            caseTV.setText("请选择案件");
            tvCaseClose.setVisibility(View.GONE);
        }
        takeMeasureTV.setText(incidentType != null ? incidentType.label : "未选择");
    }

    private void showRecords() {
        StringBuilder sb = new StringBuilder();
        for (JudegRecordBean r : records) {
            if (sb.length() > 0) sb.append('\n');
            // Each record becomes one line, with the start time first when present. For example,
            // [{09:00, A1, M}, {empty, A2, N}] gives "09:00 A1 M" and then "A2 N".
            sb.append(TextUtils.isEmpty(r.getStarttime()) ? "" : r.getStarttime() + " ")
                    .append(r.getAh()).append(" ").append(r.getMeasurename());
        }
        textView.setText(sb.length() == 0 ? "暂无工作记录" : sb.toString());
        tv_count.setText(String.valueOf(records.size()));
    }

    void caseSelct() {
        Intent intent = new Intent(getActivity(), CaseNumberSearchActivity.class);
        intent.putExtra("isToMeasue", true);
        // The pick comes back to onActivityResult under REQUEST_CASE.
        startActivityForResult(intent, REQUEST_CASE);
    }

    void onCaseClicked() {
        caseSelct();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancellations and results without a caseBean extra.
        if (requestCode != REQUEST_CASE || resultCode != Activity.RESULT_OK || data == null || !data.hasExtra("caseBean")) {
            return;
        }
        // Setting the class loader lets the Parcelable CaseBean in the extras be unmarshalled
        // before it is read.
        data.setExtrasClassLoader(CaseBean.class.getClassLoader());
        CaseBean selected = data.getParcelableExtra("caseBean");
        // May be null. A case chosen without a measure changes the selection but opens or updates
        // no record.
        IncidentType type = data.getParcelableExtra("incidentType");
        if (selected == null) {
            return;
        }
        // Compared against the open record rather than the previous selection, and computed before
        // the fields below are replaced.
        boolean sameCase = currentRecord != null && TextUtils.equals(currentRecord.getAjbs(), selected.ajbs);
        caseBean = selected;
        incidentType = type;
        // Kept in step with the selection, as getJudgeRecord and setCaseClose also do.
        MainReportService.ajbs = selected.ajbs;
        showCase();
        mvpPresenter.getCorrlatveCaseNumber(selected.ajbs);
        if (type != null) {
            // Example: the open record is on case X and the user picks X with a new measure, so
            // the record is updated both on the server and locally. Picking case Y instead adds a
            // new record, which addJudgeRecord later puts first and makes current.
            if (sameCase) {
                // 同一案件只更换措施
                mvpPresenter.updataMeasure(currentRecord.getId(), type);
                currentRecord.setMeasurename(type.label);
                currentRecord.setMeasuretype(type.value);
                showRecords();
            } else {
                mvpPresenter.addjudgeRecord(selected.ajbs, selected.ah, type.value, type.label);
            }
        }
    }

    /** 结束当前工作记录 */
    private void closeCase() {
        // Only sends the request; the selection is cleared when setCaseClose is called back.
        // Without an open record nothing happens.
        if (currentRecord != null) {
            mvpPresenter.modJudgeRecord(currentRecord.getId());
        }
    }

    void main_iservidence() {
        // Same as the local-file tile: a selected case is enough.
        if (checkCase(false)) mvpPresenter.take_local(caseBean, incidentType);
    }

    void judgeTelDic() {
        startActivity(new Intent(getActivity(), TeleDicActivity.class));
    }

    void ll_executive_specification() {
        Intent intent = new Intent(getActivity(), ExecutiveSpecificationActivity.class);
        intent.putExtra("isRoot", true);
        intent.putExtra("isShowSeach", true);
        intent.putExtra("name", "执行规范");
        startActivity(intent);
    }

    /** 发起指挥连线：先确认指挥中心用户在线 */
    void currentLine() {
        // Without the id it requests it again and tells the user; no connection starts on this
        // tap.
        if (TextUtils.isEmpty(centerUserId)) {
            mvpPresenter.getCenterCuserid(true);
            CustomToast.showToast("未获取到指挥中心");
            return;
        }
        mvpPresenter.userloginstatus(centerUserId);
    }

    void expert_consultation() {
        Intent intent = new Intent(getActivity(), ExpertConsultationActivity.class);
        // The case id and number are passed only when a case is selected.
        if (caseBean != null) {
            intent.putExtra("ajbs", caseBean.ajbs);
            intent.putExtra("ah", caseBean.ah);
        }
        startActivity(intent);
    }

    /** 工作记录列表 */
    void ll_excute_log() {
        // Copied, so the dialog keeps the list it was built from even if records is refreshed
        // while it is open.
        final List<JudegRecordBean> list = new ArrayList<>(records);
        String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // Each item reads "case  measure", with the start time on a second line when present.
            items[i] = list.get(i).getAh() + "  " + list.get(i).getMeasurename()
                    + (TextUtils.isEmpty(list.get(i).getStarttime()) ? "" : "\n" + list.get(i).getStarttime());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle("工作记录");
        if (items.length == 0) {
            builder.setMessage("暂无工作记录");
        } else {
            // The items have no click listener, so the dialog only lists the records.
            builder.setItems(items, null);
        }
        builder.setPositiveButton("关闭", null).show();
    }

    void ll_reward() {
        Intent intent = new Intent(getActivity(), MyRewardListActivity.class);
        if (caseBean != null) {
            intent.putExtra("ajbs", caseBean.ajbs);
            intent.putExtra("ah", caseBean.ah);
        }
        // The level is sent as text, and as an empty string when there is no user.
        intent.putExtra("userlevel", user == null ? "" : String.valueOf(user.level));
        intent.putExtra("isunit", false);
        startActivity(intent);
    }

    void ll_jkgl() {
        startActivity(new Intent(getActivity(), HealthManagementActivity.class));
    }

    void ll_aj() {
        startActivity(new Intent(getActivity(), MainAjActivity.class));
    }

    @Override
    public void loadMainNum(int typeId, GetMainNumBean t) {
        // Skips when the reply or its data is null, or when the view fields are not set.
        if (t == null || t.data == null || overdue_case_number == null) {
            return;
        }
        // Stored for the overdue and warning tiles, which pass its counts on.
        mainNum = t.data;
        overdue_case_number.setText(String.valueOf(mainNum.cqaj));
        term_warning_number.setText(String.valueOf(mainNum.qxyj));
        wating_the_case_number.setText(String.valueOf(mainNum.dbaj));
        expert_consultation_number.setText(String.valueOf(mainNum.zjhs));
        term_isevidence_number.setText(String.valueOf(mainNum.zxxs));
        termUnuplodefileNumber11.setText(String.valueOf(mainNum.dsrly));
    }

    @Override
    public void getLeaveTraceCount(GetLeaveTraceingCount count) {
        if (count == null || count.data == null || term_iscalling_number == null) {
            return;
        }
        // Empty counts are shown as 0.
        term_iscalling_number.setText(TextUtils.isEmpty(count.data.Command) ? "0" : count.data.Command);
        term_huishang_number.setText(TextUtils.isEmpty(count.data.Conference) ? "0" : count.data.Conference);
        tv_video_huixiang.setText(TextUtils.isEmpty(count.data.LeaveTrace) ? "0" : count.data.LeaveTrace);
    }

    @Override
    public void getJudgeRecord(List<JudegRecordBean> list) {
        // Rebuilt from the reply. currentRecord is reset, so a reply with no type-0 record leaves
        // no record open.
        records.clear();
        currentRecord = null;
        if (list != null) {
            records.addAll(list);
            for (JudegRecordBean r : list) {
                // type 0：进行中
                if (r.getType() == 0) {
                    currentRecord = r;
                    // Only the first open record counts. It restores the selection only when none
                    // is held, so a pick made in the meantime is not overwritten.
                    if (caseBean == null) {
                        caseBean = new CaseBean(r.getAh(), r.getAjbs());
                        incidentType = new IncidentType(r.getMeasurename(), r.getMeasuretype());
                        MainReportService.ajbs = r.getAjbs();
                    }
                    break;
                }
            }
        }
        // With no view, textView is null and only the state is updated.
        if (textView != null) {
            showRecords();
            showCase();
        }
    }

    @Override
    public void addJudgeRecord(JudegRecordBean bean) {
        if (bean == null) {
            return;
        }
        // Inserted at the head to keep the newest record first, and made current so the close
        // button appears.
        records.add(0, bean);
        currentRecord = bean;
        if (textView != null) {
            showRecords();
            showCase();
        }
    }

    @Override
    public void getCenterCuserid(String cuserid) {
        // Stored as given; an empty value makes currentLine request it again.
        centerUserId = cuserid;
    }

    @Override
    public void setFunctionControl(FunctionControlBean.FuncSettings t, boolean isShowDialog) {
        if (llPeixun == null) {
            return;
        }
        // A tile shows only when its switch is exactly "1", and the grid tile shows if either of
        // its two switches is. t must not be null.
        llPeixun.setVisibility("1".equals(t.huayupeixun) ? View.VISIBLE : View.GONE);
        llYuqing.setVisibility("1".equals(t.xinhuayuqing) ? View.VISIBLE : View.GONE);
        llAssist.setVisibility("1".equals(t.gongAn) ? View.VISIBLE : View.GONE);
        llGrid.setVisibility("1".equals(t.wanggeSc) || "1".equals(t.wanggeTb) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTaskUnRead(TaskUnRead t) {
        if (t == null || t.getData() == null || ivTagTask == null) {
            return;
        }
        TaskUnRead.DataBean d = t.getData();
        ivTagTask.setVisibility(d.getWait() + d.getTodo() + d.getCreate() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCommissonUnRead(CommissonUnReadBean t) {
        if (t != null && termCollaborationNumber != null) {
            termCollaborationNumber.setText(String.valueOf(t.data));
            // The assist marker shows only for a count above 0.
            tvAssitMain.setVisibility(t.data > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setCaseClose() {
        if (currentRecord != null) {
            // Type 1 marks the record closed, the counterpart of the type 0 that getJudgeRecord
            // looks for.
            currentRecord.setType(1);
        }
        currentRecord = null;
        // Clears the static selection, so evidence capture asks for a case again.
        caseBean = null;
        incidentType = null;
        MainReportService.ajbs = null;
        if (caseTV != null) {
            showCase();
            // The related-case count is reset because no case remains selected.
            correlativeCaseNumber.setText("0");
        }
    }

    @Override
    public void setMessageUnReadNumber(UnReadMessageBean t) {
        if (t != null && message_number != null) {
            message_number.setText(String.valueOf(t.data));
            // The badge is hidden when the count is 0.
            message_number.setVisibility(t.data > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setUserloginstatus(LoginStateBean t) {
        // data 为 true：指挥中心当前不可连线
        if (t.isData()) {
            // The server's message is shown when present; otherwise a default text is used.
            CustomToast.showToast(TextUtils.isEmpty(t.message) ? "指挥中心不在线" : t.message);
            return;
        }
        // The center is not busy, so the command call starts with the user's name and, when one is
        // selected, the case.
        Intent intent = new Intent(getActivity(), LunchCommandMainActivity.class);
        intent.putExtra("name", user == null ? "" : user.user_Name);
        if (caseBean != null) {
            intent.putExtra("caseBean", caseBean);
        }
        startActivity(intent);
    }

    @Override
    public void setCorrlateCaseNumber(GetCaseListNumberBean t) {
        if (t != null && t.getData() != null && correlativeCaseNumber != null) {
            correlativeCaseNumber.setText(String.valueOf(t.getData().getTotal()));
        }
    }

    @Override
    public void setBannerData(BannerDataBean t) {
        if (t == null || t.getData() == null || t.getData().isEmpty() || lay_main_fragment == null) {
            return;
        }
        // Only the title of the first banner item is shown.
        TextView banner = lay_main_fragment.findViewById(R.id.tv_main_banner);
        banner.setText(t.getData().get(0).getTITLE());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding after super releases the view references once the view is gone.
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The close listener is set here, after binding, and only sends the close request.
        tvCaseClose.setOnClickListener(v -> closeCase());
    }
}
