/*
 * Shows one channel's news as a paged, pull-to-refresh list that is fetched by POST and loaded
 * lazily. lazyLoad works out the user id, binds the views, wires the adapter and listeners through
 * initData, and then asks for page 1. Pull-to-refresh and load-more send the same request, and the
 * fields pageIndex, lastPage and isRefresh carry paging state between those callbacks. setList
 * gives each returned item a layout type before merging it into beanList. Tapping an item opens a
 * web page or the in-app detail screen, then marks the item read after a short delay.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.sylavex.lawwisdom.activitys.WebViewActivity;
import com.sylavex.lawwisdom.mvp.collection.NewsMoreAdapter;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.activity.SwitchAddressActivity;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The adapter calls onLoadMoreRequested when the list is scrolled to its end, because initData
 * registers this fragment as the load-more listener.
 */
public class NewsListHighestRecommendFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * The same list backs the adapter, since setNewData is given this instance, and the click
     * handlers index into it by adapter position.
     */
    private List<NewsMoreListBean.DataBean.ListBean> beanList;
    /**
     * 当前页码数
     */
    int pageIndex = 1;
    /**
     * Page size sent with every request, including refresh and load-more.
     */
    int pageSize = 10;
    private NewsMoreAdapter mAdapter;
    private RecyclerView rvNews;
    private TextView emptyView;
    private TextView tvHowtoPublish;
    /**
     * Set by pull-to-refresh and cleared in setList when a non-empty first page arrives.
     */
    private boolean isRefresh;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * The code picks the request's tab parameter and, in setList, whether top flags are kept; the
     * title is sent as the name parameter and passed to the detail screen.
     */
    private String mChannelCode, mChannelTitle;
    /**
     * Last page number reported by the server and replaced on each successful response; until then
     * it is 1, so load-more ends right away.
     */
    int lastPage = 1;
    private RelativeLayout relativeLayout;
    private ImageView imageView;
    /**
     * Sent as userId in every request and used to build the key of the saved address.
     */
    private String userId = "";

    @Override
    public void lazyLoad() {
        // A successful login with dlType "0", "1" or "2" takes the id from the execution user
        // info; otherwise it comes from the news login bean.
        String dlType = SpUtils.getString("dlType", "");
        if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType))) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
        }

        rvNews = (RecyclerView) findViewById(R.id.rv_news);
        emptyView = (TextView) findViewById(R.id.empty_view);
        tvHowtoPublish = (TextView) findViewById(R.id.tv_how_to_publish);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        relativeLayout = (RelativeLayout) findViewById(R.id.rl_weather);
        imageView = (ImageView) findViewById(R.id.iv_switch_address);
        // initData must run after the views are bound, because it uses rvNews, mRefreshLayout and
        // imageView.
        initData();
        // Resets paging so that a repeat lazy load starts again from the first page.
        pageIndex = 1;
        mChannelCode = getArguments().getString("channelCode");
        mChannelTitle = getArguments().getString("channelTitle");
        PLog.d(mChannelCode + "==========");
        // Only channel "6" shows the address bar, and its saved address replaces the title; for
        // user id "42" the key read is "switch_addresss42".
        if ("6".equals(mChannelCode)) {
            relativeLayout.setVisibility(View.VISIBLE);
            //地址递送一下，在请求
            String switch_address = SpUtils.getString("switch_addresss" + userId, "");
            if (!TextUtils.isEmpty(switch_address)) {
                mChannelTitle = switch_address;
            }
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        // The first load passes true, so the full loading state is shown; keyword is always empty
        // here.
        getNewsList(true, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
    }


    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new NewsMoreAdapter(beanList);
        // Load-more is triggered by scrolling rvNews, which must already be bound.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        // Text shown once loadMoreEnd is called on the last page.
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes setList clear the old items; false is passed because
                // the refresh header already shows progress.
                pageIndex = 1;
                isRefresh = true;
                getNewsList(false, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "9" items open their content string as a URL in WebViewActivity, with an
                // empty title.
                if ("9".equalsIgnoreCase(beanList.get(position).getType())) {
                    //跳转到新到资讯网页
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", beanList.get(position).getContent());
                    intent.putExtra("title", "");
                    startActivity(intent);
                    //延迟500毫秒去修改状态并刷新
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            beanList.get(position).setIsRead("0");
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);
                } else {
                    // Other items have their read count parsed, raised by one and written back
                    // after 500 ms together with isRead "0"; "12" becomes "13", and empty becomes
                    // "0" and then "1".
                    int readCount = 0;
                    String readCounts = "0";
                    try {
                        readCounts = beanList.get(position).getReadCount();
                        if (TextUtils.isEmpty(readCounts)) {
                            readCounts = "0";
                        }
                        readCount = Integer.valueOf(readCounts);
                        final int finalReadCount = readCount + 1;
                        AppUtils.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                beanList.get(position).setReadCount(finalReadCount + "");
                                beanList.get(position).setIsRead("0");
                                adapter.notifyDataSetChanged();
                            }
                        }, 500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //跳转到内部详情
                    Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                    intent.putExtra("newsId", beanList.get(position).getId());
                    intent.putExtra("title", mChannelTitle);
                    startActivity(intent);
                }
            }
        });

        // The saved address is read only in lazyLoad, so a new choice takes effect on the next
        // lazy load.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SwitchAddressActivity.class));
            }
        });
    }

    /**
     * With lastPage 3 and pageIndex 2, page 3 is requested; the next call sees 3 >= 3 and ends
     * load-more with the end tip.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            getNewsList(false, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
        }
    }

    //获取列表数据
    public void getNewsList(final boolean loading, int pageIndex, int pageSize, String keyWord, String tab, String name) {
        // isPublic and publishCourt are fixed; the rest come from the arguments and userId.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("tab", tab);
        map.put("name", name);
        map.put("isPublic", "1");
        map.put("publishCourt", "0");
        map.put("keyWord", keyWord);
        map.put("userId", userId);
        // Only the initial load swaps in the full loading view; refresh and load-more keep the
        // list on screen.
        if (loading) {
            mStateView.showLoading();
        }
        HttpWorkUtils.getInstance().post(Constants.FIND_TAB_NEWS_LIST_FOR_APP, map, new BeanCallBack<NewsMoreListBean>() {
            @Override
            public void onSuccess(NewsMoreListBean bean) {
                // On success the loading view and refresh header are cleared before setList merges
                // the page.
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                setList(bean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                // The pageIndex parameter shadows the field, hence the qualified name. A failed
                // page 3 puts the field back to 2, so the next load-more asks for page 3 again.
                if (pageIndex > 1) {
                    NewsListHighestRecommendFragment.this.pageIndex = pageIndex - 1;
                    mAdapter.loadMoreFail();
                }
                // The error is passed to handleError for every failure, including page 1.
                handleError(e);
            }
        }, NewsMoreListBean.class);
    }

    /**
     * Uses the field pageIndex, the page last requested, to decide whether to replace or append.
     */
    public void setList(NewsMoreListBean bean) {
        List<NewsMoreListBean.DataBean.ListBean> list = bean.getData().getList();
        List<String> flagTopList = new ArrayList<>();
        // Updated before the list is checked, so onLoadMoreRequested and the end check below see
        // the new value even for an empty page.
        lastPage = bean.getData().getLast();
        try {
            if (list != null && list.size() > 0) {
                // The first page replaces all items, and load-more is disabled when that page does
                // not fill the screen.
                if (pageIndex == 1) {
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    beanList.clear();
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
                for (int i = 0; i < list.size(); i++) {
                    String content = list.get(i).getContent();
                    String frontCoverImage = list.get(i).getFrontCoverImage();
                    String isShowContentImg = list.get(i).getIsShowContentImg();
                    // Channels "0", "3", "4", "5", "7" and "8" never pin items, because their top
                    // flag is forced to "0".
                    if ("3".equals(mChannelCode) || "4".equals(mChannelCode) || "5".equals(mChannelCode)
                            || "7".equals(mChannelCode) || "8".equals(mChannelCode) || "0".equals(mChannelCode))
                        list.get(i).setTop("0");
                    // Pinned items get type 5 whatever their other fields are, and each one is
                    // counted in flagTopList.
                    if ("1".equals(list.get(i).getTop())) {
                        list.get(i).setItemType(5);
                        flagTopList.add(list.get(i).getTop());
                    } else if (!("0".equalsIgnoreCase(list.get(i).getType())) && !("3".equalsIgnoreCase(list.get(i).getType()))) {
                        if ("1".equalsIgnoreCase(list.get(i).getType())) {
                            //视频
                            list.get(i).setItemType(1);
                        } else if ("2".equalsIgnoreCase(list.get(i).getType())) {
                            if (!TextUtils.isEmpty(list.get(i).getContent())) {
                                String cts = list.get(i).getContent();
                                if (!TextUtils.isEmpty(cts)) {
                                    String[] split = cts.split(",");
                                    // Content is a comma-separated image list. "a.jpg,b.jpg"
                                    // splits into 2 and, with an empty flag, gives type 6; three
                                    // or more images give type 2. The flag values "0", "1" and "2"
                                    // give 11, 10 and 12; any other value leaves the item type
                                    // unchanged.
                                    if (split.length == 1 || split.length == 2) {
                                        //图片
                                        if (TextUtils.isEmpty(isShowContentImg)) {
                                            list.get(i).setItemType(6);
                                        } else {
                                            if ("0".equalsIgnoreCase(isShowContentImg)) {
                                                list.get(i).setItemType(11);
                                            } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                                list.get(i).setItemType(10);
                                            } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                                list.get(i).setItemType(12);
                                            }
                                        }
                                    } else {
                                        list.get(i).setItemType(2);
                                    }
                                }
                            } else {
                                // Type "2" with no content still gets the single-image layout.
                                list.get(i).setItemType(6);
                            }
                        } else if ("9".equalsIgnoreCase(list.get(i).getType())) {
                            //新到资讯
                            list.get(i).setItemType(13);
                        } else if ("4".equalsIgnoreCase(list.get(i).getType())) {
                            //直播
                            list.get(i).setItemType(4);
                        } else {
                            // The same flag mapping applies, with an empty flag giving type 0.
                            if (TextUtils.isEmpty(isShowContentImg)) {
                                list.get(i).setItemType(0);
                            } else {
                                if ("0".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(11);
                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(10);
                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(12);
                                }
                            }
                        }
                    } else {
                        // Types "0" and "3" are chosen by cover image, then content, then
                        // isShowContentImg.
                        if (TextUtils.isEmpty(frontCoverImage)) {
                            //如果没有封面图,新闻
                            if (TextUtils.isEmpty(content)) {
                                if (TextUtils.isEmpty(isShowContentImg)) {
                                    list.get(i).setItemType(7);
                                } else {
                                    if ("0".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).setItemType(12);
                                    }
                                }
                            } else {
                                // Uses the same one-or-two versus three-or-more image rule as type
                                // "2".
                                String[] split = content.split(",");
                                if (split.length == 1 || split.length == 2) {
                                    //显示左置图片
                                    if (TextUtils.isEmpty(isShowContentImg)) {
                                        list.get(i).setItemType(6);
                                    } else {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(12);
                                        }
                                    }
                                } else {
                                    list.get(i).setItemType(2);
                                }
                            }
                        } else {
                            // With a cover image and an empty flag the type is 8; otherwise the
                            // same 11/10/12 mapping applies.
                            if (TextUtils.isEmpty(isShowContentImg)) {
                                //显示右置图片
                                list.get(i).setItemType(8);
                            } else {
                                if ("0".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(11);
                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(10);
                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(12);
                                }
                            }
                        }
                    }
                }
                // Items are appended only after every one of them has a type, so the adapter never
                // sees an untyped item.
                beanList.addAll(list);
                emptyView.setVisibility(View.GONE);
                tvHowtoPublish.setVisibility(View.GONE);
            } else {
                // An empty response clears every item and shows the empty view, whichever page was
                // asked for.
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
                tvHowtoPublish.setVisibility(View.GONE);
            }

            // Marks the item at index count minus one in this response, which is the last pinned
            // item when pinned items lead the page.
            if (flagTopList.size() > 0) {
                list.get(flagTopList.size() - 1).setLastTop(true);
            }
            // Passing the same list instance redraws the adapter with the merged data.
            mAdapter.setNewData(beanList);
            mRefreshLayout.finishLoadMore();
            mAdapter.loadMoreComplete();
            // When the page just shown is the last one, load-more ends and shows the end tip; for
            // a single-page channel this happens right after page 1.
            if (lastPage == pageIndex)
                mAdapter.loadMoreEnd(false);
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + Log.getStackTraceString(e));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int setContentView() {
        // Layout id for this fragment's content, which holds the views bound in lazyLoad.
        return R.layout.fragment_news_more_higiest_layout;
    }
}
