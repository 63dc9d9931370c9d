/*
 * Shows the signed-in user's execution cases as a paged, searchable list with one selectable row,
 * and sends six feature tiles to other screens with data from the selected case. lazyLoad binds
 * the views and wires up the adapter, the search box and the throttled buttons. onResume and
 * onHiddenChanged use login and verification state to pick which panel is visible, then call
 * getMyCase, which checks the login type before http sends the paged GET and setMycase merges the
 * result. The shared state is list, current, lastPage, keyword and originPosition: list backs the
 * adapter, current and lastPage drive paging, and originPosition marks the case the tiles read.
 */
package com.sylavex.lawwisdom.mvp.reception.fragment;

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
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView2;
import com.sylavex.lawwisdom.mvp.news.activity.NewsLoginAccoutActivity;
import com.sylavex.lawwisdom.mvp.news.activity.NewsLoginRegisteredActivity;
import com.sylavex.lawwisdom.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.lawwisdom.mvp.reception.CaseProgressActivity;
import com.sylavex.lawwisdom.mvp.reception.CertificationActivity;
import com.sylavex.lawwisdom.mvp.reception.DocumentsMakeActivity;
import com.sylavex.lawwisdom.mvp.reception.LeaveMessageActivity;
import com.sylavex.lawwisdom.mvp.reception.MapRecordActivity;
import com.sylavex.lawwisdom.mvp.reception.NewPerformCluesActivity;
import com.sylavex.lawwisdom.mvp.reception.ReportActivity;
import com.sylavex.lawwisdom.mvp.reception.adapter.CaseAdapter;
import com.sylavex.lawwisdom.mvp.reception.bean.CaseExecuteListBean;
import com.sylavex.lawwisdom.mvp.reception.bean.ExecuteCaseDetailBean;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.MaxHeightRecyclerView;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements RequestLoadMoreListener so the adapter, registered in lazyLoad together with rcvCase,
 * calls onLoadMoreRequested when the list is scrolled to its end.
 */
public class ExecuteCaseFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.ll_zzws)
    LinearLayout llZzws;
    @BindView(R.id.ll_flfg)
    LinearLayout llFlfg;
    @BindView(R.id.ll_ajjd)
    LinearLayout llAjjd;
    @BindView(R.id.ll_tsjb)
    LinearLayout llTsjb;
    @BindView(R.id.ll_zxxs)
    LinearLayout llZxxs;
    @BindView(R.id.ll_zxgj)
    LinearLayout llZxgj;
    @BindView(R.id.ll_lyfg)
    LinearLayout llLyfg;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_not_login)
    LinearLayout llNotLogin;
    @BindView(R.id.rcv_case)
    MaxHeightRecyclerView rcvCase;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.searchView)
    SearchView searchView;

    @BindView(R.id.ll_not_verified)
    LinearLayout llNotVerified;

    @BindView(R.id.tv_verified)
    TextView tvVerified;

    /**
     * Set to the host activity in lazyLoad and used as the Context for every intent, toast and
     * analytics call below.
     */
    private Context mContent;
    /**
     * Read from SpUtils under the key "dlType", and only in lazyLoad; only the value "0" turns on
     * the extra verification check in onViewClicked.
     */
    private String dlType;

    /**
     * Backs the adapter once setMycase rebinds it; refilled on page 1 and cleared when a response
     * has no records or the user is logged out.
     */
    List<CaseExecuteListBean.DataBean.RecordsBean> list = new ArrayList<>();
    /**
     * The 1-based page to request; getMyCase writes it before its checks, so it changes even when
     * no request is sent.
     */
    int current = 1;
    int pageSize = 15;
    /**
     * Page count from the last response; onLoadMoreRequested stops paging once current reaches it.
     */
    int lastPage = 1;
    private CaseAdapter caseAdapter;
    /**
     * Controls whether http shows the loading dialog; it starts true and is only ever set to
     * false, in onHiddenChanged.
     */
    boolean isShow = true;
    /**
     * Sent as the keyword parameter; the empty string requests the unfiltered list.
     */
    private String keyword = "";
    /**
     * Index into list of the selected case; the tiles read the case at this index.
     */
    private int originPosition = 0;
    /**
     * Compared with "1" in getMyCase and onResume and with "0" in onViewClicked; stays "0" until
     * onResume runs while logged in.
     */
    private String isIdcardAuthentication = "0";
    private String isFaceAuthentication = "0";
    /**
     * "1" requires both verification flags to be "1" before any fetch, "2" fetches without them,
     * and any other value, null included, sends no request.
     */
    private String pubLoginType;
    /**
     * Cached in onResume; the tvVerified handler reads its renzhengcishu value.
     */
    private ExecuteLoginBean executeLoginBean;

    @Override
    public int setContentView() {
        return R.layout.fragment_execute_case;
    }

    public static ExecuteCaseFragment newInstance() {
        return new ExecuteCaseFragment();
    }

    @Override
    public void lazyLoad() {
        mContent = getActivity();
        // Fills the @BindView fields; every view field used by the later methods is null until
        // this runs.
        ButterKnife.bind(this, getContentView());
        topview.setSetBackTextGONE(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(mContent);
        rcvCase.setLayoutManager(manager);
        dlType = SpUtils.getString("dlType", "");
        searchView.setEditHintText("请输入案号或当事人");
        searchView.setBackgroundResource(R.drawable.search_background_grey);
        searchView.setFocusable(true);
        searchView.setFocusableInTouchMode(true);

        rcvCase.setAdapter(caseAdapter);

        CustomLoadMoreView2 view = new CustomLoadMoreView2();
        view.setEndTips("我是有底线的");
        // The adapter is built on the fragment's own list, so later changes to list and
        // setNewData(list) keep both in step.
        caseAdapter = new CaseAdapter(R.layout.item_case_execute_layout, list);
        caseAdapter.setLoadMoreView(view);
        caseAdapter.setEnableLoadMore(true);
        // Passing rcvCase ties load-more detection to the scrolling of this RecyclerView.
        caseAdapter.setOnLoadMoreListener(this, rcvCase);
        rcvCase.setAdapter(caseAdapter);

        // Single-select: tapping iv_select clears the flag on every row, marks the tapped row,
        // stores its index in originPosition and publishes it as ContextApplicationLike.caseBean
        // before redrawing. For example, tapping row 2 of 5 leaves only row 2 marked, and the
        // tiles then act on it.
        caseAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.iv_select) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                originPosition = position;
                list.get(position).setSelect(true);
                ContextApplicationLike.caseBean = list.get(position);
                caseAdapter.setNewData(list);
            }
        });

        // A search runs when the SearchView is clicked; an empty query is refused with a toast,
        // otherwise the list restarts at page 1 with the new keyword.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyword = searchView.getEditText();
                if (TextUtils.isEmpty(keyword)) {
                    CustomToast.showToastMultipleClicks("搜索内容不能为空");
                    return;
                }
                current = 1;
                getMyCase(current);
            }
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only an emptied box acts: keyword goes back to "" and page 1 reloads, so clearing
            // the text brings back the unfiltered list without a tap, while typing alone never
            // searches.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    current = 1;
                    keyword = "";
                    getMyCase(current);
                }
            }
        });
        // throttleFirst keeps the first tap and drops further taps for 2 seconds, so a double tap
        // opens one screen, not two.
        addDisposable(RxView.clicks(tvRegister).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> startActivity(new Intent(mContent, NewsLoginRegisteredActivity.class))));

        addDisposable(RxView.clicks(tvLogin).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> startActivity(new Intent(mContent, NewsLoginAccoutActivity.class))));

        // A renzhengcishu of "0" shows the popup instead of certification; any other value starts
        // CertificationActivity with request code 18. executeLoginBean is set only in onResume, so
        // this relies on onResume having run while logged in.
        addDisposable(RxView.clicks(tvVerified).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if ("0".equalsIgnoreCase(executeLoginBean.getUser_info().getRenzhengcishu())) {
                        showPopVerfiedMoreThanThreeTime();
                    } else {
                        startActivityForResult(new Intent(mContent, CertificationActivity.class), 18);
                    }
                }));
    }

    /**
     * Each tile opens a screen for the case at originPosition and then logs a "touch" analytics
     * event carrying the user id and device number.
     */
    @OnClick({R.id.ll_zzws, R.id.ll_ajjd, R.id.ll_zxxs, R.id.ll_zxgj, R.id.ll_tsjb, R.id.ll_lyfg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This tile checks neither login nor verification; caseType is added only when list is
            // non-empty and the selected case has a non-empty type code.
            case R.id.ll_zzws:
                Intent intent = new Intent(mContent, DocumentsMakeActivity.class);
                intent.putExtra("flag", 1);
                intent.putExtra("type", 1);
                if (list.size() > 0)
                    if (!TextUtils.isEmpty(list.get(originPosition).getAnjianleixingdaima()))
                        intent.putExtra("caseType", "" + list.get(originPosition).getAnjianleixingdaima());
                intent.putExtra("title", "文书制作");
                startActivity(intent);

                Map<String, Object> zzwsmap = new HashMap<>();
                zzwsmap.put("userId", ContextApplicationLike.getNewsLoginBean(mContent).getData().getId());
                zzwsmap.put("device", Utils.getDivicesNumbr(mContent));
                zzwsmap.put("touch", "我要制作文书");
                MobclickAgent.onEventObject(mContent, "touch", zzwsmap);


                break;
            // The other five tiles share this order of checks: logged in; then, if dlType is "0",
            // neither flag may be "0"; then the case at originPosition must have a non-empty ajbs.
            // The first failed check shows a toast and stops.
            case R.id.ll_ajjd:
                if (!Constants.loginSucess) {
                    CustomToast.showToastMultipleClicksShort("请先登录并进行实名认证");
                    return;
                }
                if ("0".equals(dlType) && Constants.loginSucess){
                    // Only the literal "0" blocks, so a null flag passes, because
                    // "0".equalsIgnoreCase(null) is false.
                    if ("0".equalsIgnoreCase(isFaceAuthentication) || "0".equalsIgnoreCase(isIdcardAuthentication)) {
                        CustomToast.showToastMultipleClicksShort("请先进行实名认证，再使用此功能");
                        return;
                    }
                }

                // The analytics event is sent only after the screen has started, so refused taps
                // are not counted.
                if (list.size() != 0 && !TextUtils.isEmpty(list.get(originPosition).getAnjianbiaoshi()))
                {
                    Intent intent1 = new Intent(mContent, CaseProgressActivity.class);
                    intent1.putExtra("ajbs", list.get(originPosition).getAnjianbiaoshi());
                    intent1.putExtra("jingbanfayuan",list.get(originPosition).getJingbanfayuan());
                    mContent.startActivity(intent1);

                    Map<String, Object> szap = new HashMap<>();
                    szap.put("userId", ContextApplicationLike.getNewsLoginBean(mContent).getData().getId());
                    szap.put("device", Utils.getDivicesNumbr(mContent));
                    szap.put("touch", "案件办理阶段");
                    MobclickAgent.onEventObject(mContent, "touch", szap);
                }
                else
                    CustomToast.showToastMultipleClicksShort("您暂无执行案件，无法使用此功能！");

                break;
            case R.id.ll_zxxs:
                if (!Constants.loginSucess) {
                    CustomToast.showToastMultipleClicksShort("请先登录并进行实名认证");
                    return;
                }
                if ("0".equals(dlType) && Constants.loginSucess) {
                    if ("0".equalsIgnoreCase(isFaceAuthentication) || "0".equalsIgnoreCase(isIdcardAuthentication)) {
                        CustomToast.showToastMultipleClicksShort("请先进行实名认证，再使用此功能");
                        return;
                    }
                }
                if (list.size() != 0 && !TextUtils.isEmpty(list.get(originPosition).getAnjianbiaoshi())) {
                    // NewPerformCluesActivity gets four extras from the selected row: ajbs, ah,
                    // cbrId and cbrName.
                    Intent intent1 = new Intent(mContent, NewPerformCluesActivity.class);
                    intent1.putExtra("ajbs", list.get(originPosition).getAnjianbiaoshi());
                    intent1.putExtra("ah", list.get(originPosition).getAnhao());
                    intent1.putExtra("cbrId", list.get(originPosition).getChengbanren());
                    intent1.putExtra("cbrName", list.get(originPosition).getChengbanrenmingcheng());

                    mContent.startActivity(intent1);

                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", ContextApplicationLike.getNewsLoginBean(mContent).getData().getId());
                    map.put("device", Utils.getDivicesNumbr(mContent));
                    map.put("touch", "提交执行线索");
                    MobclickAgent.onEventObject(mContent, "touch", map);
                }

                else
                    CustomToast.showToastMultipleClicksShort("您暂无执行案件，无法使用此功能！");

                break;
            case R.id.ll_zxgj:
                if (!Constants.loginSucess) {
                    CustomToast.showToastMultipleClicksShort("请先登录并进行实名认证");
                    return;
                }
                if ("0".equals(dlType) && Constants.loginSucess) {
                    if ("0".equalsIgnoreCase(isFaceAuthentication) || "0".equalsIgnoreCase(isIdcardAuthentication)) {
                        CustomToast.showToastMultipleClicksShort("请先进行实名认证，再使用此功能");
                        return;
                    }
                }
                if (list.size() != 0 && !TextUtils.isEmpty(list.get(originPosition).getAnjianbiaoshi())) {
                    // MapRecordActivity gets ajbs, the jingbanfayuan value and cbrId.
                    Intent intent1 = new Intent(mContent, MapRecordActivity.class);
                    intent1.putExtra("ajbs", list.get(originPosition).getAnjianbiaoshi());
                    intent1.putExtra("jingbanfayuan",list.get(originPosition).getJingbanfayuan());
                    intent1.putExtra("cbrId",list.get(originPosition).getChengbanren());
                    mContent.startActivity(intent1);

                    Map<String, Object> map = new HashMap<>();
                    map.put("userId",ContextApplicationLike.getNewsLoginBean(mContent).getData().getId());
                    map.put("device",Utils.getDivicesNumbr(mContent));
                    map.put("touch","案件执行记录");
                    MobclickAgent.onEventObject(mContent,"touch",map);
                }
                else
                    CustomToast.showToastMultipleClicksShort("您暂无执行案件，无法使用此功能！");

                break;
            case R.id.ll_tsjb:
                if (!Constants.loginSucess) {
                    CustomToast.showToastMultipleClicksShort("请先登录并进行实名认证");
                    return;
                }
                if ("0".equals(dlType) && Constants.loginSucess) {
                    if ("0".equalsIgnoreCase(isFaceAuthentication) || "0".equalsIgnoreCase(isIdcardAuthentication)) {
                        CustomToast.showToastMultipleClicksShort("请先进行实名认证，再使用此功能");
                        return;
                    }
                }
                if (list.size() != 0 && !TextUtils.isEmpty(list.get(originPosition).getAnjianbiaoshi())) {
                    // ReportActivity gets only ajbs and ah.
                    Intent intent1 = new Intent(mContent, ReportActivity.class);
                    intent1.putExtra("ajbs", list.get(originPosition).getAnjianbiaoshi());
                    intent1.putExtra("ah", list.get(originPosition).getAnhao());
                    mContent.startActivity(intent1);

                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", ContextApplicationLike.getNewsLoginBean(mContent).getData().getId());
                    map.put("device", Utils.getDivicesNumbr(mContent));
                    map.put("touch", "意见建议");
                    MobclickAgent.onEventObject(mContent, "touch", map);
                }
                else
                    CustomToast.showToastMultipleClicksShort("您暂无执行案件，无法使用此功能！");

                break;
            case R.id.ll_lyfg:
                if (!Constants.loginSucess) {
                    CustomToast.showToastMultipleClicksShort("请先登录并进行实名认证");
                    return;
                }

                if ("0".equals(dlType) && Constants.loginSucess) {
                    if ("0".equalsIgnoreCase(isFaceAuthentication) || "0".equalsIgnoreCase(isIdcardAuthentication)) {
                        CustomToast.showToastMultipleClicksShort("请先进行实名认证，再使用此功能");
                        return;
                    }
                }
                if (list.size() != 0 && !TextUtils.isEmpty(list.get(originPosition).getAnjianbiaoshi())) {
                    // LeaveMessageActivity gets ajbs, ah and cbrId.
                    Intent intent1 = new Intent(mContent, LeaveMessageActivity.class);
                    intent1.putExtra("ajbs", list.get(originPosition).getAnjianbiaoshi());
                    intent1.putExtra("ah", list.get(originPosition).getAnhao());
                    intent1.putExtra("cbrId", list.get(originPosition).getChengbanren());
                    mContent.startActivity(intent1);

                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", ContextApplicationLike.getNewsLoginBean(mContent).getData().getId());
                    map.put("device", Utils.getDivicesNumbr(mContent));
                    map.put("touch", "给法官留言");
                    MobclickAgent.onEventObject(mContent, "touch", map);
                }
                else
                    CustomToast.showToastMultipleClicksShort("您暂无执行案件，无法使用此功能！");

                break;
        }
    }


    /**
     * Requests one case's detail by ajbs; both callbacks dismiss the dialog and the failure
     * callback also shows the error message. The returned bean is not read, and this method opens
     * no dialog itself.
     */
    public void method(String ajbs) {
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_CASE_DETAIL_BY_AJBS + "?ajbs=" + ajbs, new BeanCallBack<ExecuteCaseDetailBean>() {
            @Override
            public void onSuccess(ExecuteCaseDetailBean detailBean) {
                disDialog();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                ToastUtils.showToast(error.errorMessage);
            }
        }, ExecuteCaseDetailBean.class);

    }

    /**
     * 获取案件列表
     *
     * @param current 当前页
     */
    private void getMyCase(int current) {
        // Stored first so that http builds its URL from, and setMycase compares against, the
        // requested page; it is stored even when the checks below stop the request.
        this.current = current;
        if (!Constants.loginSucess) {
            return;
        }
        // Same rule as onResume: type "1" needs both flags to be "1", type "2" fetches directly,
        // and any other type sends nothing.
        if ("1".equalsIgnoreCase(pubLoginType)) {
            if ("1".equalsIgnoreCase(isFaceAuthentication) && "1".equalsIgnoreCase(isIdcardAuthentication)) {
                http();
            }
        } else if ("2".equalsIgnoreCase(pubLoginType)) {
            http();
        }

    }

    private void http() {
        if (isShow) {
            showDialog();
        }
        // The URL is built from current, pageSize and keyword; for example, page 2 with an empty
        // keyword ends in "?current=2&size=15&keyword=".
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_MY_CASE + "?current=" + current + "&size=" + pageSize + "&" + "keyword=" + keyword, new BeanCallBack<CaseExecuteListBean>() {
            @Override
            public void onSuccess(CaseExecuteListBean bean) {
                disDialog();
                // Any exception thrown in setMycase is caught here and leaves tvNoData hidden;
                // rows already on screen stay as they were.
                try {
                    if (bean != null) {
                        setMycase(bean);
                    } else
                        tvNoData.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    tvNoData.setVisibility(View.GONE);
                }

            }

            // A failure hides the empty-list hint instead of showing it, then passes the error to
            // handleError.
            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                ToastUtils.showToast(error.errorMessage);
                tvNoData.setVisibility(View.GONE);
                handleError(error);
            }
        }, CaseExecuteListBean.class);
    }


    /**
     * Page 1 replaces the content and later pages append through addData; a response with no
     * records clears everything and shows tvNoData, whichever page was asked for.
     */
    private void setMycase(CaseExecuteListBean bean) {
        lastPage = Integer.valueOf(bean.getData().getPages());
        if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
            rcvCase.setVisibility(View.VISIBLE);
            // On page 1 the adapter first receives the response list and list is refilled from it;
            // the closing setNewData(list) then rebinds the adapter to list itself.
            if (current == 1) {
                list.clear();
                caseAdapter.setNewData(bean.getData().getRecords());
                list.addAll(bean.getData().getRecords());
            } else {
                caseAdapter.addData(bean.getData().getRecords());
            }
            tvNoData.setVisibility(View.GONE);
        } else {
            list.clear();
            caseAdapter.setNewData(list);
            tvNoData.setVisibility(View.VISIBLE);
        }

        // loadMoreComplete resets the footer for the next request, and loadMoreEnd then replaces
        // it with the end tip when this was the last page. With 3 pages, the responses for current
        // 1 and 2 leave paging open and the response for 3 ends it.
        caseAdapter.loadMoreComplete();

        if (lastPage == current) {
            caseAdapter.loadMoreEnd(false);
        }

        // Reapplies the selection mark by index, so the same position stays marked after a reload.
        // If originPosition is past the end, it falls back to the first row.
        if (originPosition >= list.size())
            originPosition = 0;
        for (int i = 0; i < list.size(); i++) {
            if (i == originPosition)
                list.get(originPosition).setSelect(true);
            else
                list.get(i).setSelect(false);
        }
        // ContextApplicationLike.caseBean becomes the first row on every load, whatever index
        // originPosition holds.
        if (list.size() > 0)
            ContextApplicationLike.caseBean = list.get(0);

        // Makes list the adapter's data, so the selection flags set above are the ones drawn.
        caseAdapter.setNewData(list);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (Constants.loginSucess) {
            rcvCase.setVisibility(View.VISIBLE);
            executeLoginBean = ContextApplicationLike.getExecueUserInfo();
            // The user info is fetched once per value and cached for getMyCase and the tile
            // checks.
            isIdcardAuthentication = ContextApplicationLike.getExecueUserInfo().getUser_info().getIsIdcardAuthentication();
            isFaceAuthentication = ContextApplicationLike.getExecueUserInfo().getUser_info().getIsFaceAuthentication();
            pubLoginType = ContextApplicationLike.getExecueUserInfo().getUser_info().getPubLoginType();
            if ("1".equalsIgnoreCase(pubLoginType)) {
                if ("1".equalsIgnoreCase(isFaceAuthentication) && "1".equalsIgnoreCase(isIdcardAuthentication)) {
                    llNotLogin.setVisibility(View.GONE);
                    llNotVerified.setVisibility(View.GONE);
                    llSearch.setVisibility(View.VISIBLE);
                    getMyCase(1);
                } else {
                    llSearch.setVisibility(View.GONE);
                    llNotLogin.setVisibility(View.GONE);
                    llNotVerified.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                }
            } else if ("2".equalsIgnoreCase(pubLoginType)) {
                llSearch.setVisibility(View.VISIBLE);
                llNotVerified.setVisibility(View.GONE);
                llNotLogin.setVisibility(View.GONE);
                getMyCase(1);
            }
        } else {
            // Logged out: the list is emptied and only the login prompt stays visible, so rows
            // from an earlier session are not left on screen.
            list.clear();
            rcvCase.setVisibility(View.GONE);
            caseAdapter.setNewData(list);
            caseAdapter.notifyDataSetChanged();
            llNotLogin.setVisibility(View.VISIBLE);
            llNotVerified.setVisibility(View.GONE);
            tvNoData.setVisibility(View.GONE);
            llSearch.setVisibility(View.GONE);
        }


    }

    @Override
    public void onLoadMoreRequested() {
        if (current >= lastPage) {
            caseAdapter.loadMoreEnd(false);
        } else {
            current++;
            getMyCase(current);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isShow = false;
            if (Constants.loginSucess)
                getMyCase(1);
        }
    }

    /**
     * Shows the popup centred over the activity window and passes 0.4 to LawUtils.backgroundAlpha;
     * onDismiss passes 1.0, so every way of closing it undoes the change.
     */
    private void showPopVerfiedMoreThanThreeTime() {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_verified_more_than_three_times, null);
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Outside touches do not close the popup; the two buttons wired below do.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(getActivity(), 0.4f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1.0f);
            }
        });

        TextView tvSave = popView.findViewById(R.id.tv_save);
        ImageView ivDelete = popView.findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // tv_save only dismisses, exactly like iv_delete.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

}
