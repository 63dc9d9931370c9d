/*
 * Shows a trending-news list whose date range is chosen with three tabs (one day, seven days, a
 * month) and opens a details screen when an item is tapped. onCreateView resolves the user ID and
 * calls lazyLoad, which finds the views, builds the adapter and subscribes throttled tab clicks;
 * after that it requests the list. onResume requests it again through getNewsBackList, and
 * setUserVisibleHint requests it when the page becomes visible with no items. Every request is a
 * GET whose path ends in toDay. Each success clears beanList before setList refills it, so the
 * list holds only the latest response. day, sevenDay and monthDay keep toDay and the tab styles in
 * step.
 */
package com.sylavex.topline.mvp.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.fragments.BaseFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.mvp.news.adapter.NewHotNewsAdapter;
import com.sylavex.topline.mvp.news.bean.HotBean;
import com.sylavex.topline.mvp.news.details.NewsDetailsActivity;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.PLog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @des 热榜
 */
public class HotNewsListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Login type read from shared preferences; only "0", "1" and "2" select the logged-in user's
     * ID.
     */
    private String dlType;

    public static HotNewsListFragment newInstance() {
        return new HotNewsListFragment();
    }

    private RecyclerView rvNews;
    private NewHotNewsAdapter mAdapter;
    private TextView emptyView;
    private SmartRefreshLayout mRefreshLayout;// 刷新控制器
    private List<HotBean.DataBean> beanList;//数据源
    /**
     * Reset to 1 by the range tabs and by refresh, raised by onLoadMoreRequested; getNewsList uses
     * the page only to decide whether to call disableLoadMoreIfNotFullPage.
     */
    int pageIndex = 1;
    int pageSize = 50;
    /**
     * Stays 1 in this class, so onLoadMoreRequested, with pageIndex at least 1, ends load-more
     * without sending a request.
     */
    int lastPage = 1;
    private String mChannelCode;//频道号
    private String mChannelTitle;//频道名字
    /**
     * Range appended to the request path. "30" matches the month tab; day, sevenDay and monthDay
     * switch it between "1", "7" and "30".
     */
    private String toDay = "30";
    private TextView textViewDay, textSevenDay, textMonthDay;
    private String userId;//用户ID
    /**
     * Set in onCreateView before the first load. setUserVisibleHint can run before the view
     * exists, and isCanLoadData checks this flag to skip loading until then.
     */
    private boolean isInit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_news_hot, container, false);
        dlType = SpUtils.getString("dlType", "");
        // A successful login with dlType "0", "1" or "2" takes the ID from the executor user info;
        // any other case uses the news login bean.
        if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType))) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
        }
        // getNewsList also calls showDialog, and each of its callbacks calls hideDialog.
        showDialog();
        isInit = true;
        lazyLoad(mRootView);
        // This must come after lazyLoad, because the callbacks use mRefreshLayout, mAdapter and
        // beanList, which lazyLoad creates, and the channel fields it reads from the arguments.
        getNewsList(pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, toDay);
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, the first one right after onCreateView included, so coming back
        // from the details screen reloads the current range.
        getNewsBackList(pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, toDay);
        PLog.d("ze.zhang", "hot  lazLoad");
    }

    public void lazyLoad(View mRootView) {
        rvNews = (RecyclerView) mRootView.findViewById(R.id.rv_news);
        emptyView = (TextView) mRootView.findViewById(R.id.empty_view);
        mRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        textViewDay = (TextView) mRootView.findViewById(R.id.tv_day_hot);
        textSevenDay = (TextView) mRootView.findViewById(R.id.tv_seven_day_hot);
        textMonthDay = (TextView) mRootView.findViewById(R.id.tv_month_hot);
        // initData needs the three list views found above; the tab views are used later by the
        // click subscriptions.
        initData();
        pageIndex = 1;
        Bundle arguments = getArguments();
        // getArguments() is used without a null check, so the fragment must be created with a
        // Bundle.
        mChannelCode = arguments.getString("channelCode");
        mChannelTitle = arguments.getString("channelTitle");
        PLog.d(mChannelCode + "==========");

        // throttleFirst passes the first click and drops any more within two seconds. Each
        // subscription is handed to the base fragment through addDisposable.
        this.addDisposable(RxView.clicks(textViewDay).
                throttleFirst(2, TimeUnit.SECONDS)//2秒之内只响应第一次点击
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    day();
                }));
        this.addDisposable(RxView.clicks(textSevenDay).
                throttleFirst(2, TimeUnit.SECONDS)//2秒之内只响应第一次点击
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    sevenDay();
                }));
        this.addDisposable(RxView.clicks(textMonthDay).
                throttleFirst(2, TimeUnit.SECONDS)//2秒之内只响应第一次点击
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    monthDay();
                }));
    }

    public void day() {
        // Returns early when the range is already selected, so a repeat tap neither restyles nor
        // reloads.
        if ("1".equals(toDay)) {
            return;
        }
        // The selected tab gets the theme colour on news_hot_day; the other two get white text on
        // news_seven_hot_day.
        textViewDay.setTextColor(AppUtils.getColor(R.color.theme_news_color));
        textViewDay.setBackgroundResource(R.drawable.news_hot_day);
        textSevenDay.setTextColor(AppUtils.getColor(R.color.white));
        textSevenDay.setBackgroundResource(R.drawable.news_seven_hot_day);
        textMonthDay.setTextColor(AppUtils.getColor(R.color.white));
        textMonthDay.setBackgroundResource(R.drawable.news_seven_hot_day);
        toDay = "1";
        pageIndex = 1;
        getNewsList(pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, toDay);
    }

    public void sevenDay() {
        if ("7".equals(toDay)) {
            return;
        }
        // Same pattern as day(), here for the seven-day range.
        toDay = "7";
        textViewDay.setTextColor(AppUtils.getColor(R.color.white));
        textViewDay.setBackgroundResource(R.drawable.news_seven_hot_day);
        textSevenDay.setTextColor(AppUtils.getColor(R.color.theme_news_color));
        textSevenDay.setBackgroundResource(R.drawable.news_hot_day);
        textMonthDay.setTextColor(AppUtils.getColor(R.color.white));
        textMonthDay.setBackgroundResource(R.drawable.news_seven_hot_day);
        pageIndex = 1;
        getNewsList(pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, toDay);
    }

    /**
     * Selects the 30-day range. It is the initial value, so tapping this tab right after the first
     * load does nothing.
     */
    public void monthDay() {
        if ("30".equals(toDay)) {
            return;
        }
        toDay = "30";
        textViewDay.setTextColor(AppUtils.getColor(R.color.white));
        textViewDay.setBackgroundResource(R.drawable.news_seven_hot_day);
        textSevenDay.setTextColor(AppUtils.getColor(R.color.white));
        textSevenDay.setBackgroundResource(R.drawable.news_seven_hot_day);
        textMonthDay.setTextColor(AppUtils.getColor(R.color.theme_news_color));
        textMonthDay.setBackgroundResource(R.drawable.news_hot_day);
        pageIndex = 1;
        getNewsList(pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, toDay);
    }

    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new NewHotNewsAdapter(R.layout.item_hot_news_layout, beanList);

        // Giving the adapter rvNews lets it call onLoadMoreRequested when the user scrolls near
        // the end.
        mAdapter.setOnLoadMoreListener(this, rvNews);

        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mAdapter);

        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        loadMoreView.setEndTips("我是有底线的");

        mAdapter.setLoadMoreView(loadMoreView);
        mAdapter.setEnableLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the current toDay range.
                pageIndex = 1;
                getNewsList(pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, toDay);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                try {
                    String readCount = beanList.get(position).getReadCount();//阅读数
                    if (TextUtils.isEmpty(readCount)) {
                        readCount = "0";
                    }
                    // A non-numeric count makes this parse throw; the catch then skips marking the
                    // item read, while the details still open.
                    final int finalReadCount = Integer.valueOf(readCount);
                    final HotBean.DataBean clickedBean = beanList.get(position);
                    // Marks the item read 500 ms after the tap. The item is captured at click
                    // time, not looked up again by position when the delay ends.
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickedBean.setIsRead("0");
                            adapter.notifyDataSetChanged();
                        }

                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This runs outside the try, so the details screen opens even if the read update
                // failed.
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("newsId", beanList.get(position).getId());
                intent.putExtra("title", "热榜");
                startActivity(intent);
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // lastPage stays 1, so this branch always runs here.
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            getNewsList(pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, toDay);
        }
    }

    /**
     * Only toDay reaches the server, as the end of the path; keyWord, tab and tabName are not
     * sent.
     */
    public void getNewsList(int page, int pageSize, String keyWord, String tab, String tabName, String toDay) {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.TRENDINGPAGE + toDay, new BeanCallBack<HotBean>() {
            @Override
            public void onSuccess(HotBean result) {
                mRefreshLayout.finishRefresh();
                // Clearing before setList makes each success replace the list instead of appending
                // to it, so every call is a full reload.
                beanList.clear();
                hideDialog();
                setList(result);
                // This comes after setList so the adapter checks the new items against the screen.
                if (page == 1) {
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                mRefreshLayout.finishRefresh();
                hideDialog();
            }
        }, HotBean.class);
    }

    /**
     * 回跳新闻列表 刷新数据
     */
    public void getNewsBackList(int page, int pageSize, String keyWord, String tab, String tabName, String toDay) {
        // Same request and handling as getNewsList, but without showDialog, so a reload on resume
        // shows no dialog; both callbacks still call hideDialog.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.TRENDINGPAGE + toDay, new BeanCallBack<HotBean>() {
            @Override
            public void onSuccess(HotBean result) {
                mRefreshLayout.finishRefresh();
                beanList.clear();
                hideDialog();
                setList(result);
                if (page == 1) {
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                mRefreshLayout.finishRefresh();
                hideDialog();
            }
        }, HotBean.class);
    }

    public void setList(HotBean result) {
        // Here getData() returns the item list itself. A null or empty list clears beanList and
        // shows the empty view.
        List<HotBean.DataBean> list = result.getData();
        try {
            if (list == null || list.size() <= 0) {
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
            } else {
                beanList.addAll(list);
                emptyView.setVisibility(View.GONE);
            }
            // The adapter gets the same beanList instance back.
            mAdapter.setNewData(beanList);
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before onCreateView; isCanLoadData returns early in that case.
        super.setUserVisibleHint(isVisibleToUser);
        PLog.d("ze.zhang", "hot isVisibleToUser" + isVisibleToUser);
        isCanLoadData();
    }

    //视图已初始化、对用户可见且无数据时加载
    public void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) { //视图是否对用户可见
            // Loads only when nothing is shown, so returning to a page that already has items
            // sends no request.
            if (beanList == null || beanList.size() <= 0) {
                try {
                    getNewsList(pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, toDay);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
