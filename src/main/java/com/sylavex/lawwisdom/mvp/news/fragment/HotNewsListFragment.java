/*
 * Shows a paged list of hot news for a channel whose code and title come from the fragment
 * arguments, with three tabs that switch the toDay window between "1", "7" and "30". onCreateView
 * resolves the user id; lazyLoad then binds the views, builds the adapter in initData, wires
 * throttled tab clicks and requests page 1. Tab switches, pull-to-refresh and load-more all call
 * getNewsList, whose success path passes the response to setList. pageIndex, lastPage and toDay
 * are the state shared by these paths. Tapping an item opens NewsDetailsActivity and updates that
 * item's read count half a second later.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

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
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.adapter.HotNewsAdapter;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HotNewsListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Page currently shown or being fetched; each path that reloads sets it to 1 first, so setList
     * replaces the list rather than appending.
     */
    int pageIndex = 1;
    int pageSize = 50;
    /**
     * Last page number from the most recent response; it is compared with pageIndex to stop
     * load-more.
     */
    int lastPage=1;
    private HotNewsAdapter mAdapter;
    private List<NewsMoreListBean.DataBean.ListBean> beanList;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView rvNews;
    private TextView emptyView;
    private String mChannelCode;
    private String mChannelTitle;
    private TextView textViewDay;
    private TextView textSevenDay;
    private TextView textMonthDay;
    private String dlType;
    private String userId;
    /**
     * Current window sent as the toDay parameter; it starts at "30", and day, sevenDay and
     * monthDay each set one of "1", "7" or "30".
     */
    private String toDay="30";
    public static HotNewsListFragment newInstance() {
        return new HotNewsListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_hot, container, false);
        dlType = SpUtils.getString("dlType", "");
        // The user id source depends on the login flag and the stored dlType: only when the flag
        // is set and dlType is "1", "2" or "0" is it read from the executing-user info, otherwise
        // from the news login bean. It must be set before lazyLoad sends the first request.
        if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType)|| "0".equals(dlType))){
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        }else {
            userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
        }
        lazyLoad(view);
        return view;
    }

    public void lazyLoad(View view) {
        rvNews = view.findViewById(R.id.rv_news);
        emptyView = view.findViewById(R.id.empty_view);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        textViewDay = view.findViewById(R.id.tv_day_hot);
        textSevenDay = view.findViewById(R.id.tv_seven_day_hot);
        textMonthDay = view.findViewById(R.id.tv_month_hot);
        // initData uses rvNews and mRefreshLayout, so the lookups above must come first.
        initData();
        pageIndex = 1;
        // Channel code and title are read once from the arguments and reused by every request.
        mChannelCode = getArguments().getString("channelCode");
        mChannelTitle = getArguments().getString("channelTitle");
        PLog.d(mChannelCode + "==========");
        // Each tab's clicks pass through throttleFirst, so further taps within two seconds of a
        // handled tap are dropped; each subscription is handed to addDisposable.
        addDisposable(RxView.clicks(textViewDay)
                .throttleFirst(2, TimeUnit.SECONDS)//防抖动
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    day();
                }));

        addDisposable(RxView.clicks(textSevenDay)
                .throttleFirst(2, TimeUnit.SECONDS)//防抖动
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    sevenDay();
                }));

        addDisposable(RxView.clicks(textMonthDay)
                .throttleFirst(2, TimeUnit.SECONDS)//防抖动
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    monthDay();
                }));
        getNewsList(pageIndex, pageSize, "",  String.valueOf(mChannelCode), mChannelTitle,toDay);
    }
    public void day(){
        // Tapping the tab that is already selected returns here without reloading. Otherwise the
        // chosen tab gets the theme text color and the news_hot_day background, and the other two
        // get white text and the news_seven_hot_day background.
        if("1".equals(toDay)){
            return;
        }
        textViewDay.setTextColor(AppUtils.getColor(R.color.theme_news_color));
        textViewDay.setBackgroundResource(R.drawable.news_hot_day);
        textSevenDay.setTextColor(AppUtils.getColor(R.color.white));
        textSevenDay.setBackgroundResource(R.drawable.news_seven_hot_day);
        textMonthDay.setTextColor(AppUtils.getColor(R.color.white));
        textMonthDay.setBackgroundResource(R.drawable.news_seven_hot_day);
        // Clearing and redrawing before the request empties the screen at once; with pageIndex at
        // 1, setList then replaces the list.
        toDay="1";
        pageIndex=1;
        beanList.clear();
        mAdapter.notifyDataSetChanged();
        getNewsList(pageIndex, pageSize, "",  String.valueOf(mChannelCode),mChannelTitle,toDay);
    }
    public void sevenDay(){
        // Same pattern as day, with window "7": a repeated tap returns early; otherwise the styles
        // are swapped, the list is cleared and page 1 is fetched.
        if("7".equals(toDay)){
            return;
        }
        toDay="7";
        textViewDay.setTextColor(AppUtils.getColor(R.color.white));
        textViewDay.setBackgroundResource(R.drawable.news_seven_hot_day);
        textSevenDay.setTextColor(AppUtils.getColor(R.color.theme_news_color));
        textSevenDay.setBackgroundResource(R.drawable.news_hot_day);
        textMonthDay.setTextColor(AppUtils.getColor(R.color.white));
        textMonthDay.setBackgroundResource(R.drawable.news_seven_hot_day);
        pageIndex=1;
        beanList.clear();
        mAdapter.notifyDataSetChanged();
        getNewsList(pageIndex, pageSize, "",  String.valueOf(mChannelCode),mChannelTitle,toDay);
    }
    public void monthDay(){
        // Same pattern with window "30", which is also the starting value, so tapping this tab
        // before any other does nothing.
        if("30".equals(toDay)){
            return;
        }
        toDay="30";
        textViewDay.setTextColor(AppUtils.getColor(R.color.white));
        textViewDay.setBackgroundResource(R.drawable.news_seven_hot_day);
        textSevenDay.setTextColor(AppUtils.getColor(R.color.white));
        textSevenDay.setBackgroundResource(R.drawable.news_seven_hot_day);
        textMonthDay.setTextColor(AppUtils.getColor(R.color.theme_news_color));
        textMonthDay.setBackgroundResource(R.drawable.news_hot_day);
        pageIndex=1;
        beanList.clear();
        mAdapter.notifyDataSetChanged();
        getNewsList(pageIndex, pageSize, "",  String.valueOf(mChannelCode),mChannelTitle,toDay);
    }

    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new HotNewsAdapter(R.layout.item_hot_news_layout, beanList);
        // Registers this fragment as the load-more callback on rvNews, so reaching the end of the
        // list calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mAdapter);

        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh keeps the current window and restarts at page 1.
                pageIndex = 1;
                getNewsList(pageIndex, pageSize, "", String.valueOf(mChannelCode),mChannelTitle,toDay);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    String readCount1 = beanList.get(position).getReadCount();

                    // A blank read count counts as 0, so "" becomes 1 and "12" becomes 13; a
                    // non-numeric value throws, the exception is caught, and the count is left
                    // unchanged.
                    String readCount = TextUtils.isEmpty(readCount1) ? "0" : readCount1;
                    int finalReadCount = Integer.valueOf(readCount) + 1;
                    // The bean is captured now, so the delayed update lands on the item that was
                    // tapped even if the list is cleared or reloaded within the 500 ms.
                    NewsMoreListBean.DataBean.ListBean clickedBean = beanList.get(position);

                    // After 500 ms the count and read flag are written and the whole adapter is
                    // redrawn.
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickedBean.setReadCount(finalReadCount + "");
                            clickedBean.setIsRead("0");//已读
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs outside the try, so the detail screen opens with the item's id and a fixed
                // title even if the count update failed.
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("newsId", beanList.get(position).getId());
                intent.putExtra("title", "热榜");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // With lastPage 3 and pageIndex 2, the field becomes 3 and page 3 is requested; the next
        // call sees 3 >= 3 and shows the end view instead.
        if (pageIndex >= lastPage) {//最后一页了
            mAdapter.loadMoreEnd(false);
        } else {
            ++pageIndex;
            getNewsList(pageIndex, pageSize, "",  String.valueOf(mChannelCode),mChannelTitle,toDay);
        }
    }

    /**
     * Sends one POST with the paging, channel, window and user parameters. The parameters shadow
     * the fields, so inside the callbacks pageIndex is the page requested, while
     * HotNewsListFragment.this.pageIndex is the current field value.
     */
    public void getNewsList(int pageIndex, int pageSize, String keyWord,String tabStr,String title,String toDay) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("tab",tabStr);
        params.put("name", title);
        params.put("isPublic","1");
        params.put("keyWord", keyWord);
        params.put("toDay", toDay);
        params.put("userId",userId);
        HttpWorkUtils.getInstance().post(Constants.FIND_TAB_NEWS_LIST_FOR_APP, params, new BeanCallBack<NewsMoreListBean>() {
            @Override
            public void onSuccess(NewsMoreListBean newsHeadBean) {
                // The refresh header is closed on both outcomes, so it does not stay spinning.
                mRefreshLayout.finishRefresh();
                setList(newsHeadBean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                mRefreshLayout.finishRefresh();
                // The rollback and the load-failed state apply only when a later page fails and
                // the field still equals that page. A failed page 3 with the field at 3 sets the
                // field back to 2, so the next load-more asks for 3 again. A failed page 1, or a
                // late failure after a tab switch has reset the field, changes nothing.
                if (pageIndex > 1 && HotNewsListFragment.this.pageIndex == pageIndex) {
                    HotNewsListFragment.this.pageIndex = pageIndex - 1;
                    mAdapter.loadMoreFail();
                }
            }
        }, NewsMoreListBean.class);
    }

    /**
     * 添加数据集合
     */
    public void setList(NewsMoreListBean newsMoreListBean) {
        List<NewsMoreListBean.DataBean.ListBean> list = newsMoreListBean.getData().getList();
        // lastPage is updated before the list is handled, so the end check below uses this
        // response.
        lastPage  = newsMoreListBean.getData().getLast();
        try {
            // Only a non-empty list is kept; an empty or null list clears everything shown and
            // reveals the empty view, whatever page was asked for.
            if (list != null && list.size() > 0) {
                // Page 1 replaces the list and later pages append; disableLoadMoreIfNotFullPage
                // turns load-more off when the first page does not fill the screen.
                if (pageIndex == 1) {
                    beanList.clear();
                    PLog.i("dev_b", "pageIndex...." + pageIndex);
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
                beanList.addAll(list);
                emptyView.setVisibility(View.GONE);
            } else {
                //显示无数据图
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
            }

            // The same list object is handed back so the adapter redraws from it. loadMoreComplete
            // ends the current load-more, then loadMoreEnd(false) shows the end tip when this was
            // the last page, e.g. lastPage 2 after page 2 arrives.
            mAdapter.setNewData(beanList);
            mRefreshLayout.finishLoadMore();
            mAdapter.loadMoreComplete();
            if(lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("dev_a", " getCorrelative e=" + e.getMessage());
        }
    }

    /**
     * Only defers to the base class; this fragment never registers with EventBus, so there is
     * nothing to unregister.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
