/*
 * Shows a paged list of cases for the logged-in user, narrowed by a keyword search box and a
 * case-number-type spinner. lazyLoad binds the views, registers with EventBus and asks the
 * presenter for the type list and the first page. Page results arrive through setCaseList and
 * setSearchList, which change the shared data list in place behind the adapter. pageIndex,
 * lastPage, keyWorld and caseNoCode together decide whether the next page is fetched with
 * getCaseList or getSearch. EventBus events either reset flags on one row or clear the list and
 * the type selection.
 */
package com.sylavex.topline.mvp.caseNewFragment;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.DialogBase.LoadDialog;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.beans.CaseNoTypeEvent;
import com.sylavex.topline.beans.MessageOrClueEvent;
import com.sylavex.topline.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.mvp.utilFragment.SpinnerAdapter;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.CKDateSpinner;
import com.sylavex.topline.view.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CasePersonalFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, CaseNewView {
    private static final String TAG = "CasePersonalFragment";
    /**
     * Guards the EventBus register in lazyLoad and the unregister in onDestroyView, so running
     * lazyLoad again never registers the same subscriber twice, which EventBus rejects.
     */
    private boolean isRegister =
            false;//是否已订阅事件
    private Context mContext;
    RecyclerView recyclerView;
    private CaseNewAdapter adapter;
    private List<CaseListBean.DataBean.ListBean> data;
    TextView emptyView;
    SearchView searchView;
    CKDateSpinner spSelectType;
    /**
     * One-based index of the page last requested; it is compared with lastPage, the page count
     * from the latest reply, to stop load-more.
     */
    int pageIndex = 1;
    int pageSize = 15;
    int lastPage;
    private CaseNewPresent present;
    String userId;
    private String keyWorld;

    private SpinnerAdapter loanAdapter;
    private List<String> listType = new ArrayList<>();
    private LoadDialog alertDialog;
    /**
     * An empty value means no type filter; otherwise it holds the entry of listCaseNotype at the
     * chosen spinner position.
     */
    private String caseNoCode = "";
    /**
     * When true, the next spinner selection callback only resets caseNoCode and fetches nothing;
     * lazyLoad and onCaseNoTypeEvent set it before rebuilding the spinner.
     */
    boolean isFirst = true;

    @Override
    public void showDialog() {
        // The dialog is built once and reused. With no network it is shown and then dismissed
        // straight away after the toast, and any exception, such as one from a missing activity,
        // is only printed.
        try {
            if (alertDialog == null) {
                alertDialog = new LoadDialog(getActivity(), R.style.MyDialog, R
                        .layout.dialog_loading_cover);
                alertDialog.setCanceledOnTouchOutside(false);
            }
            alertDialog.show();
            if (!NetWorkUtils.checkEnable(mContext)) {
                CustomToast.showToastMultipleClicks("网络无连接");
                disDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disDialog() {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleError(com.sylavex.topline.Base.Error e) {
        com.sylavex.topline.Base.Error.handleError(mContext, e);
    }

    @Override
    public int setContentView() {
        return R.layout.case_personal_fargment_layout;
    }

    @Override
    public void lazyLoad() {
        // Set before typeSelect so that the spinner's first selection callback is ignored and does
        // not send a search.
        isFirst = true;
        mContext = getActivity();
        if (!isRegister) {
            EventBus.getDefault().register(this);
            isRegister = true;
        }
        searchView = (SearchView) findViewById(R.id.searchView);
        // The text is cleared before initSearch attaches its watcher, so on the first run this
        // does not trigger the empty-text reload.
        searchView.setEditText("");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyView = (TextView) findViewById(R.id.empty_view);
        spSelectType = (CKDateSpinner) findViewById(R.id.sp_select_type);
        // userId is read once here and sent with every list and search request.
        userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData()
                .getId();


        present = new CaseNewPresent(this);
        initAdapter();
        initSearch();
        typeSelect();
        present.getCaseNoTypeList();
        present.getCaseList(pageIndex, pageSize, userId);
        PLog.i("manny", "CasePersonalFragment  lazyLoad");
    }

    private void initSearch() {
        searchView.setEditHintText("请输入案号或当事人");
        // Paging is reset and the list emptied before the request because setSearchList appends
        // page one without clearing it.
        searchView.setOnClickListener(v -> {
            keyWorld = searchView.getEditText();
            pageIndex = 1;
            lastPage = 1;
            data.clear();
            adapter.notifyDataSetChanged();
            present.getSearch(pageIndex, pageSize, userId, keyWorld, caseNoCode);
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int
                    after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int
                    count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box reloads the list without a keyword. Typed text does nothing
                // until the search button is clicked.
                if (TextUtils.isEmpty(s.toString())) {
                    keyWorld = "";
                    pageIndex = 1;
                    lastPage = 1;
                    data.clear();
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    // An emptied keyword with a type still chosen stays in search mode, so the
                    // type filter still applies.
                    if (TextUtils.isEmpty(caseNoCode)) {
                        present.getCaseList(pageIndex, pageSize, userId);
                    } else {
                        present.getSearch(pageIndex, pageSize, userId, keyWorld, caseNoCode);
                    }
                    PLog.i("manny", "CasePersonalFragment  afterTextChanged");
                }
            }
        });
    }

    private void initAdapter() {
        // The adapter holds this same list instance; every later change mutates it in place and
        // then notifies, and it is never replaced.
        data = new ArrayList<>();
        adapter = new CaseNewAdapter(R.layout.case_item_new_layout, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CaseListBean.DataBean.ListBean itemBean = data.get(position);
            Intent intent = new Intent(mContext, CaseActivity.class);
            intent.putExtra("isMessage", itemBean.getIsMessage());
            intent.putExtra("isClue", itemBean.getIsClue());
            intent.putExtra("isCcck", itemBean.getIsCcck());
            intent.putExtra("isSingle", itemBean.getIsSingle());
            intent.putExtra("isReward", itemBean.getIsReward());
            intent.putExtra("ajbs", itemBean.getAjbs());
            // The row index is sent along because onMessageEvent looks up rows in data by
            // event.position.
            intent.putExtra("position", position);
            mContext.startActivity(intent);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isRegister) {
            EventBus.getDefault().unregister(this);
            isRegister = false;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        PLog.i("manny", "CasePersonalFragment  onLoadMoreRequested");
        // lastPage starts at 0, so before any reply pageIndex 1 >= 0 ends loading; with lastPage
        // 3, requests go for pages 2 and 3, then the end tip shows.
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
            return;
        }
        pageIndex += 1;
        // TextUtils.isEmpty treats the null keyWorld before any search as empty, so the plain list
        // is used until a keyword or type is set.
        if (TextUtils.isEmpty(keyWorld) && TextUtils.isEmpty(caseNoCode)) {
            present.getCaseList(pageIndex, pageSize, userId);
        } else {
            present.getSearch(pageIndex, pageSize, userId, keyWorld, caseNoCode);
        }
    }

    @Override
    public void setCaseList(CaseListBean.DataBean dataBean) {
        // lastPage is stored first so the next onLoadMoreRequested checks against this reply, and
        // the total count is posted as text in a CaseNumEvent.
        lastPage = dataBean.getLast();
        EventBus.getDefault().post(new CaseNumEvent(String.valueOf(dataBean.getCount())));
        if (dataBean.getList() != null && dataBean.getList().size() > 0) {
            // Page one replaces the rows; disableLoadMoreIfNotFullPage turns load-more off when
            // the first page does not fill the RecyclerView. Later pages append, and
            // loadMoreComplete lets the adapter ask for the next one.
            if (pageIndex == 1) {
                data.clear();
                data.addAll(dataBean.getList());
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
                adapter.notifyDataSetChanged();
            } else {
                data.addAll(dataBean.getList());
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            }
            // A result with a single page shows the end footer at once instead of waiting for a
            // load-more request.
            if (lastPage == 1) {
                adapter.loadMoreEnd(false);
            }
            emptyView.setVisibility(View.GONE);
        } else {
            adapter.notifyDataSetChanged();
            // An empty page shows the empty view, and loadMoreEnd(true) hides the load-more footer
            // rather than showing the end tip.
            adapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void setSearchList(CaseListBean.DataBean dataBean) {
        lastPage = dataBean.getLast();
        EventBus.getDefault().post(new CaseNumEvent(String.valueOf(dataBean.getCount())));
        if (dataBean.getList() != null && dataBean.getList().size() > 0) {
            if (pageIndex == 1) {
                // Page one only appends here; the search click, the emptied text box and the
                // spinner all clear data before requesting it.
                data.addAll(dataBean.getList());
                adapter.notifyDataSetChanged();
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                data.addAll(dataBean.getList());
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            }
            if (lastPage == 1) {
                adapter.loadMoreEnd(false);
            }
            emptyView.setVisibility(View.GONE);
        } else {
            adapter.notifyDataSetChanged();
            adapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCaseNoTypeList(List<GetCaseNoTyleListBean.DataBean> data) {
        // Labels and values are kept in two parallel lists with the same index, so spinner
        // position i maps label i to filter value i. loanAdapter wraps listType, and typeSelect
        // runs before getCaseNoTypeList in lazyLoad, so the adapter exists when this is called.
        listType.clear();
        listCaseNotype.clear();
        for (int i = 0; i < data.size(); i++) {
            listType.add(data.get(i).getLABEL());
            listCaseNotype.add(data.get(i).getVALUE());
        }
        loanAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageOrClueEvent event) {
        // Positions that do not fall inside the current list, such as after a reload, are ignored.
        if (event.position < data.size()) {
            if (data.get(event.position) != null) {
                // Each type clears its own flag and every flag after it in the order isMessage,
                // isClue, isCcck, isSingle, isReward; for example, type 2 clears isCcck, isSingle
                // and isReward but keeps isMessage and isClue.
                switch (event.type) {
                    case 0:
                        data.get(event.position).setIsMessage(0);
                        data.get(event.position).setIsClue(0);
                        data.get(event.position).setIsCcck(0);
                        data.get(event.position).setIsSingle(0);
                        data.get(event.position).setIsSingle(0);
                        data.get(event.position).setIsReward(0);
                        break;
                    case 1:
                        data.get(event.position).setIsClue(0);
                        data.get(event.position).setIsCcck(0);
                        data.get(event.position).setIsSingle(0);
                        data.get(event.position).setIsSingle(0);
                        data.get(event.position).setIsReward(0);
                        break;
                    case 2:
                        data.get(event.position).setIsCcck(0);
                        data.get(event.position).setIsSingle(0);
                        data.get(event.position).setIsSingle(0);
                        data.get(event.position).setIsReward(0);
                        break;
                    case 3:
                        data.get(event.position).setIsSingle(0);
                        data.get(event.position).setIsSingle(0);
                        data.get(event.position).setIsReward(0);
                        break;
                    case 4:
                        data.get(event.position).setIsSingle(0);
                        data.get(event.position).setIsReward(0);
                        break;
                    case 5:
                        data.get(event.position).setIsReward(0);
                        break;
                    default:
                        break;
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCaseNoTypeEvent(CaseNoTypeEvent event) {
        // A hide event rebuilds the spinner with isFirst set, so its next callback resets
        // caseNoCode to empty without sending a search, and it empties the list and the search
        // text.
        if (event.isHide()) {
            //马上隐藏
            isFirst=true;
            typeSelect();
            data.clear();
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
            searchView.setEditText("");
            PLog.i("manny", "CasePersonalFragment  onCaseNoTypeEvent");
        }
    }

    /**
     * Filter values that match listType entry by entry; it is filled only in setCaseNoTypeList.
     */
    private List<String> listCaseNotype = new ArrayList<>();

    private void typeSelect() {
        // A new adapter is made on every call, but each one wraps the same listType, so
        // setCaseNoTypeList refreshes whichever adapter is current.
        loanAdapter = new SpinnerAdapter(getContext(), R.layout.spinner_item, R
                .id.tvCateItem, listType);
        spSelectType.setAdapter(loanAdapter);
        spSelectType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;
                if (isFirst) {
                    isFirst = false;
                    caseNoCode = "";
                } else {
                    // A real selection sets the filter, shows its label in the content colour and
                    // restarts at page one with the current keyword, which may be null or empty.
                    caseNoCode = listCaseNotype.get(position);
                    tv.setText(listType.get(position));
                    tv.setTextColor(getResources().getColor(R.color.content_color));

                    pageIndex = 1;
                    lastPage = 1;
                    data.clear();
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    present.getSearch(pageIndex, pageSize, userId, keyWorld, caseNoCode);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        PLog.i("manny", "CasePersonalFragment  onResume");
    }

    protected boolean isLoadData = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
