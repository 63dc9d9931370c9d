/*
 * Shows a paged, pull-to-refresh news list for one channel, whose code and title come from the
 * fragment arguments. lazyLoad resolves the user id, binds the views, builds the adapter through
 * initData and requests page 1. Pull-to-refresh and the adapter's load-more callback call
 * getNewsList again, and a successful response goes to setList, which picks a layout type for each
 * item and merges it into beanList. pageIndex and lastPage are shared paging state: requests
 * advance pageIndex, and each response overwrites both with the server's values. Channel "6" gets
 * a header row with an address switch and a stored title override, and it is the only channel
 * whose requests leave out the court id that setAllParentCourt chooses.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
 * Implements the adapter's load-more listener, so BaseQuickAdapter calls onLoadMoreRequested when
 * the list is scrolled to its end.
 */
public class NewsListLocalFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView rvNews;
    private TextView emptyView;
    private NewsMoreAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private String mChannelTitle;
    private String mChannelCode;
    private RecyclerView rcArea;
    private TextView tvHowtoPublish;
    private RelativeLayout relativeLayout;
    private ImageView imageView;
    private View weatherView;
    private RecyclerView rvNewsPage;
    private List<NewsMoreListBean.DataBean.ListBean> beanList;
    private List<NewsCourtPageNewsListBean.DataBean.ListBean> beanListCourtPage;
    private List<NewsCourtNewsListBean.DataBean.ListBean.ListNewsBean> beanListCourt;
    private NewsCourtPageNewsAdapter mAdapterCourtPage;
    private ImageView emptyViewCoutrPage;
    private ConstraintLayout cons_court_title;
    private SmartRefreshLayout mRefreshLayoutCourtPage;
    /**
     * Page currently shown, starting at 1. It is raised before each load-more request, rolled back
     * when that request fails, and overwritten by the server's page index in setList.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Last page number reported by the server, and load-more stops once pageIndex reaches it. It
     * starts at 1, so a load-more request before any response ends loading at once.
     */
    int lastPage = 1;
    /**
     * Created in lazyLoad, so setAllParentCourt must not run before lazyLoad.
     */
    ArrayList<GetCourtTypeBean.DataBean> tabCourtList = null;
    ArrayList<GetParentCourtTypeBean.DataBean> courtBean = null;
    /**
     * Filled in lazyLoad. It is sent with every list request and is also part of the key under
     * which the channel-6 address override is stored.
     */
    private String userId = "";
    private NewsCourtNewsAdapter mAdapterCourt;
    private SmartRefreshLayout mRefreshLayoutCourt;
    private String grade = "";
    private String getFayuanName;
    private int getFayuanPosition;
    /**
     * Court id sent as publishCourt for every channel except 6. It holds the value "0" until
     * setAllParentCourt replaces it with a real court id.
     */
    private String fayuanId = "0";
    private String fayuanName = "本院";
    private int count = 1;
    private boolean isRefreshPage;
    private boolean isRefreshCourt;
    /**
     * Set by pull-to-refresh and cleared when page 1 arrives with items.
     */
    private boolean isRefresh;
    private String dlType;


    @Override
    public int setContentView() {
        return R.layout.fragment_news_local_layout;
    }

    @Override
    public void lazyLoad() {
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        dlType = SpUtils.getString("dlType", "");
        // Users logged in with a login type of 0, 1 or 2 take their id from the executive user
        // info. Anyone else, including a user whose login did not succeed, gets the id from the
        // news login bean.
        if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType))) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
        }
        // The views must be found and the header inflated before initData runs, because initData
        // wires up the adapter, the header, the refresh layout and the switch-address icon.
        rvNews = (RecyclerView) findViewById(R.id.rv_news);
        emptyView = (TextView) findViewById(R.id.empty_view);
        tvHowtoPublish = (TextView) findViewById(R.id.tv_how_to_publish);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Inflated without a parent because it is attached as the adapter's header, not to the
        // fragment layout.
        weatherView = LayoutInflater.from(getContext()).inflate(R.layout.add_header_local_layout, null);
        relativeLayout = weatherView.findViewById(R.id.rl_weather);
        imageView = weatherView.findViewById(R.id.iv_switch_address);
        rvNewsPage = findViewById(R.id.rv_news_login_court);

        pageIndex = 1;
        initData();

        tabCourtList = new ArrayList<>();
        courtBean = new ArrayList<>();

        // getArguments() must be non-null here, so the fragment needs channelCode and channelTitle
        // set when it is created.
        mChannelCode = getArguments().getString("channelCode");
        mChannelTitle = getArguments().getString("channelTitle");

        PLog.i("ze.zhang", "mChannelTitle" + mChannelTitle + "mChannelCode+" + mChannelCode);
        // 新闻分类id
        PLog.d(mChannelCode + " ===" + mChannelTitle);
        // Only channel 6 shows the weather and address row. Its title can be replaced by the
        // address the user last chose.
        if ("6".equals(mChannelCode)) {
            relativeLayout.setVisibility(View.VISIBLE);
            // The key is the text switch_addresss followed by the user id. An empty stored value
            // keeps the title from the arguments.
            String switch_addresss = SpUtils.getString("switch_addresss" + userId, "");
            PLog.d("SpUtils title=  " + switch_addresss + " === userId=" + userId);
            if (!TextUtils.isEmpty(switch_addresss)) {
                mChannelTitle = switch_addresss;
            }
        } else {
            relativeLayout.setVisibility(View.GONE);

        }
        // The first load shows the loading state. The title is sent as the name parameter, and for
        // channel 6 it may be the stored address.
        getNewsList(true, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    private void initData() {


        beanList = new ArrayList<>();

        mAdapter = new NewsMoreAdapter(beanList);
        // Load-more is bound to rvNews, and BaseQuickAdapter calls back onLoadMoreRequested on
        // this fragment.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mAdapter);

        mAdapter.addHeaderView(weatherView);
        CustomLoadMoreView mCustomLoadMoreView = new CustomLoadMoreView();
        // The end tip is shown in the footer once loadMoreEnd is called on the last page.
        mCustomLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(mCustomLoadMoreView);
        mAdapter.setEnableLoadMore(true);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes setList clear beanList and replace it with the fresh
                // page, not append to it.
                pageIndex = 1;
                isRefresh = true;
                getNewsList(true, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);

            }
        });

        // 设置点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The read count arrives as a string, and an empty value counts as 0. For example,
                // "" becomes 1 and "41" becomes 42. A non-numeric value throws and is caught,
                // which skips the update but still opens the details screen.
                try {

                    String readCount = beanList.get(position).getReadCount();
                    int temp = Integer.valueOf(TextUtils.isEmpty(readCount) ? "0" : readCount);
                    int finalReadCount = temp + 1;
                    // After 500 ms on the app handler, the item at the captured position gets the
                    // incremented count and an isRead of "0", and then the whole list is redrawn.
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


                // Runs whether or not the read-count update succeeded. The details screen receives
                // the item id and the current channel title.
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("newsId", beanList.get(position).getId());
                intent.putExtra("title", mChannelTitle);
                startActivity(intent);

            }
        });

        // 切换新闻地点
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the address picker. The icon sits in the header row, which is visible only
                // for channel 6.
                startActivity(new Intent(getContext(), SwitchAddressActivity.class));
            }
        });


    }

    @Override
    public void onLoadMoreRequested() {
        PLog.i("ze.zhang", "lastPage.." + lastPage + "pageIndex" + pageIndex);
        // For example, pageIndex 3 with lastPage 3 ends loading. pageIndex 2 moves to 3 and
        // requests that page without the full-screen loading state.
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            pageIndex += 1;
            getNewsList(false, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
        }

    }

    /**
     * Posts one page request and hands a successful response to setList. isShowLoading also tells
     * the request kinds apart: it is true for the first load and pull-to-refresh, and false for
     * load-more, which is the only kind rolled back on failure.
     */
    public void getNewsList(boolean isShowLoading, int index, int pageSize, String queryKey, String tab, String name) {


        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("pageIndex", index + "");
        mHashMap.put("pageSize", pageSize + "");
        mHashMap.put("tab", tab);
        mHashMap.put("name", name);
        // Every request asks for public items. queryKey is sent as keyWord, and callers in this
        // class always pass an empty string.
        mHashMap.put("isPublic", "1");
        mHashMap.put("keyWord", queryKey);
        mHashMap.put("userId", userId);
        // Channel 6 is filtered by the address sent in name instead of by court.
        if (!"6".equals(mChannelCode)) {
            mHashMap.put("publishCourt", fayuanId);
        }


        if (isShowLoading) {
            mStateView.showLoading();
        }

        HttpWorkUtils.getInstance().post(Constants.FIND_TAB_NEWS_LIST_FOR_APP, mHashMap, new BeanCallBack<NewsMoreListBean>() {
            @Override
            public void onSuccess(NewsMoreListBean bean) {
                mStateView.showContent();
                // The refresh spinner is stopped on both paths, so a failed refresh does not keep
                // spinning.
                mRefreshLayout.finishRefresh();
                setList(bean);
            }


            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                // Only load-more requests roll back. For example, pageIndex went from 2 to 3, the
                // request fails, and pageIndex returns to 2, so the next load-more asks for page 3
                // again.
                if (!isShowLoading) {
                    pageIndex = index - 1;
                    mAdapter.loadMoreFail();
                }
                handleError(error);
            }
        }, NewsMoreListBean.class);
    }

    /**
     * Turns a response into adapter data. getData() is read before the try block, so a response
     * without a data object throws out of this method. Failures inside the block are printed and
     * logged instead.
     */
    public void setList(NewsMoreListBean newsListBean) {


        List<NewsMoreListBean.DataBean.ListBean> listRaw = newsListBean.getData().getList();
        List<NewsMoreListBean.DataBean.ListBean> mTempTopList = new ArrayList<>();
        // The server's values replace the local ones, so the next load-more continues from the
        // page that was actually returned.
        pageIndex = newsListBean.getData().getPageIndex();
        lastPage = newsListBean.getData().getLast();

        try {
            if (listRaw != null && listRaw.size() > 0) {

                // Page 1, whether from the first load or a refresh, replaces the list, and later
                // pages are appended.
                if (pageIndex == 1) {
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    beanList.clear();
                    // Keeps load-more from firing when the first page does not fill the screen.
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);

                }
                // 判断新闻类型
                for (int i = 0; i < listRaw.size(); i++) {
                    String content = listRaw.get(i).getContent();
                    String frontCoverImage = listRaw.get(i).getFrontCoverImage();
                    String isShowContentImg = listRaw.get(i).getIsShowContentImg();

                    // Items in these channels are never shown as pinned, because their top flag is
                    // forced to "0".
                    if ("3".equals(mChannelCode) || "4".equals(mChannelCode) || "5".equals(mChannelCode) || "7".equals(mChannelCode) || "8".equals(mChannelCode) || "0".equals(mChannelCode)) {
                        listRaw.get(i).setTop("0");
                    }


                    // For articles of type 0 or 3, the layout depends on the cover image, the
                    // comma-separated images in content and isShowContentImg. Wherever it is
                    // checked, a non-empty isShowContentImg of "0", "1" or "2" selects type 11, 10
                    // or 12. Any other non-empty value leaves the item type as it came.
                    if ("0".equalsIgnoreCase(listRaw.get(i).getType()) || "3".equalsIgnoreCase(listRaw.get(i).getType())) {
                        if (TextUtils.isEmpty(frontCoverImage)) { //无封面

                            if (TextUtils.isEmpty(content)) {
                                if (!TextUtils.isEmpty(isShowContentImg)) {
                                    if ("0".equalsIgnoreCase(isShowContentImg)) {
                                        listRaw.get(i).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                        listRaw.get(i).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                        listRaw.get(i).setItemType(12);
                                    }
                                } else {
                                    // No cover, no content images and no override give type 7.
                                    listRaw.get(i).setItemType(7);

                                }
                            } else {
                                // For example, content "a,b" splits into 2 parts and gets type 6
                                // unless overridden. "a,b,c" splits into 3 and gets type 2
                                // whatever isShowContentImg holds.
                                String[] split = content.split(",");
                                if (split.length == 1 || split.length == 2) {
                                    if (!TextUtils.isEmpty(isShowContentImg)) { // 判断是否搞特殊了

                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            listRaw.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            listRaw.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            listRaw.get(i).setItemType(12);
                                        }
                                    } else {
                                        listRaw.get(i).setItemType(6);
                                    }
                                } else {
                                    listRaw.get(i).setItemType(2);//三幅图
                                }
                            }


                        } else {
                            // 此处判断有封面的几个模式
                            if (!TextUtils.isEmpty(isShowContentImg)) {
                                if ("0".equalsIgnoreCase(isShowContentImg)) {
                                    listRaw.get(i).setItemType(11);
                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                    listRaw.get(i).setItemType(10);
                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                    listRaw.get(i).setItemType(12);
                                }
                            } else {
                                // A cover image with no override gives type 8.
                                listRaw.get(i).setItemType(8);
                            }
                        }
                    } else if ("1".equalsIgnoreCase(listRaw.get(i).getType())) {//视频
                        listRaw.get(i).setItemType(1);
                    } else if ("2".equalsIgnoreCase(listRaw.get(i).getType())) {//专题
                        // Topics follow the same image-count rule as type 0 articles, but empty
                        // content gives type 6 instead of 7.
                        if (!TextUtils.isEmpty(listRaw.get(i).getContent())) {
                            String content1 = listRaw.get(i).getContent();
                            if (!TextUtils.isEmpty(content1)) {
                                String[] split = content1.split(",");
                                if (split.length == 1 || split.length == 2) {
                                    if (!TextUtils.isEmpty(isShowContentImg)) { // 判断是否搞特殊了

                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            listRaw.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            listRaw.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            listRaw.get(i).setItemType(12);
                                        }
                                    } else {
                                        listRaw.get(i).setItemType(6);
                                    }
                                } else {
                                    listRaw.get(i).setItemType(2);//三幅图
                                }
                            }
                        } else {
                            listRaw.get(i).setItemType(6);//无正文一幅图
                        }

                    } else if ("4".equalsIgnoreCase(listRaw.get(i).getType())) { //问卷
                        // Questionnaires always get type 4, with no override.
                        listRaw.get(i).setItemType(4);
                    } else { // 文章类型
                        // Any other type, including a missing one, gets type 0 unless
                        // isShowContentImg overrides it.
                        if (!TextUtils.isEmpty(isShowContentImg)) { // 判断是否搞特殊了

                            if ("0".equalsIgnoreCase(isShowContentImg)) {
                                listRaw.get(i).setItemType(11);
                            } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                listRaw.get(i).setItemType(10);
                            } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                listRaw.get(i).setItemType(12);
                            }
                        } else {
                            listRaw.get(i).setItemType(0);

                        }

                    }
                }

                // The items were edited in place above, so beanList receives them with their
                // layout types already set.
                beanList.addAll(listRaw);
                PLog.i("ze.zhang","beanlist.."+ beanList.size());
                emptyView.setVisibility(View.GONE);
                tvHowtoPublish.setVisibility(View.GONE);
            } else {
                // An empty page clears beanList and shows the empty view. The publish hint is
                // hidden for every channel except 6, where it keeps its current visibility.
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
                if (!"6".equals(mChannelCode)) {

                    tvHowtoPublish.setVisibility(View.GONE);
                }

            }

            if ("2".equals(mChannelCode) && mTempTopList.size() > 0) {
                newsListBean.getData().getList().get(mTempTopList.size() - 1).setLastTop(true);
            }
            // 将组合好的list给adapter刷新
            mAdapter.setNewData(beanList);
            PLog.i("ze.zhang", " mAdapter beanlist.." + beanList.size());

            // 该两行代码是控制加载更多完成后不显示提示语。
            mRefreshLayout.finishLoadMore();
            // loadMoreComplete resets the footer, then loadMoreEnd replaces it with the end tip
            // when the server says this page is the last one, for example pageIndex 4 with last 4.
            mAdapter.loadMoreComplete();
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // The full stack trace goes to the app log. The adapter keeps whatever state it
            // reached before the failure.
            PLog.e("manny", " getCorrelative e=" + Log.getStackTraceString(e));
        }
    }


    private static long lastClickTime;
    private long curClickTime;



    /**
     * Requests the user's courts using the user_id from getUserInfo. A failure is ignored, which
     * leaves the tabs and fayuanId unchanged.
     */
    public void getAllParentcourt() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", ContextApplicationLike.getUserInfo(getContext()).user_id);
        HttpWorkUtils.getInstance().post(Constants.GET_ALL_PARENTCOURT, params, new BeanCallBack<GetParentCourtTypeBean>() {
            @Override
            public void onSuccess(GetParentCourtTypeBean bean) {
                setAllParentCourt(bean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

            }
        }, GetParentCourtTypeBean.class);
    }

    /**
     * Rebuilds the court tabs from a non-empty response, one tab per court labelled with its fyjc
     * and given an empty value. An empty or missing list changes nothing.
     */
    public void setAllParentCourt(GetParentCourtTypeBean bean) {

        if (bean.getData() != null && bean.getData().size() > 0) {
            tabCourtList.clear();
            courtBean = new ArrayList<>();
            // The response list must be an ArrayList for this cast to succeed.
            courtBean = (ArrayList<GetParentCourtTypeBean.DataBean>) bean.getData();
            for (int i = 0; i < bean.getData().size(); i++) {


                if (i == 0) {
                    GetCourtTypeBean.DataBean dataBean = new GetCourtTypeBean.DataBean();
                    dataBean.setLabel(courtBean.get(i).getFyjc());
                    dataBean.setValue("");
                    dataBean.setSelect(true);


                    tabCourtList.add(dataBean);
                } else {

                    GetCourtTypeBean.DataBean dataBean = new GetCourtTypeBean.DataBean();
                    dataBean.setLabel(courtBean.get(i).getFyjc());
                    dataBean.setSelect(false);
                    dataBean.setValue("");
                    tabCourtList.add(dataBean);
                }


            }


            PLog.i("ze.zhang", "getFayuanName..." + getFayuanName + getFayuanPosition);

            count = tabCourtList.size();
            // When fayuanId still holds "0", the first court is chosen and keeps the selection set
            // above. Otherwise the court at getFayuanPosition is chosen and the tabs are rebuilt
            // with only that one selected. For example, with 3 courts and position 1, the second
            // court's id is used and the tabs read false, true, false. A position at or past the
            // court count throws.
            if ("0".equalsIgnoreCase(fayuanId)) {

                fayuanId = courtBean.get(0).getId();

            } else {
                fayuanId = courtBean.get(getFayuanPosition).getId();
                tabCourtList.clear();
                for (int i = 0; i < count; i++) {

                    if (getFayuanPosition == i) {
                        GetCourtTypeBean.DataBean dataBean = new GetCourtTypeBean.DataBean();
                        dataBean.setLabel(courtBean.get(i).getFyjc());
                        dataBean.setValue("");
                        dataBean.setSelect(true);
                        tabCourtList.add(dataBean);
                    } else {
                        GetCourtTypeBean.DataBean dataBean = new GetCourtTypeBean.DataBean();
                        dataBean.setLabel(courtBean.get(i).getFyjc());
                        dataBean.setSelect(false);
                        dataBean.setValue("");
                        tabCourtList.add(dataBean);
                    }
                }
            }


        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transpond(EventNewsBean bean) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in lazyLoad, so the bus stops delivering events to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

}
