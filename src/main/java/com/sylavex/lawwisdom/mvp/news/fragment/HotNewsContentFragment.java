/*
 * Shows a paged list of hot news items for the fixed channel code "3". Items are fetched over HTTP
 * page by page into one shared list that backs a HotNewsAdapter. onCreateView resolves the user
 * id; lazyLoad then binds the views, builds the adapter and refresh handlers in initData, and
 * requests page 1. Pull-to-refresh, the adapter's load-more callback and a DayEvent posted on
 * EventBus all go through getNewsList, whose success path feeds setList; the fields pageIndex and
 * lastPage are shared by these paths to decide when paging stops. Tapping an item opens
 * NewsDetailsActivity and bumps its read count shortly after.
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
import com.sylavex.lawwisdom.mvp.news.entity.DayEvent;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotNewsContentFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Page currently shown or being fetched; when it is 1, setList rebuilds the list from scratch
     * instead of appending.
     */
    int pageIndex = 1;
    int pageSize = 50;
    /**
     * Last page number reported by the server in the latest response; load-more stops once
     * pageIndex reaches it.
     */
    int lastPage=1;
    private HotNewsAdapter mAdapter;
    private List<NewsMoreListBean.DataBean.ListBean> beanList;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView rvNews;
    private TextView emptyView;
    private String mChannelCode="";
    private String mChannelTitle="";
    private String dlType;
    private String userId;
    /**
     * Value sent as the toDay request parameter; it starts at "1", can be replaced by a "toDay"
     * fragment argument, and is later replaced by each DayEvent.
     */
    private String toDay="1";
    public static HotNewsContentFragment newInstance() {
        return new HotNewsContentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_hot, container, false);
        dlType = SpUtils.getString("dlType", "");
        // The user id source depends on the login flag and the stored dlType: only when the flag
        // is set and dlType is "1", "2" or "0" is it read from the executing-user info, otherwise
        // from the news login bean. userId must be set before lazyLoad, because every request
        // carries it.
        if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType)|| "0".equals(dlType))){
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        }else {
            userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
        }
        lazyLoad(view);
        return view;
    }

    public void lazyLoad(View view) {
        // The isRegistered guard keeps a repeated lazyLoad call from registering this fragment
        // with EventBus a second time, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("toDay")) {
            toDay = bundle.getString("toDay");
        }
        rvNews = view.findViewById(R.id.rv_news);
        emptyView = view.findViewById(R.id.empty_view);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        // initData uses rvNews and mRefreshLayout, so it must run after the lookups above.
        initData();
        pageIndex = 1;

        PLog.d(mChannelCode + "==========");
        // Channel code and title are fixed here rather than read from arguments, and every later
        // request reuses them.
        mChannelCode = "3";
        mChannelTitle = "热榜";
        getNewsList(pageIndex, pageSize, "",  String.valueOf(mChannelCode), mChannelTitle,toDay);
    }

    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new HotNewsAdapter(R.layout.item_hot_news_layout, beanList);
        // Registers this fragment as the load-more callback, so scrolling to the end of rvNews
        // calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(HotNewsContentFragment.this, rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mAdapter);

        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);

        ClassicsHeader ch = new ClassicsHeader(getContext());
        ch.setPrimaryColor(getResources().getColor(R.color.theme_news_color));
        ch.setAccentColor(getResources().getColor(R.color.white));
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so setList clears the old items instead of appending
                // to them.
                pageIndex = 1;
                getNewsList(pageIndex, pageSize, "", String.valueOf(mChannelCode),mChannelTitle,toDay);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // A blank read count counts as 0, so "" becomes 1 and "12" becomes 13; a
                    // non-numeric value throws, the exception is caught, and the detail screen
                    // still opens.
                    String readCount1 = beanList.get(position).getReadCount();

                    String readCount = TextUtils.isEmpty(readCount1) ? "0" : readCount1;
                    int finalReadCount = Integer.valueOf(readCount) + 1;

                    // The count and read flag are written 500 ms later on the handler, then the
                    // whole adapter is redrawn; the item is looked up by position again when the
                    // runnable runs.
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            beanList.get(position).setReadCount(finalReadCount + "");
                            beanList.get(position).setIsRead("0");//已读
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Opens the detail screen with the item's id and a fixed title, whether or not the
                // count update above succeeded.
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
        // call sees 3 >= 3 and shows the end view instead of sending a request.
        if (pageIndex >= lastPage) {//最后一页了
            mAdapter.loadMoreEnd(false);
        } else {
            ++pageIndex;
            getNewsList(pageIndex, pageSize, "",  String.valueOf(mChannelCode),mChannelTitle,toDay);
        }
    }

    /**
     * Sends one POST carrying the paging, channel, window and user parameters. The parameters
     * shadow the fields, so inside the callbacks pageIndex is the page requested, while
     * HotNewsContentFragment.this.pageIndex is the current field value.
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
                // The refresh header is closed on both success and failure, so it does not stay
                // spinning.
                mRefreshLayout.finishRefresh();
                setList(newsHeadBean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                mRefreshLayout.finishRefresh();
                // A failed page 1 leaves the list as it was. For a later page, the field is rolled
                // back only if it still equals the failed page: a failed page 3 sets it back to 2,
                // so the next load-more asks for 3 again. The adapter is put into its load-failed
                // state either way.
                if (pageIndex > 1) {
                    if (HotNewsContentFragment.this.pageIndex == pageIndex) {
                        HotNewsContentFragment.this.pageIndex = pageIndex - 1;
                    }
                    mAdapter.loadMoreFail();
                }
            }
        }, NewsMoreListBean.class);
    }

    /**
     * 添加数据集合
     */
    public void setList(NewsMoreListBean newsMoreListBean) {
        // lastPage is updated before the list is handled, so the end check below compares against
        // this response.
        List<NewsMoreListBean.DataBean.ListBean> list = newsMoreListBean.getData().getList();
        lastPage  = newsMoreListBean.getData().getLast();
        try {
            // Only a non-empty list is kept; an empty or null list clears everything shown and
            // reveals the empty view, whatever page was asked for.
            if (list != null && list.size() > 0) {
                // Page 1 replaces the list and later pages append to it;
                // disableLoadMoreIfNotFullPage turns load-more off when the first page does not
                // fill the screen.
                if (pageIndex == 1) {
                    beanList.clear();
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
            // ends the current load-more, then loadMoreEnd(false) shows the end tip if this was
            // the last page, e.g. lastPage 1 with pageIndex 1 after the first fetch.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the guarded register call in lazyLoad.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Delivered on the main thread because it clears and redraws the adapter; a new window
     * restarts at page 1 with an empty list before the new request goes out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThread(DayEvent event) {
        pageIndex = 1;
        toDay = event.getToDay();
        beanList.clear();
        mAdapter.notifyDataSetChanged();
        getNewsList(pageIndex, pageSize, "",  String.valueOf(mChannelCode),mChannelTitle,toDay);
    }
}
