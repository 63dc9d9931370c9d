/*
 * Shows one channel's news list as a paged, pull-to-refresh RecyclerView, with three header views:
 * sort buttons, a region tab strip and a sub-category tab strip. lazyLoad finds the views, runs
 * initData to build the adapters and listeners, adds the headers and requests page 1. Every filter
 * change goes through getNewsList, which posts the shared fields sort, court, newsTabTwo and
 * userId with the channel code and title. setList then gives each returned item a layout type and
 * appends or replaces beanList. When the headers scroll away, a compact title bar appears, and
 * tapping it opens a popup that reuses the same two tab adapters.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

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
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.collection.NewsMoreAdapter;
import com.sylavex.lawwisdom.mvp.collection.bean.CourtNewsTabBean;
import com.sylavex.lawwisdom.mvp.collection.bean.GetDictByTypeBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.banner.bean.BannerDataBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.MyLinearLayoutManager;
import com.sylavex.lawwisdom.mvp.news.activity.SwitchAddressActivity;
import com.sylavex.lawwisdom.mvp.news.adapter.TabAreaAdapter;
import com.sylavex.lawwisdom.mvp.news.adapter.TabSecondAdapter;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新闻频道视频列表
 */
public class NewsListVideoFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Page the list is on. setList reads this field, not the value passed to getNewsList, so
     * callers set it before requesting.
     */
    int pageIndex = 1;          //页码
    int pageSize = 10;
    /**
     * Last page number from the latest response. Before any response arrives it is 1, so a
     * load-more request at that point ends the list at once.
     */
    int lastPage = 1;           //默认尾页
    /**
     * Filled only by getNewsBanner.
     */
    List<BannerDataBean.DataBean> bannerList = new ArrayList<>();           //轮播图数据
    private String mChannelCode; //频道头id
    private String mChannelTitle;  //频道标题
    private String userId = "";
    /**
     * Login type read from SpUtils; it decides where userId comes from.
     */
    private String dlType ;
    /**
     * Sub-category value sent as "newsTabTwo"; empty means the prepended all-videos tab.
     */
    private String newsTabTwo = "";         //频道二级分类
    private Banner banner;
    private RecyclerView rvNews,rcType,rcArea;
    private TabSecondAdapter mTabSecondAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private   NewsMoreAdapter mAdapter;
    private List<NewsMoreListBean.DataBean.ListBean> beanList;
    private ArrayList<String> typeList;
    private TextView emptyView;
    /**
     * Set on pull-to-refresh and cleared by setList when a first page arrives.
     */
    private boolean isRefresh;
    private ArrayList<GetDictByTypeBean.DataBean> tabList = new ArrayList<>();
    /**
     * Becomes true only after getDictByType gets a non-empty tab list; initData asks for the tab
     * and area dictionaries only while it is false.
     */
    private boolean isReques= false;
    private static long lastClickTime;
    private long curClickTime;
    private TextView newsOrder ,countOrder;
    private TextView tvHowtoPublish;
    private FrameLayout frameTitle;
    private TextView tvTitleTab;
    private NestedScrollView nested;
    private RelativeLayout relativeLayout;
    private ImageView imageView;
    /**
     * Region tabs, index 0 being the all-regions entry with an empty code. The same list backs
     * both the header strip and the popup strip.
     */
    List<CourtNewsTabBean.DataBean> courtTabList = new ArrayList<>();
    private TabAreaAdapter mTabAreaAdapter;
    /**
     * Sort sent to the server: "0" for the newest-published button, "1" for the most-played
     * button. Both the headers and the popup set it.
     */
    String sort = "0";
    /**
     * Region code sent as "publishCourt"; empty selects all regions.
     */
    String court = "";
    /**
     * Label of the chosen sub-category, shown in the compact title bar.
     */
    private String newsTabTwoText = "全部视频";
    /**
     * Label of the chosen region, shown in the compact title bar.
     */
    private String courtText = "全部地区";
    /**
     * Content of the most recent popup; null until the title bar is first tapped. Handlers hide
     * this view rather than dismissing the window.
     */
    private View popupView;

    @Override
    public int setContentView() {
        return R.layout.fragment_news_more_layout_video;
    }

    @Override
    public void lazyLoad() {
        // Login types "0", "1" and "2" with a successful login use the logged-in user's id; any
        // other case falls back to the news login bean's id.
        dlType = SpUtils.getString("dlType", "");
        if(Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType)) ){
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        }else {
            userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
        }
        rvNews = findViewById(R.id.rv_news);
        emptyView = findViewById(R.id.empty_view);
        tvHowtoPublish = findViewById(R.id.tv_how_to_publish);//如何新闻投稿
        mRefreshLayout = findViewById(R.id.refreshLayout);
        relativeLayout = findViewById(R.id.rl_weather);
        imageView = findViewById(R.id.iv_switch_address);
        // The three header layouts are inflated here because initData binds adapters to rcType and
        // rcArea, which must exist before initData runs.
        View vg = LayoutInflater.from(getContext()).inflate(R.layout.add_header_video_most_layout,null);
        View va = LayoutInflater.from(getContext()).inflate(R.layout.add_header_video_area_layout,null);
        View vt = LayoutInflater.from(getContext()).inflate(R.layout.add_header_video_type_layout,null);
        rcType = vt.findViewById(R.id.rc_type);
        rcArea = va.findViewById(R.id.rc_area);
        newsOrder = vg.findViewById(R.id.tv_news_order);
        tvTitleTab = findViewById(R.id.tv_title_tab);
        countOrder = vg.findViewById(R.id.tv_count_order);
        frameTitle = findViewById(R.id.frame_title);
        // Tapping the compact title bar hides it and opens the filter popup. After 400 ms the
        // popup content is shown only if the list has stopped scrolling.
        frameTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameTitle.setVisibility(View.GONE);
                showPopwindow(view);
                AppUtils.getHandler().postDelayed(() -> {
                    if (rvNews.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) { // 滚动没停止，不显示

                        popupView.setVisibility(View.GONE);

                    } else { // 滚动停止，显示
                        popupView.setVisibility(View.VISIBLE);
                    }

                }, 400);
            }
        });
        banner = findViewById(R.id.banner);
        // initData creates mAdapter, so it must run before the headers are added below.
        initData();
        pageIndex = 1;
        mChannelCode = getArguments().getString("channelCode");
        mChannelTitle = getArguments().getString("channelTitle");
        // Headers are added in order sort, region, type, so the sort header sits at adapter
        // position 0. The scroll listener uses that position to toggle the title bar.
        mAdapter.addHeaderView(vg);
        mAdapter.addHeaderView(va);
        mAdapter.addHeaderView(vt);
        PLog.d(mChannelCode+"==========");
        // For channel code "6" the address bar is shown, and a saved address for this user, when
        // present, replaces the channel title sent as "name".
        if("6".equals(mChannelCode)){
            relativeLayout.setVisibility(View.VISIBLE);
            String switch_addresss = SpUtils.getString("switch_addresss" + userId, "");
            if (!TextUtils.isEmpty(switch_addresss)){
                mChannelTitle = switch_addresss;
            }

        }else {
            relativeLayout.setVisibility(View.GONE);
        }
        // The first request passes true so the state view shows its loading screen; the filter
        // handlers below pass false.
        getNewsList(true,pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle,newsTabTwo);

        // Choosing a sort resets to page 1 and restyles both header buttons. It does not clear the
        // list first, so setList replaces it when page 1 arrives.
        newsOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sort = "0";
                pageIndex = 1;
                newsOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
                newsOrder.setTextColor(getResources().getColor(R.color.high_color));
                countOrder.setTextColor(getResources().getColor(R.color.title_color));
                countOrder.setBackgroundColor(getResources().getColor(R.color.white));
                getNewsList(false,pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, newsTabTwo);
            }
        });
        countOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sort = "1";
                pageIndex = 1;
                countOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
                countOrder.setTextColor(getResources().getColor(R.color.high_color));
                newsOrder.setTextColor(getResources().getColor(R.color.title_color));
                newsOrder.setBackgroundColor(getResources().getColor(R.color.white));
                getNewsList(false,pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, newsTabTwo);

            }
        });
    }

    /**
     * Loads the region tabs with no parameters. It rebuilds courtTabList with a selected
     * all-regions entry first and unselected server entries after it. Example: a response of two
     * regions gives three tabs.
     */
    private void initArea() {
        HashMap<String, String> hashMap = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.FIND_COURT_TAB, hashMap, new BeanCallBack<CourtNewsTabBean>() {
            @Override
            public void onSuccess(CourtNewsTabBean bean) {
                courtTabList.clear();
                // The empty code makes the all-regions tab send an empty publishCourt.
                courtTabList.add(new CourtNewsTabBean.DataBean("","全部地区", R.drawable.shape_bg_court_tab,getResources().getColor(R.color.high_color)));
                for (int i = 0; i < bean.getData().size(); i++) {

                    courtTabList.add(new CourtNewsTabBean.DataBean(bean.getData().get(i).getCode(),bean.getData().get(i).getName(),
                            R.color.white,getResources().getColor(R.color.black)));
                }
                // Adapter setup in initData must already have happened; it does, because initData
                // calls this method after creating mTabAreaAdapter.
                mTabAreaAdapter.setNewData(courtTabList);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                // Failures leave courtTabList as it was.
                handleError(e);
            }
        },CourtNewsTabBean.class);
    }

    /**
     * Builds the adapters, layout managers and listeners in one pass. It must run after rcType,
     * rcArea, rvNews, mRefreshLayout and frameTitle are found, because it uses all of them.
     */
    private void initData() {
        beanList = new ArrayList<>();
        typeList = new ArrayList<>();
        //频道二级分类tab数据
        mTabSecondAdapter = new TabSecondAdapter(R.layout.item_tab_second, tabList);
        // Both tab adapters use the item_tab_second layout and hold the field lists directly, so
        // changes to tabList and courtTabList show up after setNewData.
        mTabAreaAdapter = new TabAreaAdapter(R.layout.item_tab_second, courtTabList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcType.setLayoutManager(manager);
        rcType.setAdapter(mTabSecondAdapter);
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcArea.setLayoutManager(manager1);
        rcArea.setAdapter(mTabAreaAdapter);
        //视频列表
        mAdapter = new NewsMoreAdapter(beanList);
        // Load-more is tied to rvNews, so scrolling near the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        rvNews.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvNews.setAdapter(mAdapter);

        CustomLoadMoreView loadMoreViews = new CustomLoadMoreView();
        loadMoreViews.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(loadMoreViews);
        mAdapter.setEnableLoadMore(true);
        // 设置下拉刷新
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh reloads page 1 with the current filters. finishRefresh is called from
        // both callbacks in getNewsList.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                isRefresh = true;
                getNewsList(false,pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, newsTabTwo);
            }
        });

        //二级菜单tab设置

        mTabSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Selecting a sub-category clears the list at once, marks only the tapped tab as
            // selected and asks for page 1. The same adapter backs the popup, so a tap there lands
            // here too.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                beanList.clear();
                mAdapter.notifyDataSetChanged();
                pageIndex = 1;
                newsTabTwo = tabList.get(position).getValue();
                newsTabTwoText = tabList.get(position).getLabel();
                for (int i = 0; i < tabList.size(); i++) {
                    if (i == position){
                        tabList.get(i).setBgColor(R.drawable.shape_bg_court_tab);
                        tabList.get(i).setTextColor(getResources().getColor(R.color.high_color));
                    }else {
                        tabList.get(i).setBgColor(R.color.white);
                        tabList.get(i).setTextColor(getResources().getColor(R.color.black));
                    }
                }
                // Passing the same list back makes the adapter redraw with the new colours.
                mTabSecondAdapter.setNewData(tabList);
                // When the tap came through the popup, its content and the title bar are hidden.
                if (popupView != null){
                    pageIndex = 1;
                    popupView.setVisibility(View.GONE);
                    frameTitle.setVisibility(View.GONE);
                }
                getNewsList(false,pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, newsTabTwo);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The read count shown is raised locally: an empty count becomes 1, and "12" becomes
            // 13. The change is applied after 500 ms, and the details screen opens either way.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try{
                    // A count that is not a number throws here. The catch skips only the local
                    // update, not the navigation below.
                    String readCount = beanList.get(position).getReadCount();
                    int finalReadCount = Integer.valueOf(TextUtils.isEmpty(readCount)?"0":readCount)+1;
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //阅读数加一操作
                            beanList.get(position).setReadCount(""+finalReadCount);
                            // Marks the item with isRead "0" after opening; the adapter decides
                            // how that is drawn.
                            beanList.get(position).setIsRead("0");
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);

                }catch (Exception e){
                 e.printStackTrace();
                }
                    Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                    // Only the item id and the channel title, which may be a saved address for
                    // channel "6", are passed to the details screen.
                    intent.putExtra("newsId", beanList.get(position).getId());
                    intent.putExtra("title",mChannelTitle);
                    startActivity(intent);
            }
        });

        // Selecting a region works like the sub-category handler: clear the list, mark one tab,
        // reset to page 1 and request with the new court code.
        mTabAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                beanList.clear();
                mAdapter.notifyDataSetChanged();
                pageIndex = 1;
                court = courtTabList.get(position).getCode();
                courtText = courtTabList.get(position).getName();
                for (int i = 0; i < courtTabList.size(); i++) {
                    if (i == position){
                        courtTabList.get(i).setBgColor(R.drawable.shape_bg_court_tab);
                        courtTabList.get(i).setTextColor(getResources().getColor(R.color.high_color));
                    }else {
                        courtTabList.get(i).setBgColor(R.color.white);
                        courtTabList.get(i).setTextColor(getResources().getColor(R.color.black));
                    }
                }

                if (popupView != null){
                    pageIndex = 1;
                    popupView.setVisibility(View.GONE);
                    frameTitle.setVisibility(View.GONE);
                }
                mTabAreaAdapter.setNewData(courtTabList);
                getNewsList(false,pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, newsTabTwo);

            }
        });




        // Opens the address picker. The saved address is only read again the next time lazyLoad
        // runs.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity( new Intent(getContext(), SwitchAddressActivity.class));
            }
        });

        // The tab and area dictionaries are requested only while isReques is still false. isReques
        // turns true once getDictByType gets a non-empty list.
        if (!isReques) {
            getDictByType();
            initArea();
        }
        // Position 0 is the sort header, so when it scrolls out the title bar appears with the
        // current filters. Example: sort "0", no region or type chosen gives "最新发布 · 全部地区 · 全部视频".
        rvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager){
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition >= 1) {
                        // 第一个 Item 已滚出可见区域
                        frameTitle.setVisibility(View.VISIBLE);
                        String sortString = "0".equals(sort) ? "最新发布":"最多播放";
                        tvTitleTab.setText(sortString + " · "+ courtText + " · " + newsTabTwoText);
                    } else {
                        // 第一个 Item 仍在可见区域内
                    frameTitle.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        if(pageIndex>=lastPage){
           mAdapter.loadMoreEnd(false);
        }else {
            pageIndex++;
            getNewsList(false,pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle,newsTabTwo);
        }
    }

    /**
     * 获取新闻列表
     */
    public void getNewsList(boolean isLoading,int pageIndex, int pageSize, String keyWord, String tab, String name, String newsTabTwo) {

        // Every request sends all filters from the fields, besides the passed page, size, tab and
        // name. keyWord is always empty from the callers shown, and isPublic is always "1".
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("tab", tab);
        params.put("name", name);
        params.put("isPublic", "1");
        params.put("keyWord", keyWord);
        params.put("newsTabTwo", newsTabTwo);
        params.put("sort", sort);
        params.put("publishCourt", court);
        params.put("userId", userId);
        PLog.d(params.toString());
        // Only callers passing true get the loading screen; both callbacks switch back to content,
        // so a failure never leaves it stuck.
        if (isLoading) mStateView.showLoading();
        HttpWorkUtils.getInstance().post(Constants.FIND_TAB_NEWS_LIST_FOR_APP, params, new BeanCallBack<NewsMoreListBean>() {
            @Override
            public void onSuccess(NewsMoreListBean bean) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
               setList(bean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                handleError(e);
            }
        }, NewsMoreListBean.class);

    }

    //处理新闻列表数据
    public void setList(NewsMoreListBean bean) {
        // The response is used without null checks on bean or getData(). A failure there is thrown
        // before the try block below.
        List<NewsMoreListBean.DataBean.ListBean> data = bean.getData().getList();
        ArrayList<String> topItem = new ArrayList<>();
        lastPage = bean.getData().getLast();
        try {
            if (null != data && data.size() > 0) {
                // On page 1 the old items are dropped before appending, so refreshes and filter
                // changes replace the list while later pages add to it.
                if(pageIndex==1){
                    if(isRefresh) isRefresh=false;
                    beanList.clear();
                    // If page 1 does not fill the screen, load-more is switched off so it does not
                    // fire on its own.
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                    mAdapter.notifyDataSetChanged();
                }
                for (int z = 0; z < data.size(); z++) {
                    String content = data.get(z).getContent();
                    String frontCoverImage = data.get(z).getFrontCoverImage();
                    String isShowContentImg = data.get(z).getIsShowContentImg();   //列表图片样式
                    // For these channel codes the top flag is forced to "0", so no item there gets
                    // the pinned layout.
                    if ("3".equals(mChannelCode) ||"4".equals(mChannelCode) ||"5".equals(mChannelCode) || "7".equals(mChannelCode) || "8".equals(mChannelCode)||"0".equals(mChannelCode)){
                        data.get(z).setTop("0");
                    }
                    // Each item gets one layout type. A top flag of "1" wins over everything.
                    // Otherwise the type field, the cover image, the comma-separated content and
                    // isShowContentImg choose the number. isShowContentImg "0", "1" and "2" map to
                    // 11, 10 and 12 in every branch that reads it.
                    if ("1".equals(data.get(z).getTop())){
                        data.get(z).setItemType(5);
                        topItem.add(data.get(z).getTop());

                    } else if ("0".equalsIgnoreCase(data.get(z).getType())
                            || "3".equalsIgnoreCase(data.get(z).getType())) {

                        //图文信息
                        if (TextUtils.isEmpty(frontCoverImage)) {
                            if (TextUtils.isEmpty(content)) {

                                if (!TextUtils.isEmpty(isShowContentImg)) {
                                    if ("0".equalsIgnoreCase(isShowContentImg)) {
                                        data.get(z).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                        data.get(z).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                        data.get(z).setItemType(12);
                                    }
                                } else {
                                    data.get(z).setItemType(7);
                                }

                            } else {//有正文，两种展示
                                //多图
                                String[] itemImgs = content.split(",");
                                // One or two comma-separated entries count as few images; three or
                                // more take the multi-image type 2. Example: "x.jpg" splits to
                                // length 1.
                                if (itemImgs.length == 1 || itemImgs.length == 2) {
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            data.get(z).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            data.get(z).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            data.get(z).setItemType(12);
                                        }
                                    } else {
                                        data.get(z).setItemType(6);
                                    }
                                } else {  //多于两张
                                    data.get(z).setItemType(2);
                                }
                            }
                        } else if (!TextUtils.isEmpty(isShowContentImg)) {
                            if ("0".equalsIgnoreCase(isShowContentImg)) {
                                data.get(z).setItemType(11);
                            } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                data.get(z).setItemType(10);
                            } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                data.get(z).setItemType(12);
                            }
                        } else {
                            data.get(z).setItemType(8);
                        }


                    } else if ("1".equalsIgnoreCase(data.get(z).getType())) {
                        // Type "1" always gets layout 1, whatever its images.
                        data.get(z).setItemType(1);   // 视频

                    }else if ("2".equalsIgnoreCase(data.get(z).getType())) {  //专题 多图

                        //专题 多图
                        if (!TextUtils.isEmpty(content)) {
                            //多图
                            String[] itemImgs = content.split(",");
                            if (itemImgs.length == 1 || itemImgs.length == 2) {

                                if(TextUtils.isEmpty(isShowContentImg)){
                                    data.get(z).setItemType(6);
                                }else{
                                    if ("0".equalsIgnoreCase(isShowContentImg)) {
                                        data.get(z).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                        data.get(z).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                        data.get(z).setItemType(12);
                                    }
                                }

                            } else {
                                data.get(z).setItemType(2);
                            }
                        } else {
                            data.get(z).setItemType(6);
                        }

                    }else if ("4".equalsIgnoreCase(data.get(z).getType())) {  //4 自定义样式
                        data.get(z).setItemType(4);
                    } else {
                        if(TextUtils.isEmpty(isShowContentImg)){
                            data.get(z).setItemType(0);
                        }else{
                            if ("0".equalsIgnoreCase(isShowContentImg)) {
                                data.get(z).setItemType(11);
                            } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                data.get(z).setItemType(10);
                            } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                data.get(z).setItemType(12);
                            }
                        }
                    }
                }
                beanList.addAll(data);
                emptyView.setVisibility(View.GONE);
                tvHowtoPublish.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
            } else {
                // An empty or null page clears the whole list, hides the title bar and popup
                // content, and shows the empty view.
                beanList.clear();
                frameTitle.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                if (popupView != null){
                    popupView.setVisibility(View.GONE);
                }
                tvHowtoPublish.setVisibility(View.GONE);
            }
            // Flags the entry at index (count of top items − 1) of this page. Example: two top
            // items mark data index 1, which is the last top item when top items lead the page.
            // With a null page topItem is empty, so data is not touched.
            if (topItem.size() > 0) {
                data.get(topItem.size() - 1).setLastTop(true);
            }
            // The same beanList instance is handed back, so the adapter keeps showing the list
            // this fragment changes.
            mAdapter.setNewData(beanList);
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.finishLoadMore();
            // The footer is reset after each page and then set to the end state when this was the
            // last page. Example: last 3, pageIndex 3.
            mAdapter.loadMoreComplete();
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + Log.getStackTraceString(e));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 查询二级频道(分类标签)
     *
     */
    public void getDictByType() {
        // Loads the sub-category tabs. The list is rebuilt only when the server returns at least
        // one entry, with a selected all-videos tab at index 0. An empty response leaves tabList
        // as it was and isReques false.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "ex_news_tab_sp"); //写死获取二级栏目
        HttpWorkUtils.getInstance().post(Constants.GET_DICT_BY_TYPE, params, new BeanCallBack<GetDictByTypeBean>() {
            @Override
            public void onSuccess(GetDictByTypeBean bean) {
                if (bean.getData().size()>0){
                    isReques = true;
                    tabList.clear();
                    GetDictByTypeBean.DataBean dataBeanX = new GetDictByTypeBean.DataBean();
                    dataBeanX.setLabel("全部视频");
                    // The empty value makes the all-videos tab send an empty newsTabTwo.
                    dataBeanX.setValue("");
                    dataBeanX.setBgColor(R.drawable.shape_bg_court_tab);
                    dataBeanX.setTextColor(getResources().getColor(R.color.high_color));
                    tabList.add(dataBeanX);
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
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                handleError(e);
            }
        }, GetDictByTypeBean.class);

    }

    /**
     * 请求Banner数据
     */
    public void getNewsBanner(String userId) {
        // Fills bannerList with the server's banner data for the given user. A failure leaves the
        // list as it was.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        HttpWorkUtils.getInstance().post(Constants.GET_INDEX_NEWS_DATA_FOR_APP, params, new BeanCallBack<BannerDataBean>() {
            @Override
            public void onSuccess(BannerDataBean bean) {
                bannerList.clear();
                bannerList.addAll(bean.getData());
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
            }
        }, BannerDataBean.class);
    }


    private void showPopwindow(View v) {
        // v is the title bar that was tapped, already hidden by its click handler.
        v.setVisibility(View.GONE);
        // A new popup view is inflated on every tap and replaces popupView. The handlers elsewhere
        // then hide only the latest one.
        popupView = getLayoutInflater().inflate(R.layout.pop_video_gone_show, null);
        RecyclerView rcTypePop = popupView.findViewById(R.id.rc_type);
        RecyclerView rcAreaPop = popupView.findViewById(R.id.rc_area);
        TextView orderNews = popupView.findViewById(R.id.tv_news_order);
        TextView orderCount = popupView.findViewById(R.id.tv_count_order);
        // The popup's sort buttons start styled from the current sort, so they match the header
        // buttons.
        if("0".equals(sort)) {
            orderNews.setBackgroundResource(R.drawable.shape_bg_court_tab);
            orderNews.setTextColor(getResources().getColor(R.color.high_color));
            orderCount.setTextColor(getResources().getColor(R.color.title_color));
            orderCount.setBackgroundColor(getResources().getColor(R.color.white));
        }else {
            orderCount.setBackgroundResource(R.drawable.shape_bg_court_tab);
            orderCount.setTextColor(getResources().getColor(R.color.high_color));
            orderNews.setTextColor(getResources().getColor(R.color.title_color));
            orderNews.setBackgroundColor(getResources().getColor(R.color.white));
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcTypePop.setLayoutManager(manager);
        // The popup strips share the header adapters and lists, so a selection in either place
        // updates both. The selection runs the handlers set in initData.
        rcTypePop.setAdapter(mTabSecondAdapter);
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcAreaPop.setLayoutManager(manager1);
        rcAreaPop.setAdapter(mTabAreaAdapter);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable and outside-touchable let a tap outside or the back key close the window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.update();
        popupView.measure(0, 0);// 重置计算宽高的测量模式
        // The negative y offset equal to the anchor's height places the popup over the title bar's
        // own position instead of below it.
        popupWindow.showAsDropDown(v, 0, 0-v.getHeight());
        // A sort chosen in the popup restyles both the popup and header buttons, hides the popup
        // content and reloads page 1 with the loading screen.
        orderNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sort = "0";
                orderNews.setBackgroundResource(R.drawable.shape_bg_court_tab);
                orderNews.setTextColor(getResources().getColor(R.color.high_color));
                orderCount.setTextColor(getResources().getColor(R.color.title_color));
                orderCount.setBackgroundColor(getResources().getColor(R.color.white));
                newsOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
                newsOrder.setTextColor(getResources().getColor(R.color.high_color));
                countOrder.setTextColor(getResources().getColor(R.color.title_color));
                countOrder.setBackgroundColor(getResources().getColor(R.color.white));
                if (popupView != null){
                    pageIndex = 1;
                    popupView.setVisibility(View.GONE);
                    frameTitle.setVisibility(View.GONE);
                }

                getNewsList(true,pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, newsTabTwo);
            }
        });
        orderCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sort = "1";
                orderCount.setBackgroundResource(R.drawable.shape_bg_court_tab);
                orderCount.setTextColor(getResources().getColor(R.color.high_color));
                orderNews.setTextColor(getResources().getColor(R.color.title_color));
                orderNews.setBackgroundColor(getResources().getColor(R.color.white));
                countOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
                countOrder.setTextColor(getResources().getColor(R.color.high_color));
                newsOrder.setTextColor(getResources().getColor(R.color.title_color));
                newsOrder.setBackgroundColor(getResources().getColor(R.color.white));
                if (popupView != null){
                    pageIndex = 1;
                    popupView.setVisibility(View.GONE);
                    frameTitle.setVisibility(View.GONE);
                }
                getNewsList(true,pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, newsTabTwo);
            }
        });

    }

}
