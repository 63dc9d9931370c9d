/*
 * Shows one paged news channel in a pull-to-refresh list and picks each row's layout from fields
 * the server returns. lazyLoad reads the channel code and title from the fragment arguments, finds
 * the views, wires the adapter through initData and requests page one. Pull-to-refresh and the
 * adapter's load-more callback both call getNewsList. Its response goes to setList, which assigns
 * item types, replaces or appends rows, and stores the server's current and last page in pageIndex
 * and lastPage for the next load-more check. Channel 6 shows an address bar and sends no court
 * filter; every other channel sends fayuanId, which setAllParentCourt derives from the parent
 * court list.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.sylavex.lawwisdom.events.EventNewsBean;
import com.sylavex.lawwisdom.mvp.collection.NewsCourtNewsAdapter;
import com.sylavex.lawwisdom.mvp.collection.NewsCourtPageNewsAdapter;
import com.sylavex.lawwisdom.mvp.collection.NewsMoreAdapter;
import com.sylavex.lawwisdom.mvp.collection.bean.GetParentCourtTypeBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsCourtNewsListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsCourtPageNewsListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.activity.SwitchAddressActivity;
import com.sylavex.lawwisdom.mvp.news.bean.GetCourtTypeBean;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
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

/**
 * Registers itself as the adapter's load-more listener in initData, so onLoadMoreRequested
 * receives every load-more request.
 */
public class NewsListFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * 1-based page counter: lazyLoad and refresh reset it to 1, load-more raises it, and setList
     * overwrites it with the page number the server reports.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Last page number reported by the server. Because it starts at 1, a load-more request before
     * any response ends the list at once, since 1 >= 1.
     */
    int lastPage = 1;
    private SmartRefreshLayout mRefreshLayout;
    private List<NewsMoreListBean.DataBean.ListBean> beanList;
    private NewsMoreAdapter mAdapter;
    private RecyclerView rvNews;
    private TextView emptyView;
    private TextView tvHowtoPublish;
    private String mChannelCode;
    private String mChannelTitle;
    private RelativeLayout relativeLayout;
    /**
     * Set by pull-to-refresh and cleared when setList receives a non-empty first page.
     */
    private boolean isRefresh;
    private ImageView imageView;
    /**
     * Login type read from preferences; with loginSucess set, the values 0, 1 and 2 select
     * getExecueUserInfo as the source of userId.
     */
    private String dlType;
    /**
     * Sent with every news request and used in the saved-address key; it stays empty until
     * lazyLoad fills it.
     */
    private String userId = "";
    private String grade = "";

    @Override
    public void lazyLoad() {
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // lazyLoad from failing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        dlType = SpUtils.getString("dlType", "");
        // Any other combination of login flag and dlType reads the id from the news login bean
        // instead.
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
        rvNewsPage = (RecyclerView) findViewById(R.id.rv_news_login_court);
        // Every lazyLoad restarts paging at page one before its first request.
        pageIndex = 1;
        // initData must follow the findViewById calls because it wires rvNews, mRefreshLayout and
        // imageView. It can run before the arguments are read because its listeners read
        // mChannelCode only when they fire.
        initData();
        // setAllParentCourt calls clear on tabCourtList, so it must not run before this line
        // creates the list.
        tabCourtList = new ArrayList<>();
        courtBean = new ArrayList<>();
        mChannelCode = getArguments().getString("channelCode");
        mChannelTitle = getArguments().getString("channelTitle");
        PLog.d(mChannelCode + " ===" + mChannelTitle);
        // If an address was saved for this user under switch_addresss plus userId, it replaces the
        // title, and getNewsList sends the title as the name parameter.
        if ("6".equals(mChannelCode)) {//天气
            relativeLayout.setVisibility(View.VISIBLE);
            String title = SpUtils.getString("switch_addresss" + userId, "");
            PLog.d("SpUtils title=  " + title + " === userId=" + userId);
            if (TextUtils.isEmpty(title)) {
            } else {
                mChannelTitle = title;
            }
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        // The first page shows the loading state; the keyword is always empty in this fragment.
        getNewsList(true, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the adapter on beanList and installs it. Later code updates the rows by mutating
     * beanList and passing the same list to setNewData.
     */
    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new NewsMoreAdapter(beanList);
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
                // Refresh restarts at page one; setList clears the old rows only when the page-one
                // response contains items.
                pageIndex = 1;
                isRefresh = true;
                getNewsList(true, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The read count is parsed as an integer, with an empty value counting as 0. A
                // non-numeric value throws, is caught and printed, and skips only the count
                // update, not the navigation below.
                try {
                    String readCount = beanList.get(position).getReadCount();
                    int value = Integer.valueOf(TextUtils.isEmpty(readCount) ? "0" : readCount);
                    final int mRead = value + 1;
                    // After 500 ms the row at the tapped position gets the incremented count and
                    // isRead "0", then the whole adapter redraws. Example: readCount "41" becomes
                    // "42".
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            beanList.get(position).setReadCount("" + mRead);//浏览量加1
                            beanList.get(position).setIsRead("0");//标记为已读
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Passes the row's id and the channel title, which on channel 6 may be the saved
                // address.
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("newsId", beanList.get(position).getId());
                intent.putExtra("title", mChannelTitle);
                startActivity(intent);
            }
        });

        // Opens the address picker; this fragment reads the saved address only in lazyLoad.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//切换地址
                startActivity(new Intent(getContext(), SwitchAddressActivity.class));
            }
        });
    }


    /**
     * Once the current page has reached the server's last page, this shows the end footer.
     * Otherwise it increments pageIndex before requesting, so the next page loads without the
     * loading overlay. Example: pageIndex 2 and lastPage 5 request page 3, while pageIndex 5 and
     * lastPage 5 end the list.
     */
    @Override
    public void onLoadMoreRequested() {
        PLog.i("log.tag", "lastPage.." + lastPage + "pageIndex" + pageIndex);
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            getNewsList(false, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
        }
    }

    /**
     * Posts one page request and sends the parsed result to setList or the error to handleError.
     * Both paths first hide the loading state and stop the refresh spinner. The pageIndex
     * parameter shadows the field, so the field does not change here.
     */
    public void getNewsList(boolean loading, int pageIndex, int pageSize, String keyword, String tab, String
            title) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("pageIndex", "" + pageIndex);
        parms.put("pageSize", "" + pageSize);
        parms.put("tab", tab);
        parms.put("name", title);
        parms.put("isPublic", "1");
        parms.put("keyWord", keyword);
        parms.put("userId", userId);
        // fayuanId stays "0" until setAllParentCourt replaces it with a court id.
        if (!"6".equals(mChannelCode)) {
            parms.put("publishCourt", fayuanId);
        }

        // Only lazyLoad and refresh pass true; load-more relies on the adapter footer instead.
        if (loading) {
            mStateView.showLoading();
        }
        HttpWorkUtils.getInstance().post(Constants.FIND_TAB_NEWS_LIST_FOR_APP, parms, new BeanCallBack<NewsMoreListBean>() {
            @Override
            public void onSuccess(NewsMoreListBean result) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                setList(result);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                handleError(error);
            }
        }, NewsMoreListBean.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//用于EventBus使用
    public void transpond(EventNewsBean id) {
        // 必须要有的方法
    }

    /**
     * Turns one page response into rows: stores the server's page numbers, gives each item a view
     * type, appends to or replaces beanList, then updates the load-more footer. The page fields
     * are read before the try block, so they change even if a later step fails.
     */
    public void setList(NewsMoreListBean result) {
        List<NewsMoreListBean.DataBean.ListBean> list = result.getData().getList();
        List<String> topList = new ArrayList<>();
        pageIndex = result.getData().getPageIndex();
        lastPage = result.getData().getLast();
        try {
            // A null or empty page clears every row and shows the empty view, whatever its page
            // number.
            if (list != null && list.size() > 0) {
                // Page one replaces the list instead of appending, and
                // disableLoadMoreIfNotFullPage turns load-more off when the rows do not fill the
                // screen.
                if (pageIndex == 1) {
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    beanList.clear();
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
                for (int i = 0; i < list.size(); i++) {
                    final String str = list.get(i).getContent();
                    final String frontCoverImage = list.get(i).getFrontCoverImage();
                    final String isShowContentImg = list.get(i).getIsShowContentImg();
                    // Channels 0, 3, 4, 5, 7 and 8 clear the pinned flag, so every item in them
                    // goes through the type checks below.
                    if ("3".equals(mChannelCode) || "4".equals(mChannelCode) || "5".equals(mChannelCode) || "7".equals(mChannelCode) || "8".equals(mChannelCode) || "0".equals(mChannelCode)) {
                        list.get(i).setTop("0");//不显示置顶
                    }
                    // Pinned items use type 5 and are counted in topList for the last-pinned
                    // marker set after the loop.
                    if ("1".equals(list.get(i).getTop())) {
                        list.get(i).setItemType(5);
                        topList.add(list.get(i).getTop());
                    } else if ("0".equalsIgnoreCase(list.get(i).getType()) || "3".equalsIgnoreCase(list.get(i).getType())) {
                        if (TextUtils.isEmpty(frontCoverImage)) {
                            if (TextUtils.isEmpty(str)) {
                                // Wherever isShowContentImg is set, 0 maps to type 11, 1 to 10 and
                                // 2 to 12, and any other non-empty value leaves the item type
                                // unassigned. An empty flag falls back to a type that depends on
                                // the branch: here it is 7, for items with neither cover nor
                                // content.
                                if (!TextUtils.isEmpty(isShowContentImg)) {
                                    if ("0".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).setItemType(12);
                                    }
                                } else {
                                    list.get(i).setItemType(7);
                                }
                            } else {
                                // Content is split on commas, and split drops trailing empty
                                // entries. One or two entries give type 6 or the flag mapping;
                                // three or more give type 2. Example: "a.jpg,b.jpg,c.jpg" yields 3
                                // entries and type 2, while "a.jpg,b.jpg," yields 2.
                                String[] strSrc = str.split(",");
                                if (strSrc.length == 1 || strSrc.length == 2) {
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(12);
                                        }
                                    } else {
                                        list.get(i).setItemType(6);
                                    }
                                } else {
                                    list.get(i).setItemType(2);
                                }
                            }
                        } else {
                            // With a cover image, the flag mapping applies, and an empty flag
                            // gives type 8.
                            if (!TextUtils.isEmpty(isShowContentImg)) {
                                if ("0".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(11);
                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(10);
                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(12);
                                }
                            } else {
                                list.get(i).setItemType(8);
                            }
                        }
                    } else if ("1".equalsIgnoreCase(list.get(i).getType())) {
                        // Type 1 items always use layout 1, regardless of images or flag.
                        list.get(i).setItemType(1);
                    } else if ("2".equalsIgnoreCase(list.get(i).getType())) {
                        // Type 2 applies the same split rule on content, one or two entries
                        // against three or more, and uses type 6 when content is empty.
                        if (!TextUtils.isEmpty(list.get(i).getContent())) {
                            String str1 = list.get(i).getContent();
                            if (!TextUtils.isEmpty(str1)) {
                                String[] strSrc1 = str1.split(",");
                                if (strSrc1.length == 1 || strSrc1.length == 2) {
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(12);
                                        }
                                    } else {
                                        list.get(i).setItemType(6);
                                    }
                                } else {
                                    list.get(i).setItemType(2);
                                }
                            }
                        } else {
                            list.get(i).setItemType(6);
                        }
                    } else if ("4".equalsIgnoreCase(list.get(i).getType())) {
                        list.get(i).setItemType(4);
                    } else {
                        // Any other or missing type uses the flag mapping, or type 0 when the flag
                        // is empty.
                        if (!TextUtils.isEmpty(isShowContentImg)) {
                            if ("0".equalsIgnoreCase(isShowContentImg)) {
                                list.get(i).setItemType(11);
                            } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                list.get(i).setItemType(10);
                            } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                list.get(i).setItemType(12);
                            }
                        } else {
                            list.get(i).setItemType(0);
                        }
                    }
                }
                // The newly typed items go after the rows kept from earlier pages.
                beanList.addAll(list);
                PLog.i("log.tag", "beanlist.." + beanList.size());
                emptyView.setVisibility(View.GONE);
                tvHowtoPublish.setVisibility(View.GONE);
            } else {
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
                // On channel 6 the publish hint keeps whatever visibility it already had.
                if (!"6".equals(mChannelCode)) {
                    tvHowtoPublish.setVisibility(View.GONE);
                }
            }
            // On channel 2 the item at index pinned-count minus one in this page is flagged as the
            // last pinned row. This matches only when pinned items lead the response; for example,
            // 3 pinned items flag index 2.
            if ("2".equals(mChannelCode) && topList.size() > 0) {
                list.get(topList.size() - 1).setLastTop(true);
            }
            // The adapter receives beanList itself and is then told this load has finished.
            mAdapter.setNewData(beanList);
            PLog.i("log.tag", " mAdapter beanlist.." + beanList.size());
            mRefreshLayout.finishLoadMore();
            mAdapter.loadMoreComplete();
            // When the server reports this page as the last one, load-more ends with the footer at
            // once; onLoadMoreRequested checks the same case with >=.
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            // Any failure while building rows is printed and logged, not rethrown.
            e.printStackTrace();
            PLog.e("err.tag", " getCorrelative e=" + Log.getStackTraceString(e));
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_news_more_layout;
    }


    /**
     * Tab entries that mirror the parent court list, with one entry marked selected; the field is
     * null until lazyLoad creates it.
     */
    ArrayList<GetCourtTypeBean.DataBean> tabCourtList = null;
    ArrayList<GetParentCourtTypeBean.DataBean> courtBean = null;
    private boolean isRefreshCourt;
    private NewsCourtNewsAdapter mAdapterCourt;
    private SmartRefreshLayout mRefreshLayoutCourt;
    private List<NewsCourtNewsListBean.DataBean.ListBean.ListNewsBean> beanListCourt;
    private boolean isRefreshPage;
    private NewsCourtPageNewsAdapter mAdapterCourtPage;
    private SmartRefreshLayout mRefreshLayoutCourtPage;
    private List<NewsCourtPageNewsListBean.DataBean.ListBean> beanListCourtPage;
    private RecyclerView rvNewsPage;


    /**
     * Court id sent as publishCourt; "0" means no court has been chosen yet.
     */
    private String fayuanId = "0";
    private String fayuanName = "本院"; //法院名称
    private String getFayuanName;
    /**
     * Index into the court list, used once fayuanId is no longer "0"; it must be below the list
     * size.
     */
    private int getFayuanPosition;
    /**
     * Number of court tabs from the last setAllParentCourt, used to rebuild the tabs.
     */
    private int count = 1;
    private static long lastClickTime;
    private long curClickTime;

    //所有父级法院列表
    public void getAllParentcourt() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Reads the user id from getUserInfo, not from the userId field used by news requests.
        params.put("userId", ContextApplicationLike.getUserInfo(getContext()).user_id);
        // Failures are ignored, so the court tabs and fayuanId keep their earlier values.
        HttpWorkUtils.getInstance().post(Constants.GET_ALL_PARENTCOURT,
                params, new BeanCallBack<GetParentCourtTypeBean>() {
                    @Override
                    public void onSuccess(GetParentCourtTypeBean result) {
                        setAllParentCourt(result);
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                    }
                }, GetParentCourtTypeBean.class);
    }

    /**
     * Rebuilds the court tabs from a non-empty response and chooses fayuanId: the first court
     * while fayuanId is still "0", otherwise the court at getFayuanPosition, whose tab then
     * becomes the selected one. A missing or empty list changes nothing.
     */
    public void setAllParentCourt(GetParentCourtTypeBean result) {
        if (result.getData() != null && result.getData().size() > 0) {
            tabCourtList.clear();
            courtBean = new ArrayList<>();
            // The cast requires getData to return an ArrayList at runtime; anything else throws
            // ClassCastException.
            courtBean = (ArrayList<GetParentCourtTypeBean.DataBean>) result.getData();
            for (int i = 0; i < result.getData().size(); i++) {
                // The first pass selects tab 0. Every tab takes only its label from the court, and
                // its value stays empty.
                if (i == 0) {
                    GetCourtTypeBean.DataBean bean = new GetCourtTypeBean.DataBean();
                    bean.setLabel(courtBean.get(i).getFyjc());
                    bean.setValue("");
                    bean.setSelect(true);
                    tabCourtList.add(bean);
                } else {
                    GetCourtTypeBean.DataBean bean = new GetCourtTypeBean.DataBean();
                    bean.setLabel(courtBean.get(i).getFyjc());
                    bean.setSelect(false);
                    bean.setValue("");
                    tabCourtList.add(bean);
                }
            }
            PLog.i("log.tag", "getFayuanName..." + getFayuanName + getFayuanPosition);
            count = tabCourtList.size();
            // Example: with three courts and fayuanId still "0", fayuanId becomes the first
            // court's id and tab 0 stays selected. On a later call with getFayuanPosition 2, the
            // third court's id is taken and the tabs are rebuilt with only index 2 selected.
            if ("0".equalsIgnoreCase(fayuanId)) {
                fayuanId = courtBean.get(0).getId();
            } else {
                fayuanId = courtBean.get(getFayuanPosition).getId();
                tabCourtList.clear();
                for (int i = 0; i < count; i++) {
                    if (getFayuanPosition == i) {
                        GetCourtTypeBean.DataBean bean = new GetCourtTypeBean.DataBean();
                        bean.setLabel(courtBean.get(i).getFyjc());
                        bean.setValue("");
                        bean.setSelect(true);
                        tabCourtList.add(bean);
                    } else {
                        GetCourtTypeBean.DataBean bean = new GetCourtTypeBean.DataBean();
                        bean.setLabel(courtBean.get(i).getFyjc());
                        bean.setSelect(false);
                        bean.setValue("");
                        tabCourtList.add(bean);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscriber that lazyLoad registered.
        EventBus.getDefault().unregister(this);//解绑
    }

    private ConstraintLayout cons_court_title;
    private RecyclerView rcArea;
}
