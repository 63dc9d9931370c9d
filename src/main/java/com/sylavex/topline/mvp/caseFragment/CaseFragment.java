/*
 * Shows the signed-in user's case list in a pull-up-to-load list, with a keyword search box and a
 * case-type spinner that both narrow the list through the presenter. The presenter answers through
 * getCaseList, searchCase and caseDetail. These write into caseBeanList, the same list the adapter
 * reads, and into the page field, which records the last page returned so that pull-up asks for
 * page + 1. The mode field decides whether pull-up continues the plain list or the current search.
 * Tapping a row either opens the case screen or, when the arguments mark a selection flow, fetches
 * the case detail and moves on to the executed-party list.
 */
package com.sylavex.topline.mvp.caseFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.beans.MessageOrClueEvent;
import com.sylavex.topline.beans.ThegetCaseDetailBean;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuterListActivity;
import com.sylavex.topline.mvp.utilFragment.SpinnerAdapter;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.SearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaseFragment extends MvpFragment<CasePresenter> implements CaseView {
    CaseFragmentAdapter mAdapter;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    ListView mList;
    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.text_total)
    TextView text_total;
    @BindView(R.id.sp_select_type)
    Spinner spSelectType;
    Context context;
    /**
     * Taken from the stored user info in onCreateView; it stays null when none is stored, and then
     * no first list request is made.
     */
    String user_id;
    /**
     * Holds the last page number confirmed by a presenter callback, not the one requested; it
     * starts at 1.
     */
    int page = 1;
    int pageSize = 15;
    /**
     * The adapter holds this same list object, so the list is cleared and refilled in place rather
     * than replaced.
     */
    List<CaseMainBean> caseBeanList;
    private int mode = 0;//0刷新和加载更多；1搜索
    private String seachContent;//搜索内容
    /**
     * Spinner labels, kept index-aligned with listCaseNotype, which holds the value sent for the
     * same position.
     */
    private List<String> listType = new ArrayList<>();
    private SpinnerAdapter loanAdapter;
    /**
     * Case-type value sent with each search; it is reset to empty by the first spinner callback
     * and by runTimer.
     */
    private String zihao = "";
    /**
     * Lets the spinner's first onItemSelected, which fires when its adapter is set, pass without
     * sending a request.
     */
    boolean isFirst = true;
    private List<String> listCaseNotype = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.case_fragment_layout, null);
        // Binding must come before initListview, which reads mPullRefreshListView.
        ButterKnife.bind(this, view);
        // The check matters because the view can be created again while the fragment, and its
        // registration, live on until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        context = getActivity();
        initListview();
        UserInfoBean userInfo = ContextApplicationLike.getUserInfo(getActivity());
        if (userInfo != null) {
            user_id = userInfo.user_id;
            showDialog();//查询列表显示一次进度条
            // Loads page 1 of the unfiltered list; the answer arrives in getCaseList.
            mvpPresenter.getCaseList(page, pageSize, user_id);

        }
        initRefreshLayout(view);
        // Fills the spinner's two parallel lists asynchronously; typeSelect installs an adapter
        // over listType, so the later notify in the callback shows the entries.
        getCaseNoTypeList();
        //案件字号下拉
        typeSelect();
        searchView.setEditHintText("请输入案号或当事人");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = 1;//默认是刷新加载更多，1为搜索
                page = 1;
                seachContent = searchView.getEditText();
                // A search always restarts at page 1 and carries the current zihao, so a chosen
                // case type stays applied to the keyword.
                mvpPresenter.searchCase(1, user_id, seachContent, zihao);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageOrClueEvent event) {
        if (event.position < caseBeanList.size()) {
            if (caseBeanList.get(event.position) != null) {
                switch (event.type) {
                    case 0:
                        caseBeanList.get(event.position).isMessage = 0;
                        caseBeanList.get(event.position).isClue = 0;
                        caseBeanList.get(event.position).isCcck = 0;
                        caseBeanList.get(event.position).isSingle = 0;
                        caseBeanList.get(event.position).isSingle = 0;
                        caseBeanList.get(event.position).isReward = 0;
                        break;
                    case 1:
                        caseBeanList.get(event.position).isClue = 0;
                        caseBeanList.get(event.position).isCcck = 0;
                        caseBeanList.get(event.position).isSingle = 0;
                        caseBeanList.get(event.position).isSingle = 0;
                        caseBeanList.get(event.position).isReward = 0;
                        break;
                    case 2:
                        caseBeanList.get(event.position).isCcck = 0;
                        caseBeanList.get(event.position).isSingle = 0;
                        caseBeanList.get(event.position).isSingle = 0;
                        caseBeanList.get(event.position).isReward = 0;
                        break;
                    case 3:
                        caseBeanList.get(event.position).isSingle = 0;
                        caseBeanList.get(event.position).isSingle = 0;
                        caseBeanList.get(event.position).isReward = 0;
                        break;
                    case 4:
                        caseBeanList.get(event.position).isSingle = 0;
                        caseBeanList.get(event.position).isReward = 0;
                        break;
                    case 5:
                        caseBeanList.get(event.position).isReward = 0;
                        break;

                }
                // Redraws the list so the adapter hides the new-message dot once no flag equals 1.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    void initListview() {
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        mList = mPullRefreshListView.getRefreshableView();
        caseBeanList = new ArrayList<>();
        mAdapter = new CaseFragmentAdapter(getActivity(), caseBeanList);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Clicked positions are shifted by one against caseBeanList, with position 1
                // mapping to index 0, because the refreshable list puts its header row first.
                CaseBean temp = caseBeanList.get(position - 1);
                if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("assistType"))) {//选择案件
                    String assistType = getArguments().getString("assistType");
                    String ah = temp.ah;
                    // An assistType of "2" skips the case-number check below and goes straight to
                    // the detail request.
                    if (assistType.equals("2")) {
                        mvpPresenter.getCaseDetail(temp.ajbs);
                        return;
                    }
                    // A case number containing 执恢 always passes. Otherwise, one containing 执保, 执异,
                    // 执复, 执监, 执协 or 执他 is refused with a toast, and 执保 gets its own message.
                    if (!ah.contains("执恢") && (ah.contains("执保") || ah.contains("执异") || ah.contains("执复") || ah.contains("执监") || ah.contains("执协") || ah.contains("执他"))) {
                        if (ah.contains("执保")) {
                            CustomToast.showToast("保全类执行案件无法发起执行协作");
                        } else {
                            CustomToast.showToast("非实施类执行案件无法发起执行协作");
                        }
                        return;
                    }
                    // The detail comes back through caseDetail, which opens the executed-party
                    // list.
                    mvpPresenter.getCaseDetail(temp.ajbs);
                } else if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("isRewardCaseSelectAcitity"))) {//选择案件 悬赏令进来的
                    // Only the exact string "true" has an effect; any other non-empty value makes
                    // the tap do nothing.
                    if (getArguments().getString("isRewardCaseSelectAcitity").equals("true")) {
                        String ah = temp.ah;
                        if (!ah.contains("执恢") && (ah.contains("执保") || ah.contains("执异") || ah.contains("执复") || ah.contains("执监") || ah.contains("执协") || ah.contains("执他"))) {
                            if (ah.contains("执保")) {
                                CustomToast.showToast("保全类执行案件无法发起执行协作");
                            } else {
                                CustomToast.showToast("非实施类执行案件无法发起执行协作");
                            }
                            return;
                        }
                        mvpPresenter.getCaseDetail(temp.ajbs);
                    }
                } else {
                    // Outside a selection flow, the row opens the case screen with its flags;
                    // position carries the row's index into caseBeanList, the same indexing that
                    // onMessageEvent uses.
                    Intent intent = new Intent(context, CaseActivity.class);
                    intent.putExtra("isMessage", temp.isMessage);
                    intent.putExtra("isClue", temp.isClue);
                    intent.putExtra("isCcck", temp.isCcck);
                    intent.putExtra("isSingle", temp.isSingle);
                    intent.putExtra("isReward", temp.isReward);
                    intent.putExtra("ajbs", temp.ajbs);
                    intent.putExtra("position", position - 1);
                    context.startActivity(intent);

                }
            }
        });
    }

    /**
     * Resets the screen to an unfiltered view and reloads it. The list empties, the spinner is
     * rebuilt so that its initial selection sends nothing, and a page-1 search runs with the last
     * keyword and an empty zihao. zihao must be cleared before the call because the search reads
     * it.
     */
    private void runTimer() {
        caseBeanList.clear();
        isFirst =true; //重新设置下拉框时跳过首次选中回调
        zihao = "";
        typeSelect();
        text_total.setText("案件总数:0件");
        mAdapter.notifyDataSetChanged();
        mvpPresenter.searchCase(1, user_id, seachContent, zihao);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs only when the fragment becomes visible again, so each time it is shown it reloads
        // from page 1.
        if (!isHidden()) {
            runTimer();
        }
    }

    /**
     * Only pull-from-end is enabled, so the list only loads more and never pulls down to refresh;
     * the callbacks later switch it between PULL_FROM_END and DISABLED.
     */
    private void initRefreshLayout(View view) {
        mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(
                    final PullToRefreshBase<ListView> refreshView) {
                // Stamps the loading view with the current date and time in abbreviated form.
                String label = DateUtils.formatDateTime(
                        getActivity().getApplicationContext(),
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
                //加载更多
                if (mode == 0) {
                    // Asks for the page after the last confirmed one. The page field itself
                    // changes only when the callback arrives, so a failed request leaves it as it
                    // was.
                    mvpPresenter.getCaseList(page + 1, pageSize, user_id);
                } else {
                    mvpPresenter.searchCase(page + 1, user_id, seachContent, zihao);//搜索内容
                }

            }
        });
    }

    public static CaseFragment newInstance() {
        CaseFragment fragment = new CaseFragment();
        return fragment;
    }

    @Override
    protected CasePresenter createPresenter() {
        return new CasePresenter(this);
    }

    @Override
    public void caseDetail(ThegetCaseDetailBean bean) {
        if (bean != null && bean.data != null) {
            Intent intent = new Intent(getContext(), BeExcuterListActivity.class);
            intent.putExtra("ajbs", bean.data.ajbs);
            intent.putExtra("ah", bean.data.ah);
            intent.putExtra("fydm", bean.data.fayuandaima);
            intent.putExtra("bean", bean.data);
            intent.putExtra("isSingle", 0);
            if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("assistType"))) {
                intent.putExtra("assistType", getArguments().getString("assistType"));
            }
            startActivity(intent);
        }
    }

    @Override
    public void getCaseList(String totail, GetCaseMainBean caseDetail, int page) {
        // Stored first so that the next pull-up builds on the page just returned.
        this.page = page;
        // Stops the loading indicator that a pull-up started.
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        if (caseDetail == null || caseDetail.data == null || caseDetail.data.list == null || caseDetail.data.list.size() == 0) {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            if (page == 1) {
                empty_view.setText("没有案件");
                mList.setEmptyView(empty_view);
            }
            text_total.setText("案件总数:0件");
            CustomToast.showToast(context, "没有更多的案件了");
            return;
        } else {
            if (caseDetail.data.last > page) {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            } else {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            if (page == 1) {
                caseBeanList.clear();
            }
            caseBeanList.addAll(caseDetail.data.list);
            mAdapter.notifyDataSetChanged();
            if (page == 1) {
                mList.setSelection(0);
            }
            text_total.setText("案件总数:" + caseDetail.data.count + "件");
        }
    }

    @Override
    public void handleError(com.sylavex.topline.Base.Error error) {
        super.handleError(error);
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void searchCase(GetCaseMainBean searchBean, int page) {
        this.page = page;
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        if (searchBean == null || searchBean.data == null || searchBean.data.list == null || searchBean.data.list.size() == 0) {
            empty_view.setText("没有相关案件");
            caseBeanList.clear();
            mList.setEmptyView(empty_view);
            mAdapter.notifyDataSetChanged();
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            text_total.setText("案件总数:0件");
            return;
        } else {
            if (searchBean.data.last > page) {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            } else {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            if (page == 1) {
                caseBeanList.clear();
            }
            caseBeanList.addAll(searchBean.data.list);
            mAdapter.notifyDataSetChanged();
            if (page == 1) {
                mList.setSelection(0);
            }
            text_total.setText("案件总数:" + searchBean.data.count + "件");
        }

    }

    /**
     * Builds a fresh adapter over listType on each call, which returns the spinner to its first
     * item. The listener sends a page-1 search with the value from listCaseNotype at the chosen
     * index.
     */
    private void typeSelect() {
        //案件字号下拉
        loanAdapter = new SpinnerAdapter(context, R.layout.spinner_item, R.id.tvCateItem, listType);
        spSelectType.setAdapter(loanAdapter);

        spSelectType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView text = (TextView) view;
                //这是为了不在进入页面时就执行网络请求
                if (isFirst) {
                    isFirst = false;
                    zihao = "";
                    return;
                }
                text.setTextColor(getResources().getColor(R.color.content_color));
                text.setText(listType.get(position));
                mAdapter.notifyDataSetChanged();
                // Hides the empty view before the new search; searchCase sets it again if nothing
                // matches.
                empty_view.setVisibility(View.GONE);
                zihao = listCaseNotype.get(position);
                // Keyword and type combine in one search. mode is left as it was, so a pull-up
                // after a spinner change continues whichever source mode points at.
                mvpPresenter.searchCase(1, user_id, seachContent, listCaseNotype.get(position));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取案件字号列表
     */
    void getCaseNoTypeList() {
        // The request carries no parameters.
        HashMap<String, String> map = new HashMap<String, String>();
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_NOTYPE_LIST, map, new BeanCallBack<GetCaseNoTyleListBean>() {
            @Override
            public void onSuccess(GetCaseNoTyleListBean getCaseNoTyleListBean) {
                // Appends each label and its value in the same order, so one spinner position
                // indexes both lists.
                for (int i = 0; i < getCaseNoTyleListBean.getData().size(); i++) {
                    listType.add(getCaseNoTyleListBean.getData().get(i).getLABEL());
                    listCaseNotype.add(getCaseNoTyleListBean.getData().get(i).getVALUE());
                }
                // Refreshes the adapter that typeSelect installed, which reads listType directly.
                loanAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                CustomToast.showToast("网络或服务器异常");
            }

        }, GetCaseNoTyleListBean.class);
    }
}
