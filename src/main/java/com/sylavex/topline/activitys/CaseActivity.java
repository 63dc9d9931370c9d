/*
 * Shows one case's detail page and routes the user to the feature screens for that case. onCreate
 * reads the case key and several flags from the launching Intent, builds a two-column grid of
 * thirteen tiles, then posts the case-detail and related-count requests. The detail response calls
 * setData, which fills the header and fires the rule-push request. The shared bean field stays
 * null until that detail response arrives, so every tile handler and click target checks it before
 * starting a screen with values copied from it. Tile highlights live in isShow and counts in
 * number, index-aligned with word, and are changed by the Intent flags, setData and EventBus
 * events before caseItemAdapter is refreshed.
 */
package com.sylavex.topline.activitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetCaseListNumberBean;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.ApplicantAdapter;
import com.sylavex.topline.adapters.CaseItemAdapter;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.MessageOrClueEvent;
import com.sylavex.topline.beans.RuleBean;
import com.sylavex.topline.beans.TheGetRuleBean;
import com.sylavex.topline.beans.ThegetCaseDetailBean;
import com.sylavex.topline.events.EventIsgone;
import com.sylavex.topline.mvp.caseMain.assistUser.AssistUserBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuterActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuterListActivity;
import com.sylavex.topline.mvp.caseMain.correlativeCase.CorrelativeCaseActivity;
import com.sylavex.topline.mvp.caseMain.evaluationauction.EvaluationListActivity;
import com.sylavex.topline.mvp.caseMain.interview.DirectInvestigationActivity;
import com.sylavex.topline.mvp.caseMain.measure.CoerciveMeasureActivity;
import com.sylavex.topline.mvp.caseMain.messageAndClue.PartiesMessageActivity;
import com.sylavex.topline.mvp.caseMain.messageAndClue.PerformCluesActivity;
import com.sylavex.topline.mvp.caseMain.processUser.ProcessUserActivity;
import com.sylavex.topline.mvp.caseMain.processUser.ProcessUserBean;
import com.sylavex.topline.mvp.caseMain.survey.SurveyItemListActivity;
import com.sylavex.topline.mvp.mainFragment.remark.CaseRemarkActivity;
import com.sylavex.topline.mvp.standard.StandTakeMainActivity;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 案件详情第一页
 * 取证 评估拍卖 本约谈 当事人信息 执行线索 更多外勤
 */

public class CaseActivity extends BaseActivity  {
    @BindView(R.id.case_type)
    TextView case_type;//类型
    @BindView(R.id.execution_phase)
    TextView execution_phase;//执行阶段
    @BindView(R.id.case_name)
    TextView case_name;//编号
    @BindView(R.id.money)
    TextView money;//金额
    @BindView(R.id.implementation_base)
    TextView implementation_base;//执行依据
    @BindView(R.id.rec_case_list)
    RecyclerView rec_case_list;//案件详情相关列表

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.case_reason)
    TextView case_reason;//执行事由

    /**
     * Case detail assigned in setData from the GET_CASE_DETAIL response; it stays null when that
     * request fails or returns no data, which is why every handler tests it first.
     */
    CaseDetailBean bean;

    /**
     * Read from the Intent and passed on unchanged to BeExcuterListActivity by the assist tile.
     */
    private String assistType;
    /**
     * 分案requestCode
     */
    private int CODE_FENAN = 100;

    /**
     * A value of 1 lights tile 6 in initCase; event types 3 and 4 reset it to 0, and its current
     * value is forwarded to BeExcuterListActivity.
     */
    private int isSingle;

    /**
     * Forwarded to BeExcuterListActivity by the assist tile; event type 5 resets it to 0.
     */
    private int isReward;
    CaseItemAdapter caseItemAdapter;

    Context mcontext;

    /**
     * Index from the launching Intent (default 0), forwarded to the assist, message and clue
     * screens; inside onItemClick the listener's own position parameter hides this field.
     */
    int position;

    /**
     * Optional parcelable from the "measure" extra; it is added to the 更多外勤 Intent only when it
     * was present.
     */
    private IncidentType incidentType;
    /**
     * Rule list from getPush; null until that request succeeds, in which case 更多外勤 sends the
     * no_take_phase string as flowName instead of rules.get(0).flowName.
     */
    private ArrayList<RuleBean> rules;

    /**
     * Set true by the mere presence of the "isgone" extra, whatever value it carries; when true
     * most tiles show a refusal toast instead of opening their screen.
     */
    private boolean isgone =false;
    /**
     * mTitlelist, mIconList, isShow and number form the adapter data and share indices with word:
     * slot i of each describes tile i, so every hard-coded index used with them must follow the
     * order of the word array.
     */
    private List<String> mTitlelist = new ArrayList<>();
    private List<Integer> mIconList = new ArrayList<>();
    private List<Boolean> isShow=new ArrayList<>();
    /**
     * Badge counts per tile; only slot 12, the 关联案件 tile, is ever written, by
     * getCorrlatveCaseNumber.
     */
    private List<Integer> number=new ArrayList<>();

    LayoutInflater mInflater;
    /**
     * Parallel to word: icon[i] is the drawable for title word[i], and both must keep the same
     * length.
     */
    int[] icon;

    String[] word;


    ApplicantAdapter applicantAdapter, applicantAdapter1;

    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * Inflated once in onCreate so passwordTV can be looked up from it.
     */
    View dialogView;
    TextView passwordTV;


    private StringBuilder sbAssistName;

    @BindView(R.id.tv_sqr_text)
    TextView tv_sqr_text;//申请人
    @BindView(R.id.tv_bzxr_text)
    TextView tv_bzxr_text;//被执行人
    @BindView(R.id.ll_case_bzxr)
    LinearLayout ll_case_bzxr;
    @BindView(R.id.ll_case_sqr)
    LinearLayout ll_case_sqr;
    @BindView(R.id.view_sqr)
    View view_sqr;
    @BindView(R.id.view_bzxr)
    View view_bzxr;

    @BindView(R.id.process_user)
    ImageView process_user;


    /**
     * Dismissed and cleared in onDestroy when it was set.
     */
    private AlertDialog mCallDialog;

    private List<AssistUserBean> assistUserBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_activity_layout_hide_zxgf);
        // Binding must follow setContentView because the annotated views are looked up in the
        // layout it inflated; every later view access depends on it.
        ButterKnife.bind(this);
        mcontext = CaseActivity.this;
        // Subscribes onMessageEvent to MessageOrClueEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        topview.setFinishActivity(this);
        sbAssistName = new StringBuilder();


        Intent intent = getIntent();
        // The "ajbs" extra is the key sent to both the detail and the related-count requests; a
        // missing extra yields null and is put into the request maps as is.
        caseNo = intent.getStringExtra("ajbs");
        assistType = intent.getStringExtra("assistType");
        position = intent.getIntExtra("position", 0);
        // jdmc fills the phase field at once, and setData replaces it with bean.zxjd only when
        // jdmc is empty; jdbs is used by getPush, which falls back to bean.jdbs when it is empty.
        jdmc = getIntent().getStringExtra("jdmc");
        jdbs = getIntent().getStringExtra("jdbs");
        // Each of these int flags reads as 0 when its extra is absent.
        isClue = intent.getIntExtra("isClue", 0);
        isMessage = intent.getIntExtra("isMessage", 0);
        isCcck = intent.getIntExtra("isCcck", 0);
        isSingle = intent.getIntExtra("isSingle", 0);
        isReward = intent.getIntExtra("isReward", 0);
        callCbr = intent.getBooleanExtra("callCbr", false);

        if (intent.hasExtra("measure")) {
            incidentType = intent.getParcelableExtra("measure");

        }
        execution_phase.setText(jdmc);
        if (intent.hasExtra("isgone")) {
            isgone = true;
        }



        // initText must run before initCase, since initCase copies assistStr into title slot 6.
        initText();
        // The loading dialog opened here is closed by whichever http callback runs.
        showDialog();

        mInflater =getLayoutInflater();
        // Inflated with a null parent, so the view is detached until something attaches it.
        dialogView = mInflater.inflate(R.layout.case_dialoge_layout, null);
        passwordTV = dialogView.findViewById(R.id.tv_be_excuted_password);





        // initCase reads isClue, isMessage and isSingle, so it comes after the extras are read; it
        // also creates caseItemAdapter, which the callbacks of http and getCorrlatveCaseNumber
        // refresh.
        initCase();
        http(caseNo);
        getCorrlatveCaseNumber(caseNo);
        

    }

    /**
     * Picks the assist tile label from three stored preferences that default to an empty string.
     * Example: gongAn "yes" with both grid flags "no" gives 公安协助; gongAn "yes" with either grid
     * flag "yes" gives 执行协作; gongAn "no" with a grid flag "yes" gives 网格陪执 when the user's
     * unit_code is "3020", else 网格协助. With all three "no" or unset no branch matches and the
     * initializer value stays.
     */
    private void initText(){
        String gongAn = SpUtils.getString("gongAn", "");
        String wangge= SpUtils.getString("wanggeSc", "");
        String wanggeTb= SpUtils.getString("wanggeTb", "");

        if(gongAn.equals("yes")&&wangge.equals("no")&&wanggeTb.equals("no")){
            assistStr="公安协助";
        }else if(gongAn.equals("yes")&&(wangge.equals("yes")||wanggeTb.equals("yes"))){
            assistStr="执行协作";
        }else if(gongAn.equals("no")&&(wangge.equals("yes")||wanggeTb.equals("yes"))){
            if ("3020".equals(ContextApplicationLike.getUserInfo(CaseActivity.this).unit_code)){
                assistStr="网格陪执";
            }else {
                assistStr="网格协助";
            }
        }
    }
    /**
     * Default label, kept whenever initText matches none of its branches; also used in the assist
     * tile's refusal toasts.
     */
    String assistStr="执行协作";
    private void initCase() {
        mTitlelist.clear();
        mIconList.clear();

        word = new String[]{"财产查扣","评估拍卖","终本约谈","强制措施","更多外勤","取证记录","执行协作","备忘录","当事人信息","会议预约","执行线索","当事人留言",
              "关联案件"};
        icon = new int[]{R.drawable.direct_survey, R.drawable.auction, R.drawable.throughout_interview, R.drawable.coerive,
                R.drawable.info_01,R.drawable.info_05, R.drawable.icon_grid_assist,
                R.drawable.case_page_ims, R.drawable.icon_info, R.drawable.info_06,R.drawable.info_04, R.drawable.info_03,R.drawable.icon_correlative_case};

        // Appends one false highlight and one zero count per title, giving isShow and number
        // thirteen entries each; the set calls below depend on those slots existing.
        for (int i = 0; i < word.length; i++) {
            isShow.add(false);
            number.add(0);
        }


        // Slot 10 is the 执行线索 tile and slot 11 the 当事人留言 tile; a flag of 1 from the Intent lights
        // them before the detail response arrives.
        if(isClue==1){
            isShow.set(10,true);
        }
        if(isMessage==1){
            isShow.set(11,true);
        }
        // Tile 8 starts unlit, and the event types that touch it only clear it.
        isShow.set(8,false);
        if (isSingle==1) {
            isShow.set(6,true);
        }

        // Titles are copied first and slot 6 is then overwritten with assistStr, so the grid shows
        // the region's label while word keeps 执行协作 for click matching.
        TextMessageUtils.StrinTolist(word, mTitlelist);
        mTitlelist.set(6,assistStr);
        TextMessageUtils.IntToList(icon, mIconList);

        //解决RecyclerView和ScrollView共用滑动事件冲突问题
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rec_case_list.setLayoutManager(layoutManager);
        rec_case_list.setNestedScrollingEnabled(false);
        rec_case_list.setHasFixedSize(true);
        rec_case_list.setFocusable(false);
        caseItemAdapter = new CaseItemAdapter(this, mTitlelist, mIconList, isShow, number);
        rec_case_list.setAdapter(caseItemAdapter);

        caseItemAdapter.setOnItemClickListener(new CaseItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The switch keys on word[position], not on the displayed mTitlelist, so tile 6
                // always arrives here as 执行协作 whatever label initText chose, and its toasts name
                // that title.
                final String title = word[position];
                switch (title) {
                    case "当事人信息":
                        if (bean == null) {
                            CustomToast.showToast(mcontext, "案件信息错误，请重新登录！");
                            return;
                        }
                        Intent intent = new Intent(mcontext, BeExcuterActivity.class);
                        intent.putExtra("ajbs", bean.ajbs);
                        intent.putExtra("ah", bean.ah);
                        intent.putExtra("bean", bean);
                        startActivity(intent);
                        break;
                    case "执行规范":
                        if (rules == null || bean == null) {
                            CustomToast.showToast(mcontext, getResources().getString(R.string.no_take_phase));
                            return;
                        }
                        if (rules.size() <= 0) {
                            CustomToast.showToast(mcontext, getResources().getString(R.string.no_take_phase));
                            return;
                        }

                        Intent intentStand = new Intent(mcontext, StandTakeMainActivity.class);
                        intentStand.putExtra("rules", rules);
                        intentStand.putExtra("title", bean.ajjzjd_mingcheng);
                        intentStand.putExtra("ajbs", bean.ajbs);
                        intentStand.setExtrasClassLoader(bean.getClass().getClassLoader());
                        intentStand.putExtra("case", bean);
                        startActivity(intentStand);
                        break;
                    case "取证记录":
                        if (bean == null) {
                            return;
                        }
                        if (isgone) {
                            AvToast.makeText(getApplicationContext(), "您不能查看本案件的取证记录");
                            return;
                        }
                        Intent onSitent = new Intent(mcontext, OnSiteForensicsRecordActivity.class);
                        onSitent.putExtra("specitemid", bean.ajbs);

                        // sfjaStr is non-empty only after setData saw a non-empty sfja, so before
                        // the detail loads the record screen gets no "sfja" extra.
                        if(!TextUtils.isEmpty(sfjaStr)){
                            onSitent.putExtra("sfja",sfjaStr);
                        }

                        startActivity(onSitent);
                        break;
                    case "会议预约":
                        if (bean == null) {
                            return;
                        }
                        // Unlike the guards that return early, this branch only toasts and then
                        // leaves through the break.
                        if (isgone) {
                            AvToast.makeText(getApplicationContext(), "您不能对该案件进行会议预约");
                        } else {
                            Intent listIntent = new Intent(mcontext, MeetingListActivity.class);
                            listIntent.putExtra("is_gone", isgone);
                            listIntent.putExtra("ah", bean.ah);
                            listIntent.putExtra("ajbs", bean.ajbs);//编号
                            startActivity(listIntent);

                        }
                        break;
                    case "备忘录":
                        if (isgone) {
                            CustomToast.showToastMultipleClicks("您不能查看该案件备忘录");
                            return;
                        }
                        if (bean == null) {
                            CustomToast.showToast(mcontext, "案件信息错误，请重新登录！");
                            return;
                        }
                        Intent remarkIntent = new Intent(mcontext, CaseRemarkActivity.class);
                        remarkIntent.putExtra("ajbs", bean.ajbs);
                        remarkIntent.putExtra("caseBeanAh", bean.ah);
                        startActivity(remarkIntent);

                        break;
                    case "财产查扣":
                        if (isgone) {
                            CustomToast.showToastMultipleClicks("您不能对该案件做财产查扣操作");
                            return;
                        }
                        // An sfja of "0" blocks this tile and the 终本约谈, 评估拍卖 and 强制措施 tiles with
                        // the 此案件已结案 toast; while sfjaStr is still null the check passes. The
                        // hidden check runs first, then the closed-case check, then the bean
                        // check.
                        if (!TextUtils.isEmpty(sfjaStr) && "0".equals(sfjaStr)) {
                            CustomToast.showToastMultipleClicks("此案件已结案");
                            return;
                        }
                        if (bean == null) {
                            CustomToast.showToast(mcontext, "案件信息错误，请重新登录！");
                            return;
                        }
                        Intent intentSurvey = new Intent(CaseActivity.this, SurveyItemListActivity.class);
                        intentSurvey.putExtra("ajbs", bean.ajbs);
                        intentSurvey.putExtra("ah", bean.ah);
                        startActivity(intentSurvey);

                        break;

                    case "执行协作":

                    case "网格协助":

                    case "网格陪执":
                        if (isgone) {
                            CustomToast.showToastMultipleClicks("您不能对该案件做" + title + "操作");
                            return;
                        }
                        if (bean == null) {
                            CustomToast.showToast(mcontext, "案件信息错误，请重新登录！");
                            return;
                        }

                        // Same three preferences as initText; the tile refuses only when none of
                        // them equals "yes".
                        String gongAn = SpUtils.getString("gongAn", "");
                        String wangge= SpUtils.getString("wanggeSc", "");
                        String wanggeTb= SpUtils.getString("wanggeTb", "");

                        if(!gongAn.equals("yes")&&!wangge.equals("yes")&&!wanggeTb.equals("yes")){
                            CustomToast.showToast(mcontext, "对不起，本区域暂未开通"+assistStr);
                            return;
                        }


                        // An ah containing 执恢 always passes; otherwise any of the six listed
                        // markers refuses the request. Example: an ah with 执保 but no 执恢 is
                        // refused, one containing both passes, and one with none of the markers
                        // passes.
                        String ah = bean.ah;
                        if (!ah.contains("执恢")) {
                            if (ah.contains("执保") || ah.contains("执异") || ah.contains("执复") || ah.contains("执监") || ah.contains("执协") || ah.contains("执他")) {
                                CustomToast.showToast("此功能仅支持执和执恢类型案件发起"+assistStr);
                                return;
                            }
                        }
                        // Hands the case, the launch flags and the Intent position to the person
                        // list screen that starts the assist request.
                        Intent intentPersonHint = new Intent(mcontext, BeExcuterListActivity.class);
                        intentPersonHint.putExtra("ajbs", bean.ajbs);
                        intentPersonHint.putExtra("ah", bean.ah);
                        intentPersonHint.putExtra("bean", bean);
                        intentPersonHint.putExtra("isSingle", isSingle);
                        intentPersonHint.putExtra("isReward", isReward);
                        intentPersonHint.putExtra("position", position);
                        intentPersonHint.putExtra("assistType", assistType);
                        startActivity(intentPersonHint);

                        break;
                    case "当事人留言":
                        if (bean == null) {
                            return;
                        }
                        if (isgone) {
                            AvToast.makeText(getApplicationContext(), "您不能查看本案件的当事人留言");
                        } else {
                            Intent partiesintent = new Intent(mcontext, PartiesMessageActivity.class);
                            partiesintent.putExtra("ajbs", bean.ajbs);
                            partiesintent.putExtra("ah", bean.ah);
                            partiesintent.putExtra("position", position);
                            startActivity(partiesintent);

                        }
                        break;
                    case "关联案件":
                        if (bean != null) {
                            Intent intentCorrelative = new Intent(mcontext, CorrelativeCaseActivity.class);
                            intentCorrelative.putExtra("caseBean", bean);
                            startActivity(intentCorrelative);
                        }
                        break;
                    case "执行线索":
                        if (bean == null) {
                            return;
                        }
                        if (isgone) {
                            // Besides the toast, a hidden case posts EventIsgone(true) on the
                            // default EventBus.
                            EventBus.getDefault().post(new EventIsgone(isgone));

                            AvToast.makeText(getApplicationContext(), "您不能查看本案件的执行线索");
                        } else {
                            Intent clueintent = new Intent(mcontext, PerformCluesActivity.class);
                            clueintent.putExtra("position", position);
                            clueintent.putExtra("ah", bean.ah);
                            clueintent.putExtra("ajbs", bean.ajbs);
                            clueintent.putExtra("bzxr", bean.bzxr);
                            clueintent.putExtra("cbr", bean.cbr);
                            clueintent.putExtra("sqr", bean.sqr);
                            clueintent.putExtra("bzxrsfz", bean.bzxrsfz);
                            startActivity(clueintent);
                        }
                        break;
                    case "终本约谈":
                        if (isgone) {
                            CustomToast.showToastMultipleClicks("您不能对该案件做终本约谈操作");
                            return;
                        }
                        if (!TextUtils.isEmpty(sfjaStr) && "0".equals(sfjaStr)) {
                            CustomToast.showToastMultipleClicks("此案件已结案");
                            return;
                        }
                        if (bean == null) {
                            CustomToast.showToast(mcontext, "案件信息错误，请重新登录！");
                            return;
                        }
                        Intent dirIntent = new Intent(CaseActivity.this, DirectInvestigationActivity.class);
                        dirIntent.putExtra("ajbs", bean.ajbs);
                        dirIntent.putExtra("ah", bean.ah);
                        startActivity(dirIntent);

                        break;
                    case "评估拍卖":
                        if (isgone) {
                            CustomToast.showToastMultipleClicks("您不能对该案件做评估拍卖操作");
                            return;
                        }
                        if (!TextUtils.isEmpty(sfjaStr) && "0".equals(sfjaStr)) {
                            CustomToast.showToastMultipleClicks("此案件已结案");
                            return;
                        }
                        if (bean == null) {
                            CustomToast.showToast(mcontext, "案件信息错误，请重新登录！");
                            return;
                        }
                        Intent evaIntent = new Intent(CaseActivity.this, EvaluationListActivity.class);
                        evaIntent.putExtra("ajbs", bean.ajbs);
                        evaIntent.putExtra("ah", bean.ah);
                        evaIntent.putExtra("ah", bean.ah);
                        // cbrbs is added only when non-empty, so the target sees no extra rather
                        // than an empty one.
                        if (!TextUtils.isEmpty(bean.cbrbs))
                            evaIntent.putExtra("cbrbs", bean.cbrbs);
                        startActivity(evaIntent);

                        break;
                    case "强制措施":
                        if (isgone) {
                            CustomToast.showToastMultipleClicks("您不能对该案件做强制措施操作");
                            return;
                        }
                        if (!TextUtils.isEmpty(sfjaStr) && "0".equals(sfjaStr)) {
                            CustomToast.showToastMultipleClicks("此案件已结案");
                            return;
                        }
                        if (bean == null) {
                            CustomToast.showToast(mcontext, "案件信息错误，请重新登录！");
                            return;
                        }
                        Intent issueIntent = new Intent(CaseActivity.this, CoerciveMeasureActivity.class);
                        // cbrbs and bzxr are each added only when non-empty; ajbs and ah are
                        // always sent.
                        if (!TextUtils.isEmpty(bean.cbrbs))
                            issueIntent.putExtra("cbrbs", bean.cbrbs);
                        if (!TextUtils.isEmpty(bean.bzxr))
                            issueIntent.putExtra("bzxr", bean.bzxr);
                        issueIntent.putExtra("ajbs", bean.ajbs);
                        issueIntent.putExtra("ah", bean.ah);
                        startActivity(issueIntent);
                        break;
                    case "更多外勤":
                        if(isgone){
                            AvToast.makeText(getApplicationContext(), "您不能对该案件做取证操作");
                        }else {
                            if (bean == null) {
                                CustomToast.showToast(mcontext, "案件信息异常");
                                return;
                            }
                            Intent infointent = new Intent(mcontext, OnsiteForensicsActivity.class);
                            infointent.putExtra("case", bean);

                            // Only the first rule's flowName is sent; an empty or not yet loaded
                            // list sends the no_take_phase resource text instead.
                            if (rules != null && rules.size() > 0) {
                                infointent.putExtra("flowName", rules.get(0).flowName);
                            } else {
                                infointent.putExtra("flowName", getResources().getString(R.string.no_take_phase));
                            }
                            if (incidentType != null) {
                                infointent.putExtra("measure", incidentType);
                            }
                            // The class loader is set on the extras before start, matching the
                            // 执行规范 branch that also puts the bean in.
                            infointent.setExtrasClassLoader(bean.getClass().getClassLoader());
                            startActivity(infointent);
                        }
                        break;

                }
            }
        });
    }

    /**
     * Runs on the main thread because it writes tile state and refreshes the adapter. Type 0
     * clears slot 11, 1 clears slot 10, 2 clears slot 3, and 3 to 5 clear slot 8; types 3 and 4
     * also zero isSingle and type 5 zeroes isReward. Any other type changes nothing but still
     * triggers the refresh below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageOrClueEvent message) {
        switch (message.type) {
            case 0:
                isShow.set(11, false);
                break;
            case 1:
                isShow.set(10, false);
                break;
            case 2:
                isShow.set(3, false);
                break;
            case 3:
                isShow.set(8, false);
                isSingle = 0;
                break;
            case 4:
                isShow.set(8, false);
                isSingle = 0;
                gridNoticGone();
                break;
            case 5:
                isShow.set(8, false);
                isReward = 0;
                gridNoticGone();
                break;
        }
        caseItemAdapter.notifyDataSetChanged();
    }


    private void gridNoticGone() {

    }


    @OnClick(R.id.process_user)
    void process_user() {
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(this, ProcessUserActivity.class);
        intent.putExtra("ah", bean.ah);
        intent.putExtra("ajbs", bean.ajbs);
        intent.putExtra("assist", sbName.toString());
        intent.putExtra("sjcdr", shijichengbanren);
        intent.putExtra("sjcdrbs", shijibiaoshi.toString());
        startActivityForResult(intent, CODE_FENAN);
    }


    @OnClick({R.id.tv_bzxr_text})
    void tv_bzxr_text() {
        if (bean == null) {
            return;
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_case_bzxr, null);
        PopupWindow popLevelWindow = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The window is focusable when shown, so taps outside reach it; clearing the flag
        // afterwards only affects a later show or update of the same popup.
        popLevelWindow.setFocusable(true);
        popLevelWindow.showAtLocation(CaseActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        popLevelWindow.setFocusable(false);

        TextView tv_close = popView.findViewById(R.id.tv_close_bzxr);
        TextView tv_bzxr_pop = popView.findViewById(R.id.tv_bzxr_pop);
        tv_bzxr_pop.setText(bean.bzxr);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popLevelWindow.dismiss();
            }
        });
        popLevelWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    @OnClick({R.id.tv_undertaker_shiji})
    public void tv_undertaker_shiji() {
        if(TextUtils.isEmpty(tv_undertaker_shiji.getText().toString())){
            return;
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_case_bzxr, null);
        PopupWindow popLevelWindow = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popLevelWindow.setFocusable(true);
        popLevelWindow.showAtLocation(CaseActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        popLevelWindow.setFocusable(false);

        TextView tv_close = popView.findViewById(R.id.tv_close_bzxr);
        TextView tv_bzxr_pop = popView.findViewById(R.id.tv_bzxr_pop);
        tv_bzxr_pop.setText(bean.shijichengbanren);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popLevelWindow.dismiss();
            }
        });
        popLevelWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0~1.0
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    void setData(final CaseDetailBean bean) {

        // sfjaStr keeps its earlier value when the new bean has no sfja.
        if(bean!=null&&!TextUtils.isEmpty(bean.sfja)){
            sfjaStr=bean.sfja;
        }

        // Both flags can only turn highlights on here: a value other than 1 leaves whatever the
        // Intent flags already set.
        isClue=bean.weihechaxiansuo;
        isMessage=bean.weiduliuyan;
        if (isClue==1){
            isShow.set(10,true);
        }
        if (isMessage==1){
            isShow.set(11,true);
        }
        caseItemAdapter.notifyDataSetChanged();

        // bean is assigned before getPush because getPush falls back to this.bean.jdbs when the
        // Intent gave no jdbs.
        this.bean = bean;

        getPush(bean.ajbs);




        // A null sqr hides the row and its divider; an empty string still shows the row with no
        // text.
        if (this.bean.sqr != null) {
            tv_sqr_text.setText(this.bean.sqr);
        } else {
            ll_case_sqr.setVisibility(View.GONE);
            view_sqr.setVisibility(View.GONE);
        }

        if (this.bean.bzxr != null) {
            tv_bzxr_text.setText(this.bean.bzxr);
        } else {
            ll_case_bzxr.setVisibility(View.GONE);
            view_bzxr.setVisibility(View.GONE);
        }




        case_type.setText(this.bean.ajlx);
        tv_undertaker.setText(this.bean.cbr);

        // shijichengbanren is set to "" when null so process_user always sends a string;
        // shijibiaoshi is appended to, not replaced.
        shijichengbanren = this.bean.shijichengbanren;
        shijibiaoshi.append(this.bean.shijichengbanrenbiaoshi);
        if (shijichengbanren == null) {
            shijichengbanren = "";
        }
        tv_undertaker_shiji.setText(this.bean.shijichengbanren);

        case_reason.setText(bean.laay);
        implementation_base.setText(bean.zxyj);
        case_name.setText(bean.ah);
        // The amount gets 元 appended; a je of 1500 shows as 1500元.
        money.setText(bean.je + "元");
        if (TextUtils.isEmpty(jdmc)) {
            execution_phase.setText(this.bean.zxjd);
        }

        //如果当前用户是主承办人，显示流转信息
        if (!TextUtils.isEmpty(this.bean.cbrbs) && ContextApplicationLike.userInfoBean.user_id.equals(this.bean.cbrbs))
            process_user.setVisibility(View.VISIBLE);


    }

    /**
     * 点击进入案件详情
     */
    @OnClick(R.id.imageView)
    void caseinfo(){

        if (bean == null) {
            CustomToast.showToast(this, "案件信息错误，请重新登录！");
            return;
        }

        Intent intent = new Intent(this, CaseWebActivity.class);
        intent.putExtra("ajbs", bean.ajbs);
        startActivity(intent);
    }
    /**
     * 获取当前阶段的规则推送
     */
    void getPush(String ajbs) {
        // No request when ajbs is empty, so rules stays null. An empty jdbs is replaced by the
        // bean's value and written back to the field, and a failure leaves rules as it was.
        if (TextUtils.isEmpty(ajbs)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);//案件编号
        if (TextUtils.isEmpty(jdbs)) {
            jdbs = bean.jdbs;
        }
        map.put("zxjd", jdbs); //流程标识
        HttpWorkUtils.getInstance().post(Constants.GET__INTELLIGENT_PUSH, map, new BeanCallBack<TheGetRuleBean>() {
            @Override
            public void onSuccess(TheGetRuleBean theGetRuleBean) {
                rules = theGetRuleBean.data;
            }

            @Override
            public void onFail(Error error) {
            }
        }, TheGetRuleBean.class);
    }


    /**
     * 案件详情
     */
    void http(String ajbs) {

        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);

        // The detail request reuses the key read in onCreate; its success path fills the screen
        // only when the response carries data.
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, map, new BeanCallBack<ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean caseDetailBean) {
                // The loading dialog opened by showDialog is dismissed here and in onFail. A null
                // data payload dismisses it without filling the screen.
                dismissDialog();
                if (caseDetailBean.data != null) {
                    setData(caseDetailBean.data);
                }
            }

            @Override
            public void onFail(Error error) {
                dismissDialog();
                // Only a toast is shown on failure; bean stays null, so tiles and click targets
                // keep refusing.
                CustomToast.showToast(mcontext, "获取案件详情失败");
            }
        }, ThegetCaseDetailBean.class);
    }

    /**
     * Drops the adapter references, dismisses any call dialog so it is not left showing after the
     * activity is gone, and unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {
        // unregister your  observer
        EventBus.getDefault().unregister(this);
        if (applicantAdapter != null) {
            applicantAdapter = null;
        }
        if (applicantAdapter1 != null) {
            applicantAdapter1 = null;
        }
        if (mCallDialog != null) {
            mCallDialog.dismiss();
            mCallDialog = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * caseNo holds the "ajbs" extra used for both requests; jdmc and jdbs come from the extras of
     * the same names.
     */
    private String caseNo, jdmc, jdbs;
    private boolean callCbr;
    //是否排查线索 1: 是,其他: 否
    int isClue;
    //是否留言
    int isMessage;
    int isCcck;

    /**
     * Comma-joined names from the last ProcessUserActivity result; shijibiaoshi holds the matching
     * ids, first seeded by setData.
     */
    private StringBuilder sbName=new StringBuilder();
    private StringBuilder shijibiaoshi=new StringBuilder();
    private ArrayList<ProcessUserBean> assistUserList;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data is handled, and only for request code 100.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 100:
                    // Fresh builders on each result, so a new selection replaces the previous one,
                    // including the ids setData appended.
                    sbName=new StringBuilder();
                    shijibiaoshi=new StringBuilder();
                    shijichengbanren="";
                    // The selection comes back as an ArrayList<ProcessUserBean> under "sbNames";
                    // each entry adds its name and id followed by a comma.
                    assistUserList = (ArrayList<ProcessUserBean>) data.getSerializableExtra("sbNames");
                    if(assistUserList.size()>0){
                        if (assistUserList != null) {
                            for (ProcessUserBean s : assistUserList) {
                                sbName.append(s.getName());//显示的名称
                                sbName.append(",");
                                shijibiaoshi.append(s.getId());//显示的标识
                                shijibiaoshi.append(",");
                            }
                        }

                    }

                    // Trims the trailing commas. Example: names A and B with ids 1 and 2 build
                    // "A,B," and "1,2,", which become "A,B" and "1,2"; an empty list leaves both
                    // empty and blanks the text view.
                    if(!TextUtils.isEmpty(sbName.toString())){
                        sbName.deleteCharAt(sbName.length() - 1);
                        shijibiaoshi.deleteCharAt(shijibiaoshi.length() - 1);
                    }
                    tv_undertaker_shiji.setText(sbName.toString());


                    break;
            }
        }
    }

    /**
     * Writes the response total into slot 12, the 关联案件 badge, and refreshes the grid; on failure
     * the badge stays 0.
     */
    public void getCorrlatveCaseNumber(String ajbs){
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);//案件标识
        HttpWorkUtils.getInstance().post(Constants.GET_CASES_LIST_NUM, map, new BeanCallBack<GetCaseListNumberBean>() {
            @Override
            public void onSuccess(GetCaseListNumberBean getCaseListNumberBean) {
                number.set(12,getCaseListNumberBean.getData().getTotal());
                caseItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Error error) {
            }
        }, GetCaseListNumberBean.class);
    }

    /**
     * Name shown for the actual handler, set from the bean in setData and reset to "" by a
     * ProcessUserActivity result; process_user sends it as "sjcdr".
     */
    private String shijichengbanren;
    @BindView(R.id.tv_undertaker)
    TextView tv_undertaker;//承办人
    @BindView(R.id.tv_undertaker_shiji)
    TextView tv_undertaker_shiji;//实际承办人

    List<ProcessUserBean> assistUser=new ArrayList<>();

    /**
     * Copied from bean.sfja when non-empty; "0" blocks the property, interview, auction and
     * measure tiles, and any value is forwarded by the 取证记录 tile.
     */
    private String sfjaStr;

}
