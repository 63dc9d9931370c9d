/*
 * Shows a paged, pull-to-refresh list of news for channel "3" and opens a details screen when an
 * item is tapped. onCreateView resolves the user ID and then calls lazyLoad, which finds the
 * views, builds the adapter and listeners in initData and sends the first request. getNewsList
 * posts the query to the server, and its success callback hands the result to setList. setList
 * replaces or appends beanList depending on pageIndex and uses the server's last page number to
 * end load-more. pageIndex, lastPage and toDay are shared by pull-to-refresh, load-more and the
 * DayEvent handler, and each of them resets or advances pageIndex before it requests.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.fragments.BaseFragment;
import com.sylavex.topline.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.mvp.news.adapter.HotNewsAdapter;
import com.sylavex.topline.mvp.news.details.NewsDetailsActivity;
import com.sylavex.topline.mvp.news.entity.DayEvent;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 热榜
 */
public class HotNewsContentFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Login type read from shared preferences; only "0", "1" and "2" select the logged-in user's
     * ID.
     */
    private String dlType;

    public static HotNewsContentFragment newInstance() {
        return new HotNewsContentFragment();
    }

    private RecyclerView rvNews;
    private HotNewsAdapter mAdapter;
    private TextView emptyView;
    private SmartRefreshLayout mRefreshLayout;// 刷新控制器
    private List<NewsMoreListBean.DataBean.ListBean> beanList;//数据源
    /**
     * Page last requested, counted from 1; onLoadMoreRequested raises it and a failed load-more
     * lowers it again.
     */
    int pageIndex = 1;
    int pageSize = 50;
    /**
     * Last page number reported by the server, stored in setList; load-more stops once pageIndex
     * reaches it.
     */
    int lastPage = 1;
    private String mChannelCode = "";//频道号
    private String mChannelTitle = "";//频道名字
    /**
     * Date range sent as the "toDay" parameter; "1" unless the "toDay" argument or a later
     * DayEvent replaces it.
     */
    private String toDay = "1";
    private String userId;//用户ID

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_news_hot, container, false);
        dlType = SpUtils.getString("dlType", "");
        // A successful login with dlType "0", "1" or "2" takes the ID from the executor user info;
        // any other case, such as an empty dlType, uses the news login bean.
        if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType))) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
        }
        // userId is resolved first because the request sent from lazyLoad puts it in the query.
        lazyLoad(mRootView);
        return mRootView;
    }

    public void lazyLoad(View mRootView) {
        // The check prevents a second registration when the view is created again; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("toDay")) {
            toDay = arguments.getString("toDay");
        }
        rvNews = (RecyclerView) mRootView.findViewById(R.id.rv_news);
        emptyView = (TextView) mRootView.findViewById(R.id.empty_view);
        mRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        // initData must run after the three lookups above, since it attaches the adapter and
        // listeners to rvNews and mRefreshLayout.
        initData();
        pageIndex = 1;
        PLog.d(mChannelCode + "==========");
        // The channel is fixed here whatever the arguments hold; refresh, load-more and day events
        // reuse these fields.
        mChannelCode = "3";
        mChannelTitle = "热榜";
        getNewsList(pageIndex, pageSize, "", String.valueOf("3"), mChannelTitle, toDay);
    }

    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new HotNewsAdapter(R.layout.item_hot_news_layout, beanList);

        // Giving the adapter rvNews lets it call onLoadMoreRequested when the user scrolls near
        // the end of the list.
        mAdapter.setOnLoadMoreListener(this, rvNews);

        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mAdapter);

        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        loadMoreView.setEndTips("我是有底线的");

        mAdapter.setLoadMoreView(loadMoreView);
        mAdapter.setEnableLoadMore(true);
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setPrimaryColor(getResources().getColor(R.color.theme_news_color));
        classicsHeader.setAccentColor(getResources().getColor(R.color.white));
        mAdapter.setLoadMoreView(loadMoreView);
        mAdapter.setEnableLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so setList replaces the list instead of appending to
                // it.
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
                    // An empty count is treated as "0" so the parse succeeds, and "12" becomes 13.
                    // A non-numeric count throws and is caught: the update is skipped but the
                    // details still open.
                    final int finalReadCount = Integer.valueOf(readCount) + 1;
                    // The item is marked read and its count is bumped 500 ms later, on the item
                    // taken at click time.
                    final NewsMoreListBean.DataBean.ListBean clickedBean = beanList.get(position);
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickedBean.setReadCount("" + finalReadCount);
                            clickedBean.setIsRead("0");
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs outside the try, so the details screen opens even when the read-count
                // update failed.
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("newsId", beanList.get(position).getId());
                intent.putExtra("title", "热榜");
                startActivity(intent);
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // With lastPage 3, pages 2 and 3 are fetched; at pageIndex 3 the footer shows its end tip
        // and no request is sent.
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            getNewsList(pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, toDay);
        }
    }

    /**
     * Every argument goes into the form map unchanged, next to the fixed isPublic "1" and the
     * userId field; page is kept in the callbacks to tell a first load from a load-more.
     */
    public void getNewsList(int page, int pageSize, String keyWord, String tab, String tabName, String toDay) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", page + "");
        map.put("pageSize", pageSize + "");
        map.put("tab", tab);
        map.put("name", tabName);
        map.put("isPublic", "1");
        map.put("keyWord", keyWord);
        map.put("toDay", toDay);
        map.put("userId", userId);
        HttpWorkUtils.getInstance().post(Constants.FIND_TAB_NEWS_LIST_FOR_APP, map, new BeanCallBack<NewsMoreListBean>() {
            @Override
            public void onSuccess(NewsMoreListBean result) {
                // Both outcomes stop the refresh header. A failed load-more steps pageIndex back and
                // marks the footer failed.
                mRefreshLayout.finishRefresh();
                setList(result);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                mRefreshLayout.finishRefresh();
                // Only a load-more rolls back. The pageIndex == page check keeps a newer reset in
                // place: if a refresh set pageIndex to 1 while page 2 was loading, a failure of
                // page 2 leaves it at 1.
                if (page > 1) {
                    if (pageIndex == page) {
                        pageIndex = page - 1;
                    }
                    mAdapter.loadMoreFail();
                }
            }
        }, NewsMoreListBean.class);
    }


    public void setList(NewsMoreListBean result) {
        List<NewsMoreListBean.DataBean.ListBean> list = result.getData().getList();
        // lastPage is stored before the list is checked, so an empty response also updates it.
        lastPage = result.getData().getLast();
        try {
            // An empty or null page clears every item shown, earlier pages included, and shows the
            // empty view.
            if (list == null || list.size() <= 0) {
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
            } else {
                // Page 1 replaces the list and later pages append. disableLoadMoreIfNotFullPage
                // turns load-more off when the first page does not fill the screen.
                if (pageIndex == 1) {
                    beanList.clear();
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }

                beanList.addAll(list);
                emptyView.setVisibility(View.GONE);
            }
            // The adapter gets the same beanList instance back, so every change made above appears
            // on screen after this call.
            mAdapter.setNewData(beanList);
            mRefreshLayout.finishLoadMore();
            mAdapter.loadMoreComplete();
            // With pageIndex 2 and lastPage 2, load-more ends here instead of waiting for the next
            // scroll to reach onLoadMoreRequested.
            if (lastPage == pageIndex) {// 已到最后一页，结束加载更多
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration in lazyLoad.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //切换日期范围后重新加载列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThread(DayEvent settingEvent) {
        // A range change restarts at page 1 and empties the list at once, so items from the old
        // range are not shown while the new request runs.
        pageIndex = 1;
        toDay = settingEvent.getToDay();
        beanList.clear();
        mAdapter.notifyDataSetChanged();
        getNewsList(pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, toDay);
    }
}
