/*
 * Shows a paged, pull-to-refresh list of video news fetched from a server, filtered by a sort
 * order, an area (court) and a second-level type tab. lazyLoad picks the user id, binds the views,
 * builds the adapters through initData and sends the first request. getNewsList builds the query
 * from the shared fields sort, court and newsTabTwo, and setList gives each record a display item
 * type before merging it into beanList. Three header views (sort buttons, area tabs, type tabs)
 * sit above the list, and when they scroll away a floating title sums up the current filters.
 * Tapping that title opens a popup that reuses the same tab adapters, so choices made there change
 * the same state, and each filter change resets pageIndex to 1 before requesting.
 */
package com.sylavex.topline.mvp.news.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.collection.NewNewsMoreAdapter;
import com.sylavex.topline.mvp.collection.bean.CourtNewsTabBean;
import com.sylavex.topline.mvp.collection.bean.GetDictByTypeBean;
import com.sylavex.topline.mvp.collection.bean.NewCourtNewsTabBean;
import com.sylavex.topline.mvp.collection.bean.NewGetDictByTypeBean;
import com.sylavex.topline.mvp.collection.bean.NewNewsMoreListBean;
import com.sylavex.topline.mvp.mainFragment.banner.bean.BannerDataBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.mvp.news.MyLinearLayoutManager;
import com.sylavex.topline.mvp.news.activity.SwitchAddressActivity;
import com.sylavex.topline.mvp.news.adapter.TabAreaAdapter;
import com.sylavex.topline.mvp.news.adapter.TabSecondAdapter;
import com.sylavex.topline.mvp.news.details.NewsDetailsActivity;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.Utils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the adapter's load-more listener, so reaching the list bottom calls
 * onLoadMoreRequested, which pages forward until lastPage.
 */
public class NewsListVideoFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView rvNews;
    private TextView emptyView;
    private TextView tvHowtoPublish;
    private SmartRefreshLayout mRefreshLayout;
    private NewNewsMoreAdapter mAdapter;
    /**
     * The 1-based page last requested; filter changes and refresh set it back to 1, and load-more
     * pre-increments it.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Total page count reported by the server in setList; it starts at 1, so a load-more before
     * the first response ends paging at once.
     */
    int lastPage = 1;
    List<BannerDataBean.DataBean> bannerList = new ArrayList<>();
    /**
     * mChannelCode comes from the arguments and controls the location row and the clearing of
     * pinned flags in setList. mNewChannelCode keys the type-tab dictionary request.
     */
    private String mChannelCode, mChannelTitle, dlType, mNewChannelCode;
    /**
     * The list shown by mAdapter; it is cleared and refilled in place rather than replaced, so the
     * adapter keeps the same reference.
     */
    private List<NewNewsMoreListBean.DataBean.RecordsBean> beanList;
    private String userId = "";
    private FrameLayout frameTitle;
    private TextView newsOrder, countOrder;
    private RecyclerView rcType, rcArea;
    private ArrayList<String> typeList;
    private TabSecondAdapter mTabSecondAdapter;
    private TabAreaAdapter mTabAreaAdapter;
    private String newsTabTwo = "";
    private View popupView;
    private Banner banner;
    private NestedScrollView nested;
    private ArrayList<GetDictByTypeBean.DataBean> tabList = new ArrayList<>();
    /**
     * Set once the type dictionary comes back non-empty; initData skips both the dictionary and
     * area requests while it is true.
     */
    private boolean isReques = false;
    List<CourtNewsTabBean.DataBean> courtTabList = new ArrayList<>();
    /**
     * Sent as sortColumn; "0" selects the first header button and the first title label, and any
     * other value selects the second.
     */
    String sort = "0";
    /**
     * Sent as publishCourt; the empty string matches the leading all-areas tab built in initArea.
     */
    String court = "";
    /**
     * Marks a pull-to-refresh in progress; setList clears it when a first page arrives with
     * records.
     */
    private boolean isRefresh;
    private RelativeLayout relativeLayout;
    private ImageView imageView;
    private TextView tvTitleTab;
    /**
     * Display labels for the current type and area, used only to build the floating title text;
     * they start as the default first-tab labels.
     */
    private String newsTabTwoText = "全部视频", courtText = "全部地区";

    @Override
    public int setContentView() {
        return R.layout.fragment_news_more_layout_video;
    }

    @Override
    public void lazyLoad() {
        // Logged-in users with dlType "0", "1" or "2" take their id from the execute user info;
        // everyone else falls back to the news login bean.
        dlType = SpUtils.getString("dlType", "");
        if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType)))
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        else
            userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
        // Views are looked up here, inside the lazy load, rather than when the fragment is
        // created.
        rvNews = (RecyclerView) findViewById(R.id.rv_news);
        emptyView = (TextView) findViewById(R.id.empty_view);
        tvHowtoPublish = (TextView) findViewById(R.id.tv_how_to_publish);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        relativeLayout = (RelativeLayout) findViewById(R.id.rl_weather);
        imageView = (ImageView) findViewById(R.id.iv_switch_address);
        // The three headers are inflated with no parent so they can be added to the adapter as
        // header views further down.
        View headerMost = LayoutInflater.from(getContext()).inflate(R.layout.add_header_video_most_layout, null);
        View headerArea = LayoutInflater.from(getContext()).inflate(R.layout.add_header_video_area_layout, null);
        View headerType = LayoutInflater.from(getContext()).inflate(R.layout.add_header_video_type_layout, null);
        rcType = headerType.findViewById(R.id.rc_type);
        rcArea = headerArea.findViewById(R.id.rc_area);
        newsOrder = headerMost.findViewById(R.id.tv_news_order);
        tvTitleTab = findViewById(R.id.tv_title_tab);
        countOrder = headerMost.findViewById(R.id.tv_count_order);
        frameTitle = findViewById(R.id.frame_title);
        // The floating title opens the filter popup. Its content is shown after 400 ms only if the
        // list has stopped scrolling, so a fling in progress does not leave the popup covering
        // moving items.
        frameTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameTitle.setVisibility(View.GONE);
                showPopwindow(v);
                AppUtils.getHandler().postDelayed(() -> {
                    if (rvNews.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        popupView.setVisibility(View.GONE);
                    } else {
                        popupView.setVisibility(View.VISIBLE);
                    }
                }, 400);
            }
        });
        banner = (Banner) findViewById(R.id.banner);
        // getArguments is used without a null check, so the fragment must be created with an
        // arguments bundle.
        mNewChannelCode = getArguments().getString("channelnewCode");
        // With no channelnewCode argument, a fixed default code is used for the type dictionary
        // request.
        if (TextUtils.isEmpty(mNewChannelCode)) {
            mNewChannelCode = "1308438473504017";
        }
        PLog.d("mChannelCode" + mChannelCode);
        PLog.d("mNewChannelCode" + mNewChannelCode);
        // initData must run after rcType, rcArea and rvNews are bound, because it attaches
        // adapters to them. It must also run before addHeaderView, because it creates mAdapter.
        initData();
        pageIndex = 1;
        // The channel code and title are read after initData. That is fine, because initData's
        // requests use only mNewChannelCode, which is already set.
        mChannelCode = getArguments().getString("channelCode");
        mChannelTitle = getArguments().getString("channelTitle");
        // Header order gives the sort row first, then the area tabs, then the type tabs; the
        // scroll listener treats the first header's position 0 as the top of the list.
        mAdapter.addHeaderView(headerMost);
        mAdapter.addHeaderView(headerArea);
        mAdapter.addHeaderView(headerType);
        PLog.d(mChannelCode + "==========");
        // Channel "6" shows the location row and, if this user saved a switched address under a
        // per-user key, uses it as the channel title passed on to the detail screen.
        if ("6".equals(mChannelCode)) {
            relativeLayout.setVisibility(View.VISIBLE);
            String switch_addresss = SpUtils.getString("switch_addresss" + userId, "");
            if (!TextUtils.isEmpty(switch_addresss)) {
                mChannelTitle = switch_addresss;
            }
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        // The first request passes true so the state view shows its loading screen. Later requests
        // from header buttons, tabs and refresh pass false.
        getNewsList(true, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
        // Header sort buttons set the sort, reset to page 1, swap the highlight between the two
        // buttons and reload. The popup's copies of these buttons are built separately in
        // showPopwindow.
        newsOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort = 0 + "";
                pageIndex = 1;
                newsOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
                newsOrder.setTextColor(getResources().getColor(R.color.high_color));
                countOrder.setTextColor(getResources().getColor(R.color.title_color));
                countOrder.setBackgroundColor(getResources().getColor(R.color.white));
                getNewsList(false, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
            }
        });
        countOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort = 1 + "";
                pageIndex = 1;
                countOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
                countOrder.setTextColor(getResources().getColor(R.color.high_color));
                newsOrder.setTextColor(getResources().getColor(R.color.title_color));
                newsOrder.setBackgroundColor(getResources().getColor(R.color.white));
                getNewsList(false, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
            }
        });
    }

    private void initArea() {
        // Rebuilds courtTabList from the area list response. A synthetic all-areas entry with an
        // empty code is placed first and highlighted, and every server entry starts unhighlighted.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETAREALIST, new BeanCallBack<NewCourtNewsTabBean>() {
            @Override
            public void onSuccess(NewCourtNewsTabBean bean) {
                courtTabList.clear();
                CourtNewsTabBean.DataBean dataBean = new CourtNewsTabBean.DataBean("", "全部地区", R.drawable.shape_bg_court_tab, getResources().getColor(R.color.high_color));
                courtTabList.add(dataBean);
                // An empty data list still leaves the single all-areas tab.
                for (int i = 0; i < bean.getData().size(); i++) {
                    CourtNewsTabBean.DataBean dataBean1 = new CourtNewsTabBean.DataBean(bean.getData().get(i).getCourtId(), bean.getData().get(i).getName(), R.color.white, getResources().getColor(R.color.black));
                    courtTabList.add(dataBean1);
                }
                // courtTabList is the same list the area adapter was built with, so this refreshes
                // that adapter's rows in place.
                mTabAreaAdapter.setNewData(courtTabList);
            }

            @Override
            public void onFail(Error error) {
                // A failed area request leaves courtTabList as it was, which before any success is
                // the empty list from the field initialiser.
                handleError(error);
            }
        }, NewCourtNewsTabBean.class);
    }

    private void initData() {
        // Creates the list state and all four adapters and wires every listener. lazyLoad relies
        // on mAdapter existing once this returns.
        beanList = new ArrayList<>();
        typeList = new ArrayList<>();
        // Both tab adapters share item_tab_second and are bound to the field lists, so later
        // clear/add calls on tabList and courtTabList change what they show.
        mTabSecondAdapter = new TabSecondAdapter(R.layout.item_tab_second, tabList);
        mTabAreaAdapter = new TabAreaAdapter(R.layout.item_tab_second, courtTabList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcType.setLayoutManager(manager);
        rcType.setAdapter(mTabSecondAdapter);
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcArea.setLayoutManager(manager1);
        rcArea.setAdapter(mTabAreaAdapter);


        mAdapter = new NewNewsMoreAdapter(beanList);

        // Registering with rvNews lets the adapter detect the list bottom and call
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        rvNews.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvNews.setAdapter(mAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        // Text shown by the custom footer once loadMoreEnd is called.
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh reloads page 1 with the current filters. setList then clears the old
        // rows, and the callbacks call finishRefresh to stop the header animation.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                isRefresh = true;
                getNewsList(false, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
            }
        });
        // Choosing a type tab stores its value and label, moves the highlight, hides the popup
        // content if the popup was ever opened, and reloads page 1.
        mTabSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The old rows are cleared and redrawn before the request, so results for the
                // previous type are not shown while the new page loads.
                beanList.clear();
                mAdapter.notifyDataSetChanged();
                pageIndex = 1;
                // The leading all-videos tab has value "", which sends an empty newsTabTwo and so
                // applies no type filter.
                newsTabTwo = tabList.get(position).getValue();
                newsTabTwoText = tabList.get(position).getLabel();
                // Exactly one entry ends up highlighted. The background is stored as a resource id
                // (drawable for the selected entry, colour for the others), and the text colour as
                // a resolved colour.
                for (int i = 0; i < tabList.size(); i++) {
                    if (i == position) {
                        tabList.get(i).setBgColor(R.drawable.shape_bg_court_tab);
                        tabList.get(i).setTextColor(getResources().getColor(R.color.high_color));
                    } else {
                        tabList.get(i).setBgColor(R.color.white);
                        tabList.get(i).setTextColor(getResources().getColor(R.color.black));
                    }
                }
                mTabSecondAdapter.setNewData(tabList);
                // popupView is null until showPopwindow has run once; after that, this hides the
                // popup's content and the floating title.
                if (popupView != null) {
                    pageIndex = 1;
                    popupView.setVisibility(View.GONE);
                    frameTitle.setVisibility(View.GONE);
                }
                getNewsList(false, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
            }
        });
        // Opening an item starts the detail screen at once and, 500 ms later, bumps the read count
        // shown on the clicked row. For example, readCount "" becomes 0, then "1".
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // A non-numeric read count makes Integer.valueOf throw; the catch skips only
                    // the count update, and the detail screen still opens below.
                    String read = beanList.get(position).getReadCount();
                    if (TextUtils.isEmpty(read))
                        read = "0";
                    int finalI = Integer.valueOf(read);
                    // The record is captured now, so the delayed update changes this object even
                    // if beanList is cleared or refilled within the 500 ms.
                    final NewNewsMoreListBean.DataBean.RecordsBean clickedBean = beanList.get(position);
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickedBean.setReadCount("" + (finalI + 1));
                            clickedBean.setIsRead("0");
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The detail screen gets the record id and the channel title, which for channel
                // "6" may be the saved address.
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("newsId", beanList.get(position).getId());
                intent.putExtra("title", mChannelTitle);
                startActivity(intent);
            }
        });
        // Choosing an area tab works like the type tab above, except it sets court and courtText,
        // which getNewsList reads from the fields instead of receiving them as arguments.
        mTabAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                beanList.clear();
                mAdapter.notifyDataSetChanged();
                pageIndex = 1;
                court = courtTabList.get(position).getCode();
                courtText = courtTabList.get(position).getName();
                for (int i = 0; i < courtTabList.size(); i++) {
                    if (i == position) {
                        courtTabList.get(i).setBgColor(R.drawable.shape_bg_court_tab);
                        courtTabList.get(i).setTextColor(getResources().getColor(R.color.high_color));
                    } else {
                        courtTabList.get(i).setBgColor(R.color.white);
                        courtTabList.get(i).setTextColor(getResources().getColor(R.color.black));
                    }
                }
                if (popupView != null) {
                    pageIndex = 1;
                    popupView.setVisibility(View.GONE);
                    frameTitle.setVisibility(View.GONE);
                }
                mTabAreaAdapter.setNewData(courtTabList);
                getNewsList(false, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转城市切换界面
                startActivity(new Intent(getContext(), SwitchAddressActivity.class));
            }
        });
        // Both tab sources are fetched only while no type dictionary has yet been loaded into this
        // fragment.
        if (!isReques) {
            getDictByType();
            initArea();
        }
        // Shows the floating filter title once adapter position 0, the first header, has scrolled
        // out of view. For example, with sort "1", courtText "全部地区" and newsTabTwoText "全部视频", it
        // reads "最多播放 · 全部地区 · 全部视频".
        rvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //如果是线性布局
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (null == layoutManager) {
                    return;
                }
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;   //获取第一个可见view的位置
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns a negative value when nothing is laid
                    // out, which also falls into the hide branch.
                    if (firstItemPosition >= 1) {
                        //头部已滚出，显示悬浮标题
                        frameTitle.setVisibility(View.VISIBLE);
                        String title = "0".equals(sort) ? "最新发布" : "最多播放";
                        tvTitleTab.setText(title + " · " + courtText + " · " + newsTabTwoText);
                    } else {
                        frameTitle.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            getNewsList(false, ++pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
        }
    }

    /**
     * Builds the list URL from page and size, the sort and court fields, and the newsTabTwo
     * parameter, then fetches it and hands the result to setList. The keyword, channelCode and
     * channelName parameters do not appear in the URL.
     */
    public void getNewsList(boolean isLoading, int page, int size, String keyword, String
            channelCode, String channelName, String newsTabTwo) {
        if (isLoading) {
            mStateView.showLoading();
        }
        String url = "";
        String divicesNumbr = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
        // Only requests made while not logged in add the device number as equipNO; the logged-in
        // URL is otherwise identical.
        if (!Constants.loginSucess)
            url = ExecuteConstants.NEWSFORAPP + "?current=" + page + "&pageSize=" + size + "&sortColumn=" + sort + "&publishCourt=" + court + "&newsTabTwo=" + newsTabTwo + "&isPublic=1&equipNO=" + divicesNumbr;
        else
            url = ExecuteConstants.NEWSFORAPP + "?current=" + page + "&pageSize=" + size + "&sortColumn=" + sort + "&publishCourt=" + court + "&newsTabTwo=" + newsTabTwo + "&isPublic=1";
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<NewNewsMoreListBean>() {
            @Override
            public void onSuccess(NewNewsMoreListBean bean) {
                // showContent and finishRefresh run on success and failure alike, so neither the
                // loading screen nor the refresh header is left showing.
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                setList(bean);
            }

            @Override
            public void onFail(Error error) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                // A failed page after the first undoes the pre-increment from onLoadMoreRequested.
                // For example, a failed page 3 sets pageIndex back to 2, and loadMoreFail lets the
                // footer retry the same page.
                if (page > 1) {
                    pageIndex = page - 1;
                    mAdapter.loadMoreFail();
                }
                handleError(error);
            }
        }, NewNewsMoreListBean.class);
    }

    /**
     * Sets lastPage, assigns each record an item type that chooses its row layout in
     * NewNewsMoreAdapter, then either appends the page or, on page 1, replaces the list. Errors
     * inside the try are logged and otherwise dropped.
     */
    public void setList(NewNewsMoreListBean bean) {
        List<NewNewsMoreListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
        List<String> records1 = new ArrayList<>();
        // getPages is parsed before the try block, so a missing or non-numeric page count throws
        // out of this method instead of being logged below.
        lastPage = Integer.valueOf(bean.getData().getPages());
        try {
            if (records != null && records.size() > 0) {
                // Page 1 from any source (first load, refresh, filter change) replaces the list;
                // later pages append.
                if (pageIndex == 1) {
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    beanList.clear();
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                    mAdapter.notifyDataSetChanged();
                }
                for (int i = 0; i < records.size(); i++) {
                    String content = records.get(i).getContent();
                    String frontCoverImage = records.get(i).getFrontCoverImage();
                    String isShowContentImg = records.get(i).getIsShowContentImg();
                    // For these channel codes the pinned flag is cleared before classification, so
                    // their records never get the pinned item type 5.
                    if ("3".equals(mChannelCode) || "4".equals(mChannelCode) || "5".equals(mChannelCode) ||
                            "7".equals(mChannelCode) || "8".equals(mChannelCode) || "0".equals(mChannelCode)) {
                        records.get(i).setTop("0");
                    }
                    //置顶
                    if ("1".equals(records.get(i).getTop())) {
                        records.get(i).setItemType(5);
                        records1.add(records.get(i).getTop());
                    } else if ("0".equalsIgnoreCase(records.get(i).getType()) || "3".equalsIgnoreCase(records.get(i).getType())) {
                        if (TextUtils.isEmpty(frontCoverImage)) {
                            if (TextUtils.isEmpty(content)) {
                                if (!TextUtils.isEmpty(isShowContentImg)) {
                                    if ("0".equalsIgnoreCase(isShowContentImg)) {
                                        records.get(i).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                        records.get(i).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                        records.get(i).setItemType(12);
                                    }
                                } else {
                                    records.get(i).setItemType(7);
                                }
                            } else {
                                // For example, content "a,b,c" splits into 3 parts and takes type
                                // 2, while "a,b" takes the isShowContentImg mapping or 6.
                                String[] split = content.split(",");
                                if (split.length == 1 || split.length == 2) {
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(12);
                                        }
                                    } else {
                                        records.get(i).setItemType(6);
                                    }
                                } else {
                                    records.get(i).setItemType(2);
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(isShowContentImg)) {
                                if ("0".equalsIgnoreCase(isShowContentImg)) {
                                    records.get(i).setItemType(11);
                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                    records.get(i).setItemType(10);
                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                    records.get(i).setItemType(12);
                                }
                            } else {
                                records.get(i).setItemType(8);
                            }
                        }
                    } else if ("1".equalsIgnoreCase(records.get(i).getType())) {
                        records.get(i).setItemType(1);
                    } else if ("2".equalsIgnoreCase(records.get(i).getType())) {
                        if (TextUtils.isEmpty(records.get(i).getContent())) {
                            records.get(i).setItemType(6);
                        } else {
                            String content1 = records.get(i).getContent();
                            if (!TextUtils.isEmpty(content1)) {
                                String[] split = content1.split(",");
                                if (split.length == 1 || split.length == 2) {
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(12);
                                        }
                                    } else {
                                        records.get(i).setItemType(6);
                                    }
                                } else {
                                    records.get(i).setItemType(2);
                                }
                            }
                        }
                    } else if ("4".equalsIgnoreCase(records.get(i).getType())) {
                        records.get(i).setItemType(4);
                    } else {
                        if (TextUtils.isEmpty(isShowContentImg)) {
                            records.get(i).setItemType(0);
                        } else if ("0".equalsIgnoreCase(isShowContentImg)) {
                            records.get(i).setItemType(11);
                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                            records.get(i).setItemType(10);
                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                            records.get(i).setItemType(12);
                        }
                    }
                }
                // Records are appended after classification, so item types are set before the
                // adapter binds them.
                beanList.addAll(records);
                emptyView.setVisibility(View.GONE);
                tvHowtoPublish.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
            } else {
                beanList.clear();
                frameTitle.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                if (popupView != null) {
                    popupView.setVisibility(View.GONE);
                }
                tvHowtoPublish.setVisibility(View.GONE);
            }
            // Flags the record at index (pinned count − 1). For example, with two pinned records,
            // index 1 is flagged, which is the last pinned one when pinned records lead the page.
            // When no record is pinned, the records list is not touched.
            if (records1.size() > 0)
                records.get(records1.size() - 1).setLastTop(true);
            // beanList is passed back to the adapter that already holds it, and the list is
            // redrawn again.
            mAdapter.setNewData(beanList);
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.finishLoadMore();
            // The footer is reset to its idle state first, then switched to the end tip when this
            // page is the last. For example, pages "3" with pageIndex 3 ends paging.
            mAdapter.loadMoreComplete();
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            PLog.e("newslist", " getCorrelative e=" + Log.getStackTraceString(throwable));
        }
    }

    private long curClickTime = 0;
    private static long lastClickTime = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void getDictByType() {
        // Loads the type tabs for mNewChannelCode. Only a non-empty response replaces tabList, so
        // an empty one keeps the current tabs and leaves isReques false.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.SELECTPAGEVO + "?exNewsTabId=" + mNewChannelCode, new BeanCallBack<NewGetDictByTypeBean>() {
            @Override
            public void onSuccess(NewGetDictByTypeBean bean) {
                if (bean.getData().size() > 0) {
                    isReques = true;
                    tabList.clear();
                    // A synthetic all-videos tab with value "" is placed first and highlighted;
                    // every server entry starts with a white background and black text.
                    GetDictByTypeBean.DataBean dataBean1 = new GetDictByTypeBean.DataBean();
                    dataBean1.setLabel("全部视频");
                    dataBean1.setValue("");
                    dataBean1.setBgColor(R.drawable.shape_bg_court_tab);
                    dataBean1.setTextColor(getResources().getColor(R.color.high_color));
                    tabList.add(dataBean1);
                    for (int i = 0; i < bean.getData().size(); i++) {
                        GetDictByTypeBean.DataBean dataBean = new GetDictByTypeBean.DataBean();
                        dataBean.setLabel(bean.getData().get(i).getLabel());
                        dataBean.setValue(bean.getData().get(i).getValue());
                        dataBean.setBgColor(R.color.white);
                        dataBean.setTextColor(getResources().getColor(R.color.black));
                        tabList.add(dataBean);
                    }
                    mTabSecondAdapter.setNewData(tabList);
                }


            }

            @Override
            public void onFail(Error error) {
                handleError(error);
            }
        }, NewGetDictByTypeBean.class);

    }

    /**
     * Posts the user id and replaces bannerList with the returned entries. onFail does nothing, so
     * on failure the previous entries stay.
     */
    public void getNewsBanner(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        HttpWorkUtils.getInstance().post(Constants.GET_INDEX_NEWS_DATA_FOR_APP, map, new BeanCallBack<BannerDataBean>() {
            @Override
            public void onSuccess(BannerDataBean bean) {
                bannerList.clear();
                bannerList.addAll(bean.getData());

            }

            @Override
            public void onFail(Error error) {

            }
        }, BannerDataBean.class);
    }

    /**
     * Builds a fresh popup each call, hiding the tapped title. The popup's two tab lists are bound
     * to the same adapters as the headers, so the highlight state and click handlers are shared
     * with the header rows.
     */
    private void showPopwindow(View v) {
        v.setVisibility(View.GONE);
        popupView = getLayoutInflater().inflate(R.layout.pop_video_gone_show, null);
        RecyclerView rcTypePop = popupView.findViewById(R.id.rc_type);
        RecyclerView rcAreaPop = popupView.findViewById(R.id.rc_area);
        TextView newsOrder = popupView.findViewById(R.id.tv_news_order);
        TextView countOrder = popupView.findViewById(R.id.tv_count_order);
        // The popup's own sort buttons are set from the current sort, since they are new views
        // each time.
        if ("0".equals(sort)) {
            newsOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
            newsOrder.setTextColor(getResources().getColor(R.color.high_color));
            countOrder.setTextColor(getResources().getColor(R.color.title_color));
            countOrder.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            countOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
            countOrder.setTextColor(getResources().getColor(R.color.high_color));
            newsOrder.setTextColor(getResources().getColor(R.color.title_color));
            newsOrder.setBackgroundColor(getResources().getColor(R.color.white));
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcTypePop.setLayoutManager(manager);
        rcTypePop.setAdapter(mTabSecondAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcAreaPop.setLayoutManager(manager1);
        rcAreaPop.setAdapter(mTabAreaAdapter);

        //创建PopupWindow对象
        PopupWindow pop = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.update();

        View contentView = popupView;
        // Measures the content with unspecified width and height (0 encodes UNSPECIFIED) before it
        // is shown.
        contentView.measure(0, 0);

        // The negative y offset equal to the anchor's height places the popup over the anchor's
        // own position instead of below it.
        pop.showAsDropDown(v, 0, 0 - v.getHeight());
        // A popup sort button updates both the popup's buttons and the header buttons so the two
        // stay in step. It then resets to page 1, hides the popup content and floating title, and
        // reloads with the loading screen.
        newsOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort = 0 + "";
                newsOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
                newsOrder.setTextColor(getResources().getColor(R.color.high_color));
                countOrder.setTextColor(getResources().getColor(R.color.title_color));
                countOrder.setBackgroundColor(getResources().getColor(R.color.white));
                NewsListVideoFragment.this.newsOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
                NewsListVideoFragment.this.newsOrder.setTextColor(getResources().getColor(R.color.high_color));
                NewsListVideoFragment.this.countOrder.setTextColor(getResources().getColor(R.color.title_color));
                NewsListVideoFragment.this.countOrder.setBackgroundColor(getResources().getColor(R.color.white));
                if (popupView != null) {
                    pageIndex = 1;
                    popupView.setVisibility(View.GONE);
                    frameTitle.setVisibility(View.GONE);
                }
                getNewsList(true, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
            }
        });
        countOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort = 1 + "";
                countOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
                countOrder.setTextColor(getResources().getColor(R.color.high_color));
                newsOrder.setTextColor(getResources().getColor(R.color.title_color));
                newsOrder.setBackgroundColor(getResources().getColor(R.color.white));


                NewsListVideoFragment.this.countOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
                NewsListVideoFragment.this.countOrder.setTextColor(getResources().getColor(R.color.high_color));
                NewsListVideoFragment.this.newsOrder.setTextColor(getResources().getColor(R.color.title_color));
                NewsListVideoFragment.this.newsOrder.setBackgroundColor(getResources().getColor(R.color.white));
                if (popupView != null) {
                    pageIndex = 1;
                    popupView.setVisibility(View.GONE);
                    frameTitle.setVisibility(View.GONE);
                }
                getNewsList(true, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
            }
        });
    }
}
