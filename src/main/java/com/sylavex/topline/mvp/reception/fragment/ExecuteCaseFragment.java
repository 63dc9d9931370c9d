/*
 * Shows the signed-in user's execution cases as a paged, searchable list with one selected record,
 * and routes taps on feature tiles to other screens for that record. lazyLoad binds the views and
 * wires the adapter, search box and throttled buttons. onResume reads the global user info, picks
 * which panel to show and calls getMyCase(1). getMyCase checks login type and verification flags
 * before loadMyCases fetches a page. setMycase merges that page into list, restores the selection
 * at originPosition, publishes it as ContextApplicationLike.caseBean and asks initisshow whether
 * the payment tile may show, and onViewClicked builds its intent extras from
 * list.get(originPosition).
 */
package com.sylavex.topline.mvp.reception.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView2;
import com.sylavex.topline.mvp.news.activity.NewsLoginAccoutActivity;
import com.sylavex.topline.mvp.news.activity.NewsLoginRegisteredActivity;
import com.sylavex.topline.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.topline.mvp.reception.CaseProgressActivity;
import com.sylavex.topline.mvp.reception.CasewithpayActivity;
import com.sylavex.topline.mvp.reception.CertificationActivity;
import com.sylavex.topline.mvp.reception.DocumentsMakeActivity;
import com.sylavex.topline.mvp.reception.LeaveMessageActivity;
import com.sylavex.topline.mvp.reception.MapRecordActivity;
import com.sylavex.topline.mvp.reception.NewPerformCluesActivity;
import com.sylavex.topline.mvp.reception.ReportActivity;
import com.sylavex.topline.mvp.reception.adapter.CaseAdapter;
import com.sylavex.topline.mvp.reception.bean.CaseExecuteListBean;
import com.sylavex.topline.mvp.reception.bean.ExecuteCaseDetailBean;
import com.sylavex.topline.mvp.reception.bean.Zhixing110numbean;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.MaxHeightRecyclerView;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;
import com.sylavex.topline.zhixing110.Zhixing110Activity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 执行案件的界面
 */

public class ExecuteCaseFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.rcv_case)
    MaxHeightRecyclerView rcvCase;
    /**
     * llAjjd through llLyfg are feature tiles dispatched by onViewClicked; llAkjn is also shown or
     * hidden by initisshow, setMycase and onResume.
     */
    @BindView(R.id.ll_ajjd)
    LinearLayout llAjjd;
    @BindView(R.id.ll_zxgj)
    LinearLayout llZxgj;
    @BindView(R.id.ll_akjn)
    LinearLayout llAkjn;
    @BindView(R.id.ll_zxxs)
    LinearLayout llZxxs;
    @BindView(R.id.ll_tsjb)
    LinearLayout llTsjb;
    @BindView(R.id.ll_zzws)
    LinearLayout llZzws;
    @BindView(R.id.ll_lyfg)
    LinearLayout llLyfg;
    /**
     * Created in lazyLoad over list; records of later pages reach list through this adapter's
     * addData.
     */
    private CaseAdapter caseAdapter;
    /**
     * Rows of the case list, each carrying the select flag that marks the chosen case;
     * setNewData(list) hands this same list to the adapter, so appends made through addData also
     * grow it.
     */
    List<CaseExecuteListBean.DataBean.RecordsBean> list = new ArrayList<>();
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_not_login)
    LinearLayout llNotLogin;
    @BindView(R.id.ll_not_verified)
    LinearLayout llNotVerified;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_verified)
    TextView tvVerified;
    @BindView(R.id.ll_zhixing110)
    LinearLayout llZhixing110;
    /**
     * Badge on the llZhixing110 tile; getzhixing110num sets its text and hides it when the count
     * is zero or less.
     */
    @BindView(R.id.tv_zhixing110_num)
    TextView tvZhixing110Num;
    /**
     * One-based number of the page last asked for; getMyCase writes it, onLoadMoreRequested raises
     * it, and a failed later page lowers it again.
     */
    int current = 1;
    /**
     * Records per page, sent as the size parameter of the list request.
     */
    int pageSize = 15;
    /**
     * Page count from the last response; loading more stops once current reaches it.
     */
    int lastPage = 1;
    /**
     * Host activity captured in lazyLoad and used as the context for intents, inflaters and the
     * layout manager; null before lazyLoad.
     */
    private Context mContent;
    /**
     * Controls whether loadMyCases shows the loading dialog; starts as true.
     */
    boolean isShow = true;
    /**
     * Search text appended to the list URL as typed; the empty string means no filter.
     */
    private String keyword = "";
    /**
     * Read in lazyLoad from SpUtils; the value "0" makes onViewClicked and onResume also require
     * both verification flags.
     */
    private String dlType;  // 判断是律师法律工作者还是当事人
    /**
     * Index into list; the tile handlers call list.get(originPosition), relying on setMycase to
     * keep it below list.size() whenever list has rows.
     */
    private int originPosition = 0;  // 记载选择案件的原始位置

    /**
     * Read from the global user info in onResume and null until then; getMyCase fetches nothing
     * unless it is "1" or "2".
     */
    private String pubLoginType;     //  1:当事人  2:代理人
    /**
     * Set in onResume only while logged in; the verify button handler reads its renzhengcishu
     * value.
     */
    private ExecuteLoginBean executeLoginBean;
    /**
     * Both flags start as "0", the unverified value, and are refreshed in onResume; "1" counts as
     * passed in getMyCase and onResume.
     */
    private String isIdcardAuthentication = "0";    //  是否身份证认证
    private String isFaceAuthentication = "0";    //   是否人脸认证
    /**
     * Builds the fragment with no arguments; its state comes from the global user info and
     * SpUtils.
     */
    public static ExecuteCaseFragment newInstance() {
        ExecuteCaseFragment fragment = new ExecuteCaseFragment();
        return fragment;
    }

    /**
     * Sets up views, the search box, the load-more adapter and the item, search and button
     * listeners. No data is fetched here; the first page comes from onResume through getMyCase(1).
     */
    @Override
    public void lazyLoad() {
        mContent = getActivity();
        ButterKnife.bind(this, getContentView());
        topview.setSetBackTextGONE(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(mContent);
        rcvCase.setLayoutManager(manager);
        // dlType is read here, so a value saved later is seen only after this method runs again.
        dlType = SpUtils.getString("dlType", "");
        searchView.setEditHintText("请输入案号或当事人搜索");
        searchView.setBackgroundResource(R.drawable.search_background_grey);
        searchView.setFocusable(true);
        searchView.setFocusableInTouchMode(true);
        rcvCase.setAdapter(caseAdapter);
        // The custom footer shows its end tip once loadMoreEnd is called for the last page.
        CustomLoadMoreView2 customLoadMoreView = new CustomLoadMoreView2();
        customLoadMoreView.setEndTips("我是有底线的");
        caseAdapter = new CaseAdapter(R.layout.item_case_execute_layout, list);
        caseAdapter.setLoadMoreView(customLoadMoreView);
        caseAdapter.setEnableLoadMore(true);
        // Scrolling rcvCase to its end calls onLoadMoreRequested on this fragment while load-more
        // is enabled.
        caseAdapter.setOnLoadMoreListener(this, rcvCase);
        rcvCase.setAdapter(caseAdapter);
        // Only the iv_select child reacts. It clears every row's flag, marks the tapped row,
        // remembers it in originPosition for the tile handlers, publishes it as caseBean and
        // rechecks payment availability for that case. For example, tapping the third row sets
        // originPosition to 2, so a later tile tap uses list.get(2).
        caseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_select) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                originPosition = position;
                list.get(position).setSelect(true);
                ContextApplicationLike.caseBean = list.get(position);
                // setNewData with the same list redraws every row, so the previous tick
                // disappears.
                caseAdapter.setNewData(list);
                initisshow(list.get(position).getAnjianbiaoshi());
            }
        });
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box only shows a toast and sends nothing. Otherwise the search restarts
                // with the first record selected, since the old index pointed into the previous
                // result.
                keyword = searchView.getEditText();
                if (TextUtils.isEmpty(keyword)) {
                    CustomToast.showToastMultipleClicksShort("搜索内容不能为空");
                } else {
                    // With current back at 1, setMycase replaces list instead of appending to it.
                    current = 1;
                    originPosition = 0;
                    getMyCase(current);
                }
            }
        });

        // Only clearing the box triggers a request: it drops the keyword and reloads the
        // unfiltered first page. Typing text sends nothing until the search view is clicked.
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    current = 1;
                    keyword = "";
                    originPosition = 0;
                    getMyCase(current);
                }
            }
        });
        // throttleFirst passes only the first click in each two-second window, so a quick double
        // tap opens one screen, not two; each subscription is handed to addDisposable of the base
        // fragment.
        addDisposable(RxView.clicks(tvRegister).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    startActivity(new Intent(mContent, NewsLoginRegisteredActivity.class));
                }));

        addDisposable(RxView.clicks(tvLogin).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    startActivity(new Intent(mContent, NewsLoginAccoutActivity.class));
                }));
        // A renzhengcishu of "0" shows the limit popup at once. Otherwise
        // ContextApplicationLike.numCer must be 1 to 3 to open CertificationActivity; for example
        // 0 or 4 shows the popup instead. This handler reads executeLoginBean, which onResume
        // fills only while logged in.
        addDisposable(RxView.clicks(tvVerified).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // 实名认证模块
                    if ("0".equalsIgnoreCase(executeLoginBean.getUser_info().getRenzhengcishu())) {
                        showPopVerfiedMoreThanThreeTime();
                    } else {
                        if (ContextApplicationLike.numCer > 0 && ContextApplicationLike.numCer < 4) {       // 走允许实名认证次数判断
                            Intent intent = new Intent(mContent, CertificationActivity.class);
                            // Started through the fragment's startActivityForResult with request
                            // code 18, so the result is delivered back to this fragment.
                            startActivityForResult(intent, 18);
                        } else {
                            showPopVerfiedMoreThanThreeTime();
                        }
                    }
                        }

                ));

    }

    /**
     * Dispatches the feature tiles. Most cases share three gates: not logged in shows a toast;
     * with dlType "0", either verification flag still "0" shows another toast; then list must have
     * rows and the selected record a getAnjianbiaoshi value. ll_akjn and ll_zzws skip all three
     * and open their screens with optional extras.
     */
    @OnClick({R.id.ll_tsjb, R.id.ll_akjn, R.id.ll_zhixing110, R.id.ll_zzws, R.id.ll_lyfg, R.id.ll_zxxs, R.id.ll_ajjd,
            R.id.ll_zxgj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_zxgj:  // 执行跟进
                if (!Constants.loginSucess) {
                    CustomToast.showToastMultipleClicksShort("请先登录并进行实名认证");
                    return;
                }
                // Other dlType values skip the verification check; the loginSucess test inside is
                // already known true at this point.
                if ("0".equals(dlType)) {
                    if (Constants.loginSucess && ("0".equalsIgnoreCase(isFaceAuthentication) || "0".equalsIgnoreCase(isIdcardAuthentication))) {
                        CustomToast.showToastMultipleClicksShort("请先进行实名认证，再使用此功能");
                        return;
                    }
                }
                // The size test comes first, so list.get(originPosition) is never reached on an
                // empty list.
                if (list.size() != 0 && !TextUtils.isEmpty(list.get(originPosition).getAnjianbiaoshi())) {
                    Intent intent = new Intent(mContent, MapRecordActivity.class);
                    // The selected record's getAnjianbiaoshi, getJingbanfayuan and getChengbanren
                    // values go out under the keys ajbs, jingbanfayuan and cbrId.
                    intent.putExtra("ajbs", list.get(originPosition).getAnjianbiaoshi());
                    intent.putExtra("jingbanfayuan", list.get(originPosition).getJingbanfayuan());
                    intent.putExtra("cbrId", list.get(originPosition).getChengbanren());
                    mContent.startActivity(intent);
                    Utils.um(mContent, "案件执行记录");
                } else {
                    CustomToast.showToastMultipleClicksShort("您暂无执行案件，无法使用此功能！");
                }
                break;
            case R.id.ll_ajjd:   //  案件进度
                if (!Constants.loginSucess) {
                    CustomToast.showToastMultipleClicksShort("请先登录并进行实名认证");
                    return;
                }
                if ("0".equals(dlType)) {
                    if (Constants.loginSucess && ("0".equalsIgnoreCase(isFaceAuthentication) || "0".equalsIgnoreCase(isIdcardAuthentication))) {
                        CustomToast.showToastMultipleClicksShort("请先进行实名认证，再使用此功能");
                        return;
                    }
                }
                if (list.size() != 0 && !TextUtils.isEmpty(list.get(originPosition).getAnjianbiaoshi())) {
                    Intent intent = new Intent(mContent, CaseProgressActivity.class);
                    intent.putExtra("ajbs", list.get(originPosition).getAnjianbiaoshi());
                    intent.putExtra("jingbanfayuan", list.get(originPosition).getJingbanfayuan());
                    mContent.startActivity(intent);
                    Utils.um(mContent, "案件办理阶段");
                } else {
                    CustomToast.showToastMultipleClicksShort("您暂无执行案件，无法使用此功能！");
                }
                break;
            case R.id.ll_zxxs:   //  提交执行线索
                if (!Constants.loginSucess) {
                    CustomToast.showToastMultipleClicksShort("请先登录并进行实名认证");
                    return;
                }
                if ("0".equals(dlType)) {
                    if (Constants.loginSucess && ("0".equalsIgnoreCase(isFaceAuthentication) || "0".equalsIgnoreCase(isIdcardAuthentication))) {
                        CustomToast.showToastMultipleClicksShort("请先进行实名认证，再使用此功能");
                        return;
                    }
                }
                if (list.size() != 0 && !TextUtils.isEmpty(list.get(originPosition).getAnjianbiaoshi())) {
                    // Submitting clues needs at least one of getChengbanren and
                    // getChengbanrenmingcheng; when both are empty the popup shows the reason and
                    // nothing opens.
                    if (TextUtils.isEmpty(list.get(originPosition).getChengbanren()) && TextUtils.isEmpty(list.get(originPosition).getChengbanrenmingcheng())) {
                        showMessageNoCbr("当前案件尚未确定承办人，请在案件确定承办人后进行提交。");
                        return;
                    }
                    Intent intent = new Intent(mContent, NewPerformCluesActivity.class);
                    intent.putExtra("ajbs", list.get(originPosition).getAnjianbiaoshi());
                    intent.putExtra("ah", list.get(originPosition).getAnhao());
                    intent.putExtra("cbrId", list.get(originPosition).getChengbanren());
                    intent.putExtra("cbrName", list.get(originPosition).getChengbanrenmingcheng());
                    intent.putExtra("jieanzhuangtai", list.get(originPosition).getJieanzhuangtai());
                    intent.putExtra("zhongbenanjian", list.get(originPosition).getZhongbenanjian());
                    PLog.e("zhongbenanjian111::" + list.get(originPosition).getZhongbenanjian() + "-----" + "jieanzhuangtai111::" + list.get(originPosition).getJieanzhuangtai());
                    mContent.startActivity(intent);
                    Utils.um(mContent, "提交执行线索");
                } else {
                    CustomToast.showToastMultipleClicksShort("您暂无执行案件，无法使用此功能！");
                }
                break;
            case R.id.ll_tsjb:    // 提示举报
                if (!Constants.loginSucess) {
                    CustomToast.showToastMultipleClicksShort("请先登录并进行实名认证");
                    return;
                }
                if ("0".equals(dlType)) {
                    if (Constants.loginSucess && ("0".equalsIgnoreCase(isFaceAuthentication) || "0".equalsIgnoreCase(isIdcardAuthentication))) {
                        CustomToast.showToastMultipleClicksShort("请先进行实名认证，再使用此功能");
                        return;
                    }
                }
                if (list.size() != 0 && !TextUtils.isEmpty(list.get(originPosition).getAnjianbiaoshi())) {
                    Intent intent = new Intent(mContent, ReportActivity.class);
                    intent.putExtra("ajbs", list.get(originPosition).getAnjianbiaoshi());
                    intent.putExtra("ah", list.get(originPosition).getAnhao());
                    mContent.startActivity(intent);
                    Utils.um(mContent, "意见建议");
                } else {
                    CustomToast.showToastMultipleClicksShort("您暂无执行案件，无法使用此功能！");
                }
                break;
            // No login or verification gate here. The ajbs extra is added only when list has rows
            // and the selected record has an id, so the payment screen may open with just its
            // title.
            case R.id.ll_akjn:  // 案款缴纳
                Intent intent = new Intent(mContent, CasewithpayActivity.class);
                if (list.size() > 0) {
                    if (!TextUtils.isEmpty(list.get(originPosition).getAnjianbiaoshi())) {
                        intent.putExtra("ajbs", list.get(originPosition).getAnjianbiaoshi());
                    }
                }
                intent.putExtra("title", "案款缴纳");
                startActivity(intent);
                Utils.um(mContent, "案款缴纳");
                break;
            case R.id.ll_lyfg:   // 法官留言
                if (!Constants.loginSucess) {
                    CustomToast.showToastMultipleClicksShort("请先登录并进行实名认证");
                    return;
                }
                if ("0".equals(dlType)) {
                    if (Constants.loginSucess && ("0".equalsIgnoreCase(isFaceAuthentication) || "0".equalsIgnoreCase(isIdcardAuthentication))) {
                        CustomToast.showToastMultipleClicksShort("请先进行实名认证，再使用此功能");
                        return;
                    }
                }
                if (list.size() != 0 && !TextUtils.isEmpty(list.get(originPosition).getAnjianbiaoshi())) {
                    // The zhongbenanjian value picks one of three forms: empty requires a
                    // getChengbanren or getChengbanrenmingcheng value and sends "0"; "false" sends
                    // "1"; "true" sends "2" plus cbrName. The comparisons ignore case, and any
                    // other value opens nothing.
                    String zhongbenanjian = list.get(originPosition).getZhongbenanjian();
                    PLog.i("manny", "zhongbenanjian..." + zhongbenanjian + list.get(originPosition).getAnhao());
                    if (TextUtils.isEmpty(zhongbenanjian)) {
                        if (TextUtils.isEmpty(list.get(originPosition).getChengbanren()) && TextUtils.isEmpty(list.get(originPosition).getChengbanrenmingcheng())) {
                            showMessageNoCbr("当事人您好，由于目前案件状态处于未分案状态，请在案件承办人收案后进行留言。不便之处，敬请谅解。");
                            return;
                        } else {
                            Intent intent1 = new Intent(mContent, LeaveMessageActivity.class);
                            intent1.putExtra("ajbs", list.get(originPosition).getAnjianbiaoshi());
                            intent1.putExtra("ah", list.get(originPosition).getAnhao());
                            intent1.putExtra("cbrId", list.get(originPosition).getChengbanren());
                            intent1.putExtra("zhongbenanjian", "0");
                            mContent.startActivity(intent1);
                            Utils.um(mContent, "给法官留言");
                        }
                    } else if ("false".equalsIgnoreCase(zhongbenanjian)) {
                        Intent intent1 = new Intent(mContent, LeaveMessageActivity.class);
                        intent1.putExtra("ajbs", list.get(originPosition).getAnjianbiaoshi());
                        intent1.putExtra("ah", list.get(originPosition).getAnhao());
                        intent1.putExtra("cbrId", list.get(originPosition).getChengbanren());
                        intent1.putExtra("zhongbenanjian", "1");
                        mContent.startActivity(intent1);
                    } else if ("true".equalsIgnoreCase(zhongbenanjian)) {
                        Intent intent1 = new Intent(mContent, LeaveMessageActivity.class);
                        intent1.putExtra("ajbs", list.get(originPosition).getAnjianbiaoshi());
                        intent1.putExtra("ah", list.get(originPosition).getAnhao());
                        intent1.putExtra("cbrId", list.get(originPosition).getChengbanren());
                        intent1.putExtra("cbrName", list.get(originPosition).getChengbanrenmingcheng());
                        intent1.putExtra("zhongbenanjian", "2");
                        mContent.startActivity(intent1);
                    }
                } else {
                    CustomToast.showToastMultipleClicksShort("您暂无执行案件，无法使用此功能！");
                }
                break;
            // Opens with flag 1 and type 1; caseType is added only when a selected record has a
            // getAnjianleixingdaima value, and joining it with an empty string stores it as a
            // String extra.
            case R.id.ll_zzws:  // 我要制作文书
                Intent intent1 = new Intent(mContent, DocumentsMakeActivity.class);
                intent1.putExtra("flag", 1);
                intent1.putExtra("type", 1);
                if (list.size() > 0) {
                    if (!TextUtils.isEmpty(list.get(originPosition).getAnjianleixingdaima())) {
                        intent1.putExtra("caseType", list.get(originPosition).getAnjianleixingdaima() + "");
                    }
                }
                intent1.putExtra("title", "文书制作");
                startActivity(intent1);
                Utils.um(mContent, "我要制作文书");

                break;

            // Same gates as the other case tiles, but the Zhixing110 screen starts without any
            // case extras.
            case R.id.ll_zhixing110:  // 执行110
                if (!Constants.loginSucess) {
                    CustomToast.showToastMultipleClicksShort("请先登录并进行实名认证");
                    return;
                }
                if ("0".equals(dlType)) {
                    if (Constants.loginSucess && ("0".equalsIgnoreCase(isFaceAuthentication) || "0".equalsIgnoreCase(isIdcardAuthentication))) {
                        CustomToast.showToastMultipleClicksShort("请先进行实名认证，再使用此功能");
                        return;
                    }
                }
                if (list.size() != 0 && !TextUtils.isEmpty(list.get(originPosition).getAnjianbiaoshi())) {
                    Intent intent2 = new Intent(mContent, Zhixing110Activity.class);
                    startActivity(intent2);
                } else {
                    CustomToast.showToastMultipleClicksShort("您暂无执行案件，无法使用此功能！");
                }
                break;
        }
    }

    /**
     * 查询案件详情
     *
     * @param ajbs
     */
    public void method(String ajbs) {
        // Fetches one case's detail by ajbs; the success path only dismisses the dialog, while the
        // failure path also toasts the error's message.
        String url = ExecuteConstants.GET_CASE_DETAIL_BY_AJBS + "?ajbs=" + ajbs;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<ExecuteCaseDetailBean>() {
            @Override
            public void onSuccess(ExecuteCaseDetailBean object) {
                disDialog();

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                CustomToast.showToast(error.errorMessage);
            }
        }, ExecuteCaseDetailBean.class);
    }

    /**
     * Stores the page number, then requests it only for a logged-in user who is type "1" with both
     * verification flags "1", or type "2". Any other state, including a null pubLoginType, sends
     * nothing and leaves list as it is, while current keeps the new value.
     */
    private void getMyCase(int current) {
        this.current = current;
        if (Constants.loginSucess) {
            // 判断是否认证过
            if ("1".equalsIgnoreCase(pubLoginType)) {  // 当事人
                if ("1".equalsIgnoreCase(isFaceAuthentication) && "1".equalsIgnoreCase(isIdcardAuthentication)) {   // 身份证和人脸均认证通过
                    loadMyCases();
                }
            } else if ("2".equalsIgnoreCase(pubLoginType)) {    // 代理人
                loadMyCases();
            }

        }
    }

    /**
     * Shows the dialog when isShow is set, then GETs one page for the current keyword; a body goes
     * to setMycase and a null body shows the no-data label.
     */
    private void loadMyCases() {
        if (isShow) {
            showDialog();
        }
        // The URL reads the field current, which getMyCase sets from its argument. Pages start at
        // 1 and each page holds pageSize records.
        String url = ExecuteConstants.GET_MY_CASE + "?current=" + current + "&size=" + pageSize + "&keyword=" + keyword;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<CaseExecuteListBean>() {
            @Override
            public void onSuccess(CaseExecuteListBean object) {
                disDialog();
                // Catching here keeps any exception thrown while applying a page inside the
                // callback; the no-data label is shown instead.
                try {
                    if (object != null) {
                        setMycase(object);
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                // An error whose message is the authentication prompt is neither toasted nor
                // passed to handleError; every other error gets both.
                if (!error.errorMessage.equalsIgnoreCase("请先进行认证")) {
                    CustomToast.showToast(error.errorMessage);
                    handleError(error);
                }
                tvNoData.setVisibility(View.GONE);
                // Only a failed later page is rolled back, so the next scroll asks for it again:
                // current 3 fails, becomes 2, and the next load-more requests 3. A failed first
                // page gets no rollback and no loadMoreFail call.
                if (current > 1) {
                    current--;
                    caseAdapter.loadMoreFail();
                }
            }
        }, CaseExecuteListBean.class);
    }

    private void setMycase(CaseExecuteListBean object) {
        // lastPage is taken before the records are examined, so an empty page still updates it.
        lastPage = Integer.valueOf(object.getData().getPages());
        if ((object.getData().getRecords() != null) && (object.getData().getRecords().size() > 0)) {
            rcvCase.setVisibility(View.VISIBLE);
            // Page 1 refills list and makes it the adapter data, so a new search or a cleared
            // keyword starts a fresh list. Later pages append to it through the adapter.
            if (current == 1) {
                list.clear();
                list.addAll(object.getData().getRecords());
                caseAdapter.setNewData(list);
            } else {
                caseAdapter.addData(object.getData().getRecords());
            }
            tvNoData.setVisibility(View.GONE);
        } else {
            // An empty result clears list even when current is above 1, hides the payment tile and
            // shows the no-data label.
            list.clear();
            llAkjn.setVisibility(View.INVISIBLE);
            caseAdapter.setNewData(list);
            tvNoData.setVisibility(View.VISIBLE);
        }
        // loadMoreComplete ends the current load; when this page is the last, loadMoreEnd(false)
        // then shows the end footer. For example, with 3 pages, current 3 shows the footer while
        // current 2 leaves loading enabled.
        caseAdapter.loadMoreComplete();
        if (lastPage == current) {
            caseAdapter.loadMoreEnd(false);
        }
        // The selection flag is reapplied at originPosition after each load, so a reload (such as
        // the one in onResume) keeps the picked record. A search or an emptied search box resets
        // originPosition to the first record before asking for the new list. If originPosition is
        // past the end, it falls back to the first row.
        if (originPosition >= list.size())
            originPosition = 0;
        for (int i = 0; i < list.size(); i++) {
            if (i == originPosition) {
                list.get(originPosition).setSelect(true);
            } else {
                list.get(i).setSelect(false);
            }
        }
        // Every load with data sets the global caseBean to the item marked at originPosition.
        if (list.size() > 0) {
            ContextApplicationLike.caseBean = list.get(originPosition);
        }
        // The redraw comes after the flags are reset, so the tick follows originPosition.
        caseAdapter.notifyDataSetChanged();
        if (list.size() > 0) {
            initisshow(list.get(originPosition).getAnjianbiaoshi());
        }
    }

    /**
     * Asks the server whether payment is available for case ajbs, always sending isPubUser as 1.
     * Only a message equal to "通过", case ignored, makes llAkjn visible; a failure hides it, and
     * any other message leaves its visibility unchanged.
     */
    private void initisshow(String ajbs) {
        String url = ExecuteConstants.ISAVAILABLE + "?ajbs=" + ajbs + "&isPubUser=" + 1;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean object) {
                if ("通过".equalsIgnoreCase(object.getMsg())) {
                    llAkjn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                llAkjn.setVisibility(View.INVISIBLE);
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * Rebuilds the screen from ContextApplicationLike.getExecueUserInfo() on every resume. A type
     * "1" user with both flags "1", or a type "2" user, sees the search bar and a fresh page 1; a
     * type "1" user missing a flag sees the verification panel; a logged-out user gets an empty
     * list and the login panel.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Constants.loginSucess) {
            rcvCase.setVisibility(View.VISIBLE);
            // The three fields read here are what getMyCase and the tile gates check, so they are
            // set before getMyCase(1) runs below.
            executeLoginBean = ContextApplicationLike.getExecueUserInfo();
            isIdcardAuthentication = ContextApplicationLike.getExecueUserInfo().getUser_info().getIsIdcardAuthentication();
            isFaceAuthentication = ContextApplicationLike.getExecueUserInfo().getUser_info().getIsFaceAuthentication();
            pubLoginType = ContextApplicationLike.getExecueUserInfo().getUser_info().getPubLoginType();
            if ("1".equalsIgnoreCase(pubLoginType)) {  // 当事人
                if ("1".equalsIgnoreCase(isFaceAuthentication) && "1".equalsIgnoreCase(isIdcardAuthentication)) {   // 身份证和人脸均认证通过
                    llNotLogin.setVisibility(View.GONE);
                    llNotVerified.setVisibility(View.GONE);
                    llSearch.setVisibility(View.VISIBLE);
                    getMyCase(1);
                } else {
                    llSearch.setVisibility(View.GONE); // 未认证不显示
                    llNotLogin.setVisibility(View.GONE);
                    llNotVerified.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                }
            } else if ("2".equalsIgnoreCase(pubLoginType)) {    // 代理人
                llSearch.setVisibility(View.VISIBLE);
                llNotVerified.setVisibility(View.GONE);
                llNotLogin.setVisibility(View.GONE);
                getMyCase(1);
            }
            // The badge count is fetched for every logged-in user, verified or not, whatever
            // pubLoginType holds.
            getzhixing110num();
        } else {
            // Clearing list and the adapter removes the rows of a previous session from the screen
            // while logged out.
            list.clear();
            rcvCase.setVisibility(View.GONE);
            caseAdapter.setNewData(list);
            caseAdapter.notifyDataSetChanged();
            llNotLogin.setVisibility(View.VISIBLE);
            llNotVerified.setVisibility(View.GONE);
            tvNoData.setVisibility(View.GONE);
            llSearch.setVisibility(View.GONE);
        }
        // These checks run after the branches above and hide the payment tile for a logged-out
        // user and, when dlType is "0", for a logged-in user with either flag still "0".
        if (!Constants.loginSucess) {
            llAkjn.setVisibility(View.INVISIBLE);
        }
        // 未完成实名认证时隐藏案款缴纳
        if ("0".equals(dlType)) {
            if (Constants.loginSucess && ("0".equalsIgnoreCase(isFaceAuthentication) || "0".equalsIgnoreCase(isIdcardAuthentication))) {
                llAkjn.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Fetches the unhandled count for the Zhixing110 tile. A count above zero shows the badge,
     * zero or less hides it, and the text is set either way; failures go only to handleError.
     */
    private void getzhixing110num() {
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETPARTYUNHANDLENUM, new BeanCallBack<Zhixing110numbean>() {
            @Override
            public void onSuccess(Zhixing110numbean object) {
                if (object.getData().getEntranceNum() > 0) {
                    tvZhixing110Num.setVisibility(View.VISIBLE);
                } else {
                    tvZhixing110Num.setVisibility(View.GONE);
                }
                tvZhixing110Num.setText(object.getData().getEntranceNum() + "");
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                handleError(error);
            }
        }, Zhixing110numbean.class);
    }

    /**
     * Layout resource for this fragment's content view, which lazyLoad binds.
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_execute_case;
    }

    /**
     * Called by the adapter when the list reaches its end. With lastPage 4, current 2 asks for
     * page 3; at current 4 the end footer is shown and no request is sent.
     */
    @Override
    public void onLoadMoreRequested() {
        if (current >= lastPage) {
            caseAdapter.loadMoreEnd(false);
        } else {
            current++;
            getMyCase(current);
        }
    }

    /**
     * 实名认证点击3次以上的弹框
     */
    private void showPopVerfiedMoreThanThreeTime() {
        // 加载悬浮视图的布局文件
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_verified_more_than_three_times, null);
        // Shows the pop_verified_more_than_three_times layout in a centered popup. The window
        // behind is dimmed to alpha 0.4 and the dismiss listener sets it back to 1, so every close
        // restores the background; the delete icon and the save text both just dismiss.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(getActivity(), 0.4f);
        // 居中显示
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }

        });
        TextView tvSave = view.findViewById(R.id.tv_save);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

    }

    /**
     * 案件状态已结
     */
    private void showMessageYiJieCase() {
        // 加载悬浮视图的布局文件
        View view = LayoutInflater.from(mContent).inflate(R.layout.pop_message_yijie_case, null);
        // Same dimmed, centered popup pattern for the pop_message_yijie_case layout. Its suggest
        // and clue icons dismiss it and open ReportActivity or NewPerformCluesActivity for
        // list.get(originPosition), read at tap time, so list must still hold a record then.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(getActivity(), 0.4f);
        // 居中显示
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }

        });
        ImageView ivSuggest = view.findViewById(R.id.iv_suggest);
        ImageView ivClue = view.findViewById(R.id.iv_clue);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        ivSuggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                Intent intent = new Intent(mContent, ReportActivity.class);
                intent.putExtra("ajbs", list.get(originPosition).getAnjianbiaoshi());
                intent.putExtra("ah", list.get(originPosition).getAnhao());
                mContent.startActivity(intent);
                Utils.um(mContent, "意见建议");
            }
        });
        ivClue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Unlike the clue tile in onViewClicked, this path sends no jieanzhuangtai or
                // zhongbenanjian extras.
                Intent intent = new Intent(mContent, NewPerformCluesActivity.class);
                intent.putExtra("ajbs", list.get(originPosition).getAnjianbiaoshi());
                intent.putExtra("ah", list.get(originPosition).getAnhao());
                intent.putExtra("cbrId", list.get(originPosition).getChengbanren());
                intent.putExtra("cbrName", list.get(originPosition).getChengbanrenmingcheng());
                mContent.startActivity(intent);
                Utils.um(mContent, "提交执行线索");
            }
        });
    }

    /**
     * 案件状态未分案提示
     */
    private void showMessageNoCbr(String s) {
        // 加载悬浮视图的布局文件
        View view = LayoutInflater.from(mContent).inflate(R.layout.pop_wei_cbr, null);
        // Same popup pattern for the pop_wei_cbr layout, with s placed in tv_tip before the window
        // is shown; the delete icon is its only wired close control.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(getActivity(), 0.4f);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        tvTip.setText(s);
        // 居中显示
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }

        });
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

}
