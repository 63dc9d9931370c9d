/*
 * Fragment that shows two lists of related cases: a summary list loaded once from the "ajbs" and
 * "type" arguments, and a paged detail list for one chosen summary row. Tapping "drop" on a
 * summary row hides the summary list, resets paging and requests page 1 of the detail list. The
 * row's leixing, falvdiwei and id are kept in fields so that later load-more requests reuse them.
 * Tapping "drop" in the detail list switches back to the summary list. The presenter returns
 * results through setCorrlative and setCorrlativeAll, which append to the lists the adapters
 * display and toggle the empty text.
 */
package com.sylavex.topline.mvp.caseMain.correlativeCase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CorrelativeCaseBean;
import com.sylavex.topline.beans.CorrelativeCaseBeanAll;
import com.sylavex.topline.mvp.caseMain.correlativeCase.adapter.CorrelativeCaseAdapter;
import com.sylavex.topline.mvp.caseMain.correlativeCase.adapter.CorrelativeCaseAdapterAll;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.utils.PLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：类似
 */
public class CorrelativeCaseFragmentLeft extends MvpFragment<CorrelativePresent>implements CorrelativeView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.recyclerView_all)
    RecyclerView recyclerViewAll;
    private Unbinder bind;
    private CorrelativeCaseAdapter adapter;
    private CorrelativeCaseAdapterAll adapterAll;
    private List<CorrelativeCaseBean.DataBean> list;
    private List<CorrelativeCaseBeanAll.DataBean.ListBean> listALl;

    private String ajbs;
    private String type;
    private Context mContext;

    /**
     * pageIndex is the page number the server last reported and lastPage is its total page count;
     * setCorrlativeAll overwrites both from every response, and load more asks for pageIndex + 1.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;

    /**
     * Filter values copied from the summary row whose "drop" was tapped, sent again by
     * onLoadMoreRequested for every further page.
     */
    private String id, falvdiwei, leixing;


    @Override
    protected CorrelativePresent createPresenter() {
        return new CorrelativePresent(this);
    }

    public static CorrelativeCaseFragmentLeft newInstance() {
        Bundle bundle = new Bundle();
        CorrelativeCaseFragmentLeft fragment = new CorrelativeCaseFragmentLeft();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_corrlative_case_left, null);
        mContext = getContext();
        // Binding must come before initAdapter and initAdapterAll because both use the bound
        // views; the Unbinder is released in onDestroyView.
        bind = ButterKnife.bind(this, view);
        initAdapter();
        initAdapterAll();
        // newInstance sets an empty Bundle, so unless the keys are added to the arguments, ajbs
        // and type are null here and the summary request is still sent with those nulls.
        Bundle arguments = getArguments();
        if (arguments != null) {
            ajbs = arguments.getString("ajbs");
            type = arguments.getString("type");
            mvpPresenter.getCorrelative(ajbs, type);
        }
        return view;
    }

    private void initAdapter() {
        // Initial state: only the summary list is visible, with the detail list and the empty text
        // hidden.
        emptyView.setVisibility(View.GONE);
        recyclerViewAll.setVisibility(View.GONE);
        list = new ArrayList<>();
        adapter = new CorrelativeCaseAdapter(R.layout.item_correlative_case_layout, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The summary list is not paged; only adapterAll uses load more.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_detail:
                        Intent intent = new Intent(mContext, CorrelativeCaseDetailActivity.class);
                        // position indexes the same list object the adapter was built with, so
                        // rows and data stay aligned.
                        intent.putExtra("ajbs", list.get(position).getAjxx().getAjbs());
                        intent.putExtra("type", type);
                        intent.putExtra("bzxr", list.get(position).getMingcheng());
                        startActivity(intent);
                        break;

                    case R.id.drop:
                        listALl.clear();
                        // Restarting at page 1 makes setCorrlativeAll clear the detail rows again
                        // and apply the not-full-page check.
                        pageIndex = 1;
                        recyclerViewAll.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        adapterAll.setEnableLoadMore(true);
                        //刷新并收起
                        leixing = list.get(position).getLeixing();
                        falvdiwei = list.get(position).getFalvdiwei();
                        id = list.get(position).getId();
                        mvpPresenter.getCorrelativeAll(pageIndex, pageSize, type, leixing, falvdiwei, id, ajbs);
                        break;
                }
            }
        });
    }

    private void initAdapterAll() {
        listALl = new ArrayList<>();
        adapterAll = new CorrelativeCaseAdapterAll(R.layout.item_correlative_case_layout, listALl);
        recyclerViewAll.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewAll.setAdapter(adapterAll);

        // Footer shown under the detail list, carrying the end-of-list tip text.
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        adapterAll.setLoadMoreView(customLoadMoreView);
        adapterAll.setEnableLoadMore(true);
        // The fragment itself is the listener, so reaching the end of recyclerViewAll calls
        // onLoadMoreRequested.
        adapterAll.setOnLoadMoreListener(this, recyclerViewAll);
        adapterAll.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_detail:
                        Intent intent = new Intent(mContext, CorrelativeCaseDetailActivity.class);
                        intent.putExtra("ajbs", listALl.get(position).getAjbs());
                        intent.putExtra("type", type);
                        intent.putExtra("bzxr", listALl.get(position).getDangshiren().getMingcheng());
                        startActivity(intent);
                        break;

                    case R.id.drop:
                        recyclerViewAll.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // The summary is fetched again only when it holds no rows; otherwise the
                        // rows loaded earlier are shown as they were.
                        if (list == null || list.size() == 0) {
                            list = new ArrayList<>();
                            mvpPresenter.getCorrelative(ajbs, type);
                        }
                        //退回去 之前的详细情况
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind is null if onCreateView never ran.
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: a response with pageIndex 3 and last 3 shows the end footer, while pageIndex 2
        // requests page 3. pageIndex is not advanced here; the next response sets it.
        if (pageIndex >= lastPage) {//如果当前的页号大于或等于总页数
            adapterAll.loadMoreEnd(false);
        } else {
            mvpPresenter.getCorrelativeAll(pageIndex + 1, pageSize, type, leixing, falvdiwei, id, ajbs);
        }
    }

    @Override
    public void setCorrlative(CorrelativeCaseBean bean) {
        // Any exception, including a null bean, is logged and swallowed, and the list keeps its
        // earlier rows.
        try {
            disDialog();
            // Rows are appended, not replaced.
            if (bean.getData() != null && bean.getData().size() > 0) {
                list.addAll(bean.getData());
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            PLog.d("CorrelativeCaseFragmentLeft = " + list.size());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            PLog.e("dev", " getCorrelative e=" + throwable.getMessage());
        }
    }

    @Override
    public void setCorrlativeAll(CorrelativeCaseBeanAll bean) {
        try {
            disDialog();
            // Paging state follows the response rather than a local counter.
            pageIndex = bean.getData().getPageIndex();
            lastPage = bean.getData().getLast();
            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                // For page 1 the earlier detail rows are dropped before appending, and load more
                // is turned off when the first page does not fill the screen.
                if (pageIndex == 1) {
                    listALl.clear();
                    adapterAll.disableLoadMoreIfNotFullPage(recyclerViewAll);
                }
                listALl.addAll(bean.getData().getList());
                // The response's count is written onto every row held, including rows from earlier
                // pages, so all rows carry the latest total.
                for (CorrelativeCaseBeanAll.DataBean.ListBean listBean : listALl) {
                    listBean.setCount(bean.getData().getCount());
                }
                emptyView.setVisibility(View.GONE);
            } else {
                // An empty page shows the empty text but keeps rows already loaded.
                emptyView.setVisibility(View.VISIBLE);
            }
            adapterAll.notifyDataSetChanged();
            adapterAll.loadMoreComplete();
            // Reaching the last page reported by the server shows the end footer and stops further
            // load-more calls.
            if (lastPage == pageIndex) {
                adapterAll.loadMoreEnd(false);
            }
            PLog.d("CorrelativeCaseFragmentLeft = " + list.size());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            PLog.e("dev", " getCorrelative e=" + throwable.getMessage());
        }
    }


}
