/*
 * Shows one news channel as a pull-to-refresh list. The list has a header of pinned recommended
 * items, a grid of court tabs, and paged news for the selected court. lazyLoad reads the user id,
 * builds the header views and adapters, and sends the pinned-list and court-list requests. The
 * court-list response builds the tab grid and then asks for the first page of that court's news.
 * The fields fayuanId, getFayuanPosition, pageIndexCourtpage and lastPageCourtPage are shared by
 * tab clicks, load-more, pull-to-refresh and the response handlers. A Handler timer runs between
 * onResume and onPause and rotates the pinned items every twenty minutes. An EventBus event
 * reloads the pinned list.
 */
package com.sylavex.topline.mvp.news.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.events.EventNewsBean;
import com.sylavex.topline.mvp.collection.NewsCourtNewsAdapter;
import com.sylavex.topline.mvp.collection.NewsCourtPageNewsAdapter;
import com.sylavex.topline.mvp.collection.NewsMoreAdapter;
import com.sylavex.topline.mvp.collection.bean.GetParentCourtTypeBean;
import com.sylavex.topline.mvp.collection.bean.NewsCourtNewsListBean;
import com.sylavex.topline.mvp.collection.bean.NewsCourtPageNewsListBean;
import com.sylavex.topline.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.topline.mvp.collection.bean.NewsRecommendTopListBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.mvp.news.adapter.NewsRecommendTopAdapter;
import com.sylavex.topline.mvp.news.adapter.RecyclerItemDecoration;
import com.sylavex.topline.mvp.news.adapter.TabCourtAdapter;
import com.sylavex.topline.mvp.news.bean.GetCourtTypeBean;
import com.sylavex.topline.mvp.news.details.NewsDetailsActivity;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's load-more listener, so reaching the end of the court news list calls
 * onLoadMoreRequested.
 */
public class NewsListRecommendFragment extends LazyLoadFragment implements
        BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rvNews;
    private RecyclerView rvNewsPage;
    /**
     * Paging state for getNewsList and setList; lastPage is taken from the server's last field on
     * each response.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;
    private ConstraintLayout cons_court_title;
    private FrameLayout frameTitle;
    /**
     * Pinned-list paging values; getNewsListTop receives them, but its request body carries only
     * isPublic and userId.
     */
    int pageIndexTop = 1;
    int pageSizeTop = 10;
    int lastPageTop = 1;

    private NewsMoreAdapter mAdapter;
    private NewsRecommendTopAdapter mAdapterTop;

    private TextView emptyView;
    private TextView emptyViewCoutrPage;
    private TextView tvHowtoPublish;

    private NewsCourtNewsAdapter mAdapterCourt;
    private NewsCourtPageNewsAdapter mAdapterCourtPage;
    private LinearLayout llHeadtop;
    private LinearLayout llHeadCourtTop;
    /**
     * Data lists behind the adapters; each list is filled or replaced by its matching response
     * handler.
     */
    private List<NewsMoreListBean.DataBean.ListBean> beanList;
    private List<NewsRecommendTopListBean.DataBean> beanListTop;
    private List<NewsCourtNewsListBean.DataBean.ListBean.ListNewsBean> beanListCourt;
    private List<NewsCourtPageNewsListBean.DataBean.ListBean> beanListCourtPage;

    private SmartRefreshLayout mRefreshLayout;
    private SmartRefreshLayout mRefreshLayoutCourt;
    private String mChannelCode;
    private String mChannelTitle;

    /**
     * Starts empty and is set in lazyLoad before any request is sent, since every request puts it
     * in the form as userId.
     */
    private String userId = "";

    RecyclerView rcArea;
    RecyclerView rcAreaFrame;

    private String dlType;

    /**
     * Set to true on pull-to-refresh and cleared by setList when page 1 arrives.
     */
    private boolean isRefresh;

    /**
     * One tab entry per court in courtBean, at the same index, so a clicked grid position indexes
     * both lists; exactly one entry is marked selected.
     */
    ArrayList<GetCourtTypeBean.DataBean> tabList = null;
    /**
     * Court records from the last court-list response; the selected entry supplies the courtId
     * sent by getPageCourtNews.
     */
    ArrayList<GetParentCourtTypeBean.DataBean> courtBean = null;
    RecyclerView rvTopNews;
    private TabCourtAdapter tabCourtAdapter;
    private List<NewsRecommendTopListBean.DataBean> listDataTop;
    /**
     * Grid column count, set to the number of courts so all tabs sit in one row; for example, 4
     * courts give 4 columns.
     */
    private int count = 1;
    private String grade = "";
    /**
     * The value "0" means no court is chosen yet; setAllParentCourt then replaces it with the
     * first court's id. Otherwise it holds the id of the clicked court.
     */
    private String fayuanId = "0";
    private String getFayuanName = "";
    /**
     * Index of the last clicked tab; when the court list is reloaded, setAllParentCourt uses it to
     * select the same tab again.
     */
    private int getFayuanPosition = 0;
    private String fayuanName = "本院";
    int pageIndexCourt = 1;
    int pageSizeCourt = 10;
    int lastPageCourt = 1;
    /**
     * Court-news paging; setPageCourtNewsList overwrites both values with the server's pageIndex
     * and last, so the server decides where paging stands.
     */
    int pageIndexCourtpage = 1;
    int pageSizeCourtPage = 10;
    int lastPageCourtPage = 1;
    private String tabType = "";
    private Handler handler = new Handler();
    /**
     * 1000 * 60 * 20 = 1,200,000 ms, the twenty-minute gap between pinned-list rotations.
     */
    private long time = 1000 * 60 * 20;

    @Override
    public int setContentView() {
        // Layout resource this fragment supplies to its base class.
        return R.layout.fragment_news_recommend_layout;
    }


    /**
     * Builds all views and adapters and starts the first requests; repeated calls reset the paging
     * counters and the tab list.
     */
    @Override
    public void lazyLoad() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        frameTitle = (FrameLayout) findViewById(R.id.frame_title);
        dlType = SpUtils.getString("dlType", "");
        // The user id comes from the executed user info only when the login flag is set and dlType
        // is "0", "1" or "2"; any other case, such as dlType "3", uses the stored news login bean.
        if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType))) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
        }
        // Concatenation turns the grade into a string, so a grade of 0 becomes "0", which
        // getNewsList checks.
        grade = ContextApplicationLike.getUserInfo(getContext()).grade + "";
        // These headers are added to the court news adapter below: header first, then headerCourt.
        // So the pinned list is position 0, the tab grid is position 1, and news starts at
        // position 2.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.add_header_layout, null);
        View headerCourt = LayoutInflater.from(getContext()).inflate(R.layout.add_header_court_layout, null);
        rvTopNews = header.findViewById(R.id.rv_top_news);
        rcArea = headerCourt.findViewById(R.id.rc_area);
        llHeadCourtTop = headerCourt.findViewById(R.id.ll_head_court_top);
        llHeadtop = header.findViewById(R.id.ll_head_top);
        rcAreaFrame = (RecyclerView) findViewById(R.id.rc_area_frame);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayoutCourt = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rvNewsPage = (RecyclerView) findViewById(R.id.rv_news_login_court);
        cons_court_title = (ConstraintLayout) findViewById(R.id.cons_court_title);
        emptyViewCoutrPage = (TextView) findViewById(R.id.empty_view);
        tvHowtoPublish = (TextView) findViewById(R.id.tv_how_to_publish);
        // Resets the pages so a repeated load starts from page 1.
        pageIndex = 1;
        pageIndexTop = 1;
        pageIndexCourtpage = 1;
        tabList = new ArrayList<>();
        // The fragment needs these arguments; without a Bundle this line throws.
        mChannelCode = getArguments().getString("channelCode");
        mChannelTitle = getArguments().getString("channelTitle");
        PLog.i("app.debug", "mChannelCode" + mChannelCode + "mChannelTile" + mChannelTitle);
        getAllParentcourt();
        // initDataTop sets up rvTopNews and the refresh listener, and initDataCourtPage creates
        // mAdapterCourtPage, which the next lines need.
        initDataTop();
        initDataCourtPage();
        PLog.i("app.debug", "进来时候的 fayuanId " + fayuanId);
        mAdapterCourtPage.addHeaderView(header);
        mAdapterCourtPage.addHeaderView(headerCourt);
        // tabList was just replaced with an empty list, so this runs only if a court response has
        // already filled it; in that case setAllParentCourt has run initArea, so tabCourtAdapter
        // exists.
        if (tabList != null && tabList.size() > 0) {
            PLog.i("app.debug", "进来时候的 size " + tabList.size());
            tabCourtAdapter.setNewData(tabList);
        }
        PLog.i("app.debug", "进来时候的 size " + tabList.size());
        // First pinned load shows the loading state; later reloads pass false.
        getNewsListTop(true, pageIndexTop, pageSizeTop, "", String.valueOf(mChannelCode), mChannelTitle);
        PLog.d(mChannelCode + "==========");
        // The sticky frameTitle appears once the pinned header at position 0 scrolls out of view.
        // For example, a first visible position of 1 shows it and 0 hides it.
        rvNewsPage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition >= 1) {
                        frameTitle.setVisibility(View.VISIBLE);
                    } else {
                        frameTitle.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        /*****************请求时间*******************/
        handler.removeCallbacks(runnable);//关闭定时器处理
        handler.postDelayed(runnable, time);//开启定时器
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the rotation while the fragment is not resumed.
        handler.removeCallbacks(runnable);
    }

    /**
     * Posts itself again before refreshing, so rotation repeats every time ms until onPause
     * removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, time);
            onTimefresh();
        }
    };

    /**
     * Builds the court tab grid in two recycler views, the header's rcArea and rcAreaFrame, which
     * share one TabCourtAdapter so the selection looks the same in both. setAllParentCourt calls
     * it after count and tabList are filled.
     */
    private void initArea() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcArea.setLayoutManager(new GridLayoutManager(getContext(), count));
        tabCourtAdapter = new TabCourtAdapter(R.layout.item_tab_court_second, tabList);
        // Zero spacing on both axes, with the span count matching the grid's column count.
        rcArea.addItemDecoration(new RecyclerItemDecoration(SmartUtil.dp2px(0f), SmartUtil.dp2px(0f), count));
        rcArea.setAdapter(tabCourtAdapter);
        rcAreaFrame.setLayoutManager(new GridLayoutManager(getContext(), count));
        rcAreaFrame.addItemDecoration(new RecyclerItemDecoration(SmartUtil.dp2px(0f), SmartUtil.dp2px(0f), count));
        rcAreaFrame.setAdapter(tabCourtAdapter);
        // A tab click selects only that tab, takes the court id and short name from courtBean at
        // the same index, and reloads page 1 of that court's news. For example, clicking position
        // 2 sets fayuanId to courtBean[2]'s id.
        tabCourtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every selection flag and sets only the clicked one; this keeps the rule
                // that exactly one tab is selected.
                for (int i = 0; i < tabList.size(); i++) {
                    tabList.get(i).setSelect(false);
                    if (i == position) {
                        tabList.get(position).setSelect(true);
                    }
                }
                fayuanId = courtBean.get(position).getId();
                PLog.i("app.debug", "选择后的法院id" + fayuanId);
                getFayuanName = courtBean.get(position).getFyjc();
                getFayuanPosition = position;
                // Starting again at page 1 makes setPageCourtNewsList clear the previous court's
                // items instead of appending to them.
                pageIndexCourtpage = 1;
                tabCourtAdapter.setNewData(tabList);
                // The list is about to be replaced, so the sticky title is hidden until the scroll
                // listener shows it again.
                frameTitle.setVisibility(View.GONE);
                getPageCourtNews(userId, "" + mChannelCode, pageIndexCourtpage, pageSizeCourtPage);
            }
        });
        tabCourtAdapter.setNewData(tabList);
    }

    /**
     * 初始化置顶新闻列表
     */
    private void initDataTop() {

        // Starts empty; setListTop later replaces this field with the server's list.
        beanListTop = new ArrayList<>();
        mAdapterTop = new NewsRecommendTopAdapter(R.layout.news_top_item_layout, (ArrayList<NewsRecommendTopListBean.DataBean>) beanListTop);
        rvTopNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTopNews.setAdapter(mAdapterTop);
        mAdapterTop.notifyItemRangeChanged(1, 2, beanListTop);
        /***  下拉刷新  ***/
        ClassicsHeader h = new ClassicsHeader(getContext());
        // Pull-to-refresh resets both the pinned list and the court news to page 1 and sends both
        // requests again; each response handler stops the refresh spinner or replaces the data.
        mRefreshLayout.setRefreshHeader(h);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndexTop = 1;
                pageIndexCourtpage = 1;
                isRefresh = true;
                getNewsListTop(false, pageIndexTop, pageSizeTop, "", String.valueOf(mChannelCode), mChannelTitle);
                getPageCourtNews(userId, "" + mChannelCode, pageIndexCourtpage, pageSizeCourtPage);

            }
        });
        // A pinned-item click shows the read count as one higher and opens the details screen with
        // the item's id and the channel title. For example, a readCount of "12" becomes "13"; an
        // empty count counts as "0" and becomes "1".
        mAdapterTop.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    String str_count = beanListTop.get(position).getReadCount();
                    if (TextUtils.isEmpty(str_count)) {
                        str_count = "0";
                    }
                    int count = 0;
                    // A non-numeric count throws NumberFormatException here; the catch below logs
                    // it, and the details screen still opens.
                    count = Integer.valueOf(str_count) + 1;
                    final int finalCount = count;
                    // The bean is captured now because a reload may replace beanListTop before the
                    // delayed update runs.
                    final NewsRecommendTopListBean.DataBean clickedBean = beanListTop.get(position);
                    // After 500 ms the captured bean gets the new count and the read flag "0", and
                    // the adapter redraws.
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickedBean.setReadCount(finalCount + "");
                            clickedBean.setIsRead("0");
                            mAdapterTop.notifyDataSetChanged();
                        }
                    }, 500);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("newsId", beanListTop.get(position).getId());
                intent.putExtra("title", mChannelTitle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // No request is sent once the current page has reached the server's last page. For
        // example, page 2 with last 3 requests page 3, while page 3 with last 3 ends load-more.
        if (pageIndexCourtpage >= lastPageCourtPage) {
            mAdapterCourtPage.loadMoreEnd(false);
        } else {
            pageIndexCourt = 1;
            pageIndexCourtpage++;
            getPageCourtNews(userId, "" + mChannelCode, pageIndexCourtpage, pageSizeCourtPage);
        }
    }

    /**
     * Posts the tab news query; publishCourt is added only when grade is "0". Success passes the
     * response to setList.
     */
    public void getNewsList(boolean showStateView, int pageIndex, int pageSize, String keyWord, String tab, String name) {
        HashMap map = new HashMap<>();
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("tab", tab);
        map.put("name", name);
        map.put("isPublic", "1");
        map.put("keyWord", keyWord);
        //grade为0时请求时传publishCourt字段为0
        if ("0".equalsIgnoreCase(grade)) {
            map.put("publishCourt", "0");
        }
        map.put("userId", userId);
        // The loading state appears only when asked for; both callbacks restore the content view
        // and stop the refresh spinner.
        if (showStateView) {
            mStateView.showLoading();
        }
        HttpWorkUtils.getInstance().post(Constants.FIND_TAB_NEWS_LIST_FOR_APP, map, new BeanCallBack<NewsMoreListBean>() {
            @Override
            public void onSuccess(NewsMoreListBean bean) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                setList(bean);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                handleError(error);
            }
        }, NewsMoreListBean.class);
    }

    /**
     * Gives each item of the response a display item type and shows the list. Page 1 replaces the
     * list and later pages append; lastPage records the server's last page.
     */
    public void setList(NewsMoreListBean bean) {

        List<NewsMoreListBean.DataBean.ListBean> list = bean.getData().getList();
        List<String> listTopFlag = new ArrayList<>();
        lastPage = bean.getData().getLast();
        try {
            if (list != null && list.size() > 0) {
                //关于下拉刷新
                if (pageIndex == 1) {
                    if (isRefresh)
                        isRefresh = false;
                    beanList.clear();
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
                for (int i = 0; i < list.size(); i++) {
                    String title = list.get(i).getContent();
                    String list_img = list.get(i).getFrontCoverImage();//新闻列表显示的图片
                    String is_shouBanner = list.get(i).getIsShowContentImg();//是否展示内容图片,0无，1多图，2大图(0-无图 1-多图 2-大图)
                    // In channels 0, 3, 4, 5, 7 and 8 the top flag is forced to "0", so no item
                    // there is shown as pinned.
                    if ("3".equals(mChannelCode) || "4".equals(mChannelCode) || "5".equals(mChannelCode) || "7".equals(mChannelCode)
                            || "8".equals(mChannelCode)
                            || "0".equals(mChannelCode)) {
                        //频道是否置顶1： 置顶   0：不置顶
                        list.get(i).setTop("0");
                    }


                    // Item type rules: top "1" gives 5. Type "1" gives 1 and type "4" gives 4.
                    // Types "0" and "3" depend on the cover image, the content and
                    // isShowContentImg. Type "2" depends on the content, and any other type
                    // depends on isShowContentImg alone.
                    if ("1".equals(list.get(i).getTop())) {
                        //频道是否置顶1： 置顶   0：不置顶
                        list.get(i).setItemType(5);
                        listTopFlag.add(list.get(i).getTop());
                        //type显示类型  0单图布局     1多图布局     2大图布局     3视频     4专题
                    } else if ("0".equalsIgnoreCase(list.get(i).getType()) || "3".equalsIgnoreCase(list.get(i).getType())) {
                        // With no cover image, non-empty content split on commas into one or two
                        // parts uses the isShowContentImg rule, and an empty value gives 6. Three
                        // or more parts give 2; for example, "a,b,c" gives 2.
                        if (TextUtils.isEmpty(list_img)) {
                            if (!TextUtils.isEmpty(title)) {
                                String[] strs = title.split(",");
                                // Java's split drops trailing empty parts, so "a,b," counts as two
                                // parts.
                                if (strs.length == 1 || strs.length == 2) {
                                    // isShowContentImg "0", "1" or "2" maps to 11, 10 or 12. Any
                                    // other non-empty value leaves the item type unchanged.
                                    if (!TextUtils.isEmpty(is_shouBanner)) {
                                        if ("0".equalsIgnoreCase(is_shouBanner)) {
                                            //无图
                                            list.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(is_shouBanner)) {
                                            //多图
                                            list.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(is_shouBanner)) {
                                            //大图
                                            list.get(i).setItemType(12);
                                        }
                                    } else {
                                        //1图
                                        list.get(i).setItemType(6);
                                    }
                                } else {
                                    list.get(i).setItemType(2);
                                }
                            } else {
                                // Empty content with no cover uses the same isShowContentImg rule,
                                // with 7 as the type when the value is empty.
                                if (!TextUtils.isEmpty(is_shouBanner)) {
                                    if ("0".equalsIgnoreCase(is_shouBanner)) {
                                        //无图
                                        list.get(i).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(is_shouBanner)) {
                                        //多图
                                        list.get(i).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(is_shouBanner)) {
                                        //大图
                                        list.get(i).setItemType(12);
                                    }
                                } else {
                                    list.get(i).setItemType(7);
                                }
                            }

                        } else {
                            // With a cover image present, the content is not checked;
                            // isShowContentImg decides, with 8 as the type when it is empty.
                            if (!TextUtils.isEmpty(is_shouBanner)) {
                                if ("0".equalsIgnoreCase(is_shouBanner)) {
                                    //无图
                                    list.get(i).setItemType(11);
                                } else if ("1".equalsIgnoreCase(is_shouBanner)) {
                                    //多图
                                    list.get(i).setItemType(10);
                                } else if ("2".equalsIgnoreCase(is_shouBanner)) {
                                    //大图
                                    list.get(i).setItemType(12);
                                }
                            } else {
                                list.get(i).setItemType(8);
                            }

                        }
                        //多图
                    } else if ("1".equalsIgnoreCase(list.get(i).getType())) {
                        list.get(i).setItemType(1);
                    } else if ("2".equalsIgnoreCase(list.get(i).getType())) {
                        // Type "2" with content follows the same comma-count rule; empty content
                        // gives 6 directly.
                        if (!TextUtils.isEmpty(list.get(i).getContent())) {
                            String title_news = list.get(i).getContent();
                            if (!TextUtils.isEmpty(title_news)) {
                                String[] strs = title_news.split(",");
                                if (strs.length == 1 || strs.length == 2) {
                                    if (!TextUtils.isEmpty(is_shouBanner)) {
                                        if ("0".equalsIgnoreCase(is_shouBanner)) {
                                            //无图
                                            list.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(is_shouBanner)) {
                                            //多图
                                            list.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(is_shouBanner)) {
                                            //大图
                                            list.get(i).setItemType(12);
                                        }
                                    } else {
                                        //1图
                                        list.get(i).setItemType(6);
                                    }
                                } else {
                                    list.get(i).setItemType(2);
                                }
                            }
                        } else {
                            //1图
                            list.get(i).setItemType(6);
                        }

                        //专题
                    } else if ("4".equalsIgnoreCase(list.get(i).getType())) {
                        list.get(i).setItemType(4);
                    } else {
                        // Unknown types use only the isShowContentImg rule; an empty value gives
                        // type 0.
                        if (!TextUtils.isEmpty(is_shouBanner)) {
                            if ("0".equalsIgnoreCase(is_shouBanner)) {
                                //无图
                                list.get(i).setItemType(11);
                            } else if ("1".equalsIgnoreCase(is_shouBanner)) {
                                //多图
                                list.get(i).setItemType(10);
                            } else if ("2".equalsIgnoreCase(is_shouBanner)) {
                                //大图
                                list.get(i).setItemType(12);
                            }
                        } else {
                            list.get(i).setItemType(0);
                        }
                    }
                }

                beanList.addAll(list);


            } else {
                // An empty or missing list clears all shown items, whatever page was requested.
                beanList.clear();

                //没有数据 不显示底线
            }
            // Flags the last pinned item, counting from the front of the list. For example, 2
            // pinned items mark the item at index 1.
            if (listTopFlag.size() > 0) {
                list.get(listTopFlag.size() - 1).setLastTop(true);
            }

            mAdapter.setNewData(beanList);
            // Errors from the mapping or the adapter are caught below and logged, and the list is
            // left as it was.
            mRefreshLayout.finishLoadMore();
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("app.error", " getCorrelative e=" + Log.getStackTraceString(e));
        }
    }

    /**
     * Loads the pinned list. The request carries only isPublic and userId; the paging, keyword,
     * tab and name arguments are not sent. The response goes to setListTop.
     */
    public void getNewsListTop(boolean showStateView, int pageIndex, int pageSize, String keyWord, String tab, String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("isPublic", "1");
        map.put("userId", userId);
        if (showStateView) {
            mStateView.showLoading();
        }
        HttpWorkUtils.getInstance().post(Constants.FIND_TUIJIAN_TOPLISTFOR_APPNOZG, map, new BeanCallBack<NewsRecommendTopListBean>() {
            @Override
            public void onSuccess(NewsRecommendTopListBean bean) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                setListTop(bean);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                handleError(error);

            }
        }, NewsRecommendTopListBean.class);
    }

    public void setListTop(NewsRecommendTopListBean bean) {
        // The field now refers to the server's list, and setNewData is handed the same list;
        // onTimefresh rotates this field and then notifies mAdapterTop.
        beanListTop = bean.getData();
        if (bean.getData() != null && bean.getData().size() > 0) {
            llHeadtop.setVisibility(View.VISIBLE);

            mAdapterTop.setNewData(beanListTop);
            mAdapterTop.notifyDataSetChanged();
            if (beanListTop.size() > 0) {
                // At most 3 pinned items are shown. For example, 5 items show 3 and 2 items show
                // 2.
                if (beanListTop.size() >= 3) {
                    mAdapterTop.setIsShowNum(3);
                } else {
                    mAdapterTop.setIsShowNum(beanListTop.size());
                }
            }


        } else {
            // On null or empty data the header is hidden; beanListTop is then null or empty, which
            // onTimefresh checks before rotating.
            llHeadtop.setVisibility(View.GONE);
        }
    }


    /**
     * Rotates the pinned items on each timer tick. The mode depends on whether the first item's
     * isTopPosition is "1".
     */
    private void onTimefresh() {
        if (beanListTop != null && beanListTop.size() > 0) {
            //置顶时候的刷新
            if ("1".equalsIgnoreCase(beanListTop.get(0).getIsTopPosition())) {
                mAdapterTop.setIsShowNum(3);
                if (beanListTop.size() > 3) {
                    NewsRecommendTopListBean.DataBean bean = beanListTop.get(1);
                    beanListTop.remove(1);
                    beanListTop.add(bean);
                    NewsRecommendTopListBean.DataBean bean2 = beanListTop.get(1);
                    beanListTop.remove(1);
                    beanListTop.add(bean2);
                    mAdapterTop.notifyDataSetChanged();

                }
                //没置顶时候的刷新
            } else {
                // Without a fixed first item, 1 or 2 items stay as they are. With 3 or more items,
                // 2 are shown and the first two move to the end: [A,B,C] becomes [C,A,B].
                if (beanListTop.size() == 1 || beanListTop.size() == 2) {
                    //不做操作

                } else {
                    mAdapterTop.setIsShowNum(2);
                    NewsRecommendTopListBean.DataBean bean = beanListTop.get(0);
                    beanListTop.remove(0);
                    beanListTop.add(bean);
                    NewsRecommendTopListBean.DataBean bean2 = beanListTop.get(0);
                    beanListTop.remove(0);
                    beanListTop.add(bean2);
                    mAdapterTop.notifyDataSetChanged();
                }
            }


        }

    }

    /**
     * Requests the user's court list; success builds the tabs and loads court news. A failure does
     * nothing, so the grid and the court news stay empty.
     */
    public void getAllParentcourt() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        HttpWorkUtils.getInstance().post(Constants.GET_ALL_PARENTCOURT, map, new BeanCallBack<GetParentCourtTypeBean>() {
            @Override
            public void onSuccess(GetParentCourtTypeBean bean) {
                setAllParentCourt(bean);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, GetParentCourtTypeBean.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in lazyLoad.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rebuilds the tabs from the courts, with the first one selected. A null or empty court list
     * changes nothing and loads no court news.
     */
    public void setAllParentCourt(GetParentCourtTypeBean bean) {
        if (bean.getData() != null && bean.getData().size() > 0) {
            tabList.clear();
            courtBean = new ArrayList<>();
            courtBean = (ArrayList<GetParentCourtTypeBean.DataBean>) bean.getData();
            for (int i = 0; i < bean.getData().size(); i++) {
                if (i == 0) {
                    GetCourtTypeBean.DataBean entity = new GetCourtTypeBean.DataBean();
                    entity.setLabel(courtBean.get(i).getFyjc());
                    entity.setValue("");
                    entity.setSelect(true);
                    tabList.add(entity);
                } else {
                    GetCourtTypeBean.DataBean entity = new GetCourtTypeBean.DataBean();
                    entity.setLabel(courtBean.get(i).getFyjc());
                    entity.setSelect(false);
                    entity.setValue("");
                    tabList.add(entity);
                }
            }
            // Tab count and column count are equal, so initArea lays out all courts in one row.
            count = tabList.size();
            //fayuanId为0时默认选第一个法院，否则保持已选的法院
            if ("0".equalsIgnoreCase(fayuanId)) {
                fayuanId = courtBean.get(0).getId();
            } else {
                fayuanId = courtBean.get(getFayuanPosition).getId();
                tabList.clear();
                // Builds the tab list again, with only the saved position selected, replacing the
                // first-court selection made above.
                for (int i = 0; i < count; i++) {
                    if (getFayuanPosition == i) {
                        GetCourtTypeBean.DataBean entity = new GetCourtTypeBean.DataBean();
                        entity.setLabel(courtBean.get(i).getFyjc());
                        entity.setValue("");
                        entity.setSelect(true);
                        tabList.add(entity);
                    } else {
                        GetCourtTypeBean.DataBean entity = new GetCourtTypeBean.DataBean();
                        entity.setLabel(courtBean.get(i).getFyjc());
                        entity.setSelect(false);
                        entity.setValue("");
                        tabList.add(entity);
                    }
                }
            }
            PLog.i("app.debug", "count.........." + count);
            initArea();
            // Loads news for the chosen court at the current page, which is 1 after lazyLoad, a
            // tab click or a refresh.
            getPageCourtNews(userId, "" + mChannelCode, pageIndexCourtpage, pageSizeCourtPage);
        }
    }

    /**
     * Creates the court news adapter, connects load-more to rvNewsPage through this fragment, and
     * sets the end-of-list view and click handling.
     */
    private void initDataCourtPage() {
        beanListCourtPage = new ArrayList<>();
        mAdapterCourtPage = new NewsCourtPageNewsAdapter((ArrayList<NewsCourtPageNewsListBean.DataBean.ListBean>) beanListCourtPage);
        mAdapterCourtPage.setOnLoadMoreListener(this, rvNewsPage);
        rvNewsPage.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNewsPage.setAdapter(mAdapterCourtPage);
        /*初始化自定义的LoadMoreView*/
        CustomLoadMoreView mCustomLoadMoreView = new CustomLoadMoreView();
        // Text shown when loadMoreEnd marks the end of the list.
        mCustomLoadMoreView.setEndTips("我是有底线的");
        mAdapterCourtPage.setLoadMoreView(mCustomLoadMoreView);
        mAdapterCourtPage.setEnableLoadMore(true);
        // A click shows the read count as one higher and opens the details screen. For example,
        // "4" becomes "5" after 500 ms; a non-numeric count is caught, and the details screen
        // still opens.
        mAdapterCourtPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    String str_count = beanListCourtPage.get(position).getReadCount();
                    if (TextUtils.isEmpty(str_count)) {
                        str_count = "0";
                    }
                    int count = 0;
                    count = Integer.valueOf(str_count) + 1;
                    final int finalCount = count;
                    // Captured now because a later page or a refresh may change beanListCourtPage
                    // before the delayed update runs.
                    final NewsCourtPageNewsListBean.DataBean.ListBean clickedBean = beanListCourtPage.get(position);
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickedBean.setReadCount(finalCount + "");
                            clickedBean.setIsRead("0");
                            mAdapterCourtPage.notifyDataSetChanged();
                        }
                    }, 500);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("newsId", beanListCourtPage.get(position).getId());
                intent.putExtra("title", mChannelTitle);
                startActivity(intent);
            }
        });
    }
    /**
     * The parameters hide the fields with the same names; courtId still comes from the fayuanId
     * field, so the selected court must be set before this call. Success passes the response to
     * setPageCourtNewsList.
     */
    public void getPageCourtNews(String userId, String mChannelCode, int pageIndexCourtpage, int pageSizeCourtPage) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageIndex", pageIndexCourtpage + "");
        map.put("pageSize", pageSizeCourtPage + "");
        map.put("newsTab", mChannelCode + "");
        map.put("courtId", fayuanId);
        HttpWorkUtils.getInstance().post(Constants.GET_PAGE_COURT_TAB_NEWS, map, new BeanCallBack<NewsCourtPageNewsListBean>() {
            @Override
            public void onSuccess(NewsCourtPageNewsListBean bean) {
                mStateView.showContent();
                setPageCourtNewsList(bean);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // A failure shows the server message. A failed later page restores the page
                // counter and marks load-more as failed. The list stays as it was.
                CustomToast.showToast(error.errorMessage);
                if (pageIndexCourtpage > 1) {
                    // The field is written through the outer instance because the parameter hides
                    // it. For example, if page 3 fails, the field goes back to 2, so the next
                    // load-more asks for page 3 again.
                    NewsListRecommendFragment.this.pageIndexCourtpage = pageIndexCourtpage - 1;
                    mAdapterCourtPage.loadMoreFail();
                }
            }
        }, NewsCourtPageNewsListBean.class);

    }

    /**
     * Maps item types with the same rules as setList and shows the result. The page index and last
     * page come from the response, not from local counters.
     */
    public void setPageCourtNewsList(NewsCourtPageNewsListBean bean) {
        List<NewsCourtPageNewsListBean.DataBean.ListBean> list = bean.getData().getList();
        List<String> listTopFlag = new ArrayList<>();
        pageIndexCourtpage = bean.getData().getPageIndex();
        lastPageCourtPage = bean.getData().getLast();
        try {
            if (list != null && list.size() > 0) {
                //关于下拉刷新
                if (pageIndexCourtpage == 1) {
                    beanListCourtPage.clear();
                    // Checked against rvNewsPage, so a short first page that does not fill the
                    // screen does not trigger load-more at once.
                    mAdapterCourtPage.disableLoadMoreIfNotFullPage(rvNewsPage);
                }
                for (int i = 0; i < list.size(); i++) {
                    String title = list.get(i).getContent();
                    String list_img = list.get(i).getFrontCoverImage();//新闻列表显示的图片
                    String is_shouBanner = list.get(i).getIsShowContentImg();//是否展示内容图片,0无，1多图，2大图(0-无图 1-多图 2-大图)
                    // Same channel override as in setList: channels 0, 3, 4, 5, 7 and 8 never show
                    // pinned items.
                    if ("3".equals(mChannelCode) || "4".equals(mChannelCode) || "5".equals(mChannelCode) || "7".equals(mChannelCode)
                            || "8".equals(mChannelCode)
                            || "0".equals(mChannelCode)) {
                        //频道是否置顶1： 置顶   0：不置顶
                        list.get(i).setTop("0");
                    }


                    // Same item-type rules as in setList, applied to court news items.
                    if ("1".equals(list.get(i).getTop())) {
                        //频道是否置顶1： 置顶   0：不置顶
                        list.get(i).setItemType(5);
                        listTopFlag.add(list.get(i).getTop());
                        //type显示类型  0单图布局     1多图布局     2大图布局     3视频     4专题
                    } else if ("0".equalsIgnoreCase(list.get(i).getType()) || "3".equalsIgnoreCase(list.get(i).getType())) {
                        if (TextUtils.isEmpty(list_img)) {
                            if (!TextUtils.isEmpty(title)) {
                                String[] strs = title.split(",");
                                if (strs.length == 1 || strs.length == 2) {
                                    if (!TextUtils.isEmpty(is_shouBanner)) {
                                        if ("0".equalsIgnoreCase(is_shouBanner)) {
                                            //无图
                                            list.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(is_shouBanner)) {
                                            //多图
                                            list.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(is_shouBanner)) {
                                            //大图
                                            list.get(i).setItemType(12);
                                        }
                                    } else {
                                        //1图
                                        list.get(i).setItemType(6);
                                    }
                                } else {
                                    list.get(i).setItemType(2);
                                }
                            } else {
                                if (!TextUtils.isEmpty(is_shouBanner)) {
                                    if ("0".equalsIgnoreCase(is_shouBanner)) {
                                        //无图
                                        list.get(i).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(is_shouBanner)) {
                                        //多图
                                        list.get(i).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(is_shouBanner)) {
                                        //大图
                                        list.get(i).setItemType(12);
                                    }
                                } else {
                                    list.get(i).setItemType(7);
                                }
                            }

                        } else {
                            if (!TextUtils.isEmpty(is_shouBanner)) {
                                if ("0".equalsIgnoreCase(is_shouBanner)) {
                                    //无图
                                    list.get(i).setItemType(11);
                                } else if ("1".equalsIgnoreCase(is_shouBanner)) {
                                    //多图
                                    list.get(i).setItemType(10);
                                } else if ("2".equalsIgnoreCase(is_shouBanner)) {
                                    //大图
                                    list.get(i).setItemType(12);
                                }
                            } else {
                                list.get(i).setItemType(8);
                            }

                        }
                        //多图
                    } else if ("1".equalsIgnoreCase(list.get(i).getType())) {
                        list.get(i).setItemType(1);
                    } else if ("2".equalsIgnoreCase(list.get(i).getType())) {
                        if (!TextUtils.isEmpty(list.get(i).getContent())) {
                            String title_news = list.get(i).getContent();
                            if (!TextUtils.isEmpty(title_news)) {
                                String[] strs = title_news.split(",");
                                if (strs.length == 1 || strs.length == 2) {
                                    if (!TextUtils.isEmpty(is_shouBanner)) {
                                        if ("0".equalsIgnoreCase(is_shouBanner)) {
                                            //无图
                                            list.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(is_shouBanner)) {
                                            //多图
                                            list.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(is_shouBanner)) {
                                            //大图
                                            list.get(i).setItemType(12);
                                        }
                                    } else {
                                        //1图
                                        list.get(i).setItemType(6);
                                    }
                                } else {
                                    list.get(i).setItemType(2);
                                }
                            }
                        } else {
                            //1图
                            list.get(i).setItemType(6);
                        }

                        //专题
                    } else if ("4".equalsIgnoreCase(list.get(i).getType())) {
                        list.get(i).setItemType(4);
                    } else {
                        if (!TextUtils.isEmpty(is_shouBanner)) {
                            if ("0".equalsIgnoreCase(is_shouBanner)) {
                                //无图
                                list.get(i).setItemType(11);
                            } else if ("1".equalsIgnoreCase(is_shouBanner)) {
                                //多图
                                list.get(i).setItemType(10);
                            } else if ("2".equalsIgnoreCase(is_shouBanner)) {
                                //大图
                                list.get(i).setItemType(12);
                            }
                        } else {
                            list.get(i).setItemType(0);
                        }
                    }
                }

                beanListCourtPage.addAll(list);
                // With items present, the empty view and the publishing hint are hidden.
                emptyViewCoutrPage.setVisibility(View.GONE);
                tvHowtoPublish.setVisibility(View.GONE);

            } else {
                // An empty page clears the list, hides the sticky title and shows the empty view,
                // whatever page was requested.
                beanListCourtPage.clear();
                frameTitle.setVisibility(View.GONE);
                emptyViewCoutrPage.setVisibility(View.VISIBLE);
                tvHowtoPublish.setVisibility(View.GONE);
                //没有数据 不显示底线
            }

            mAdapterCourtPage.setNewData(beanListCourtPage);
            //loadmore数据加载完毕
            mAdapterCourtPage.loadMoreComplete();
            if (lastPageCourtPage == pageIndexCourtpage) {
                mAdapterCourtPage.loadMoreEnd(false);
            }

        } catch (Throwable e) {
            // Mapping or adapter errors are logged, and the list stays as it was.
            e.printStackTrace();
            PLog.e("app.error", " getCorrelative e=" + Log.getStackTraceString(e));
        }
    }
    /**
     * Delivered on the main thread; it reloads the pinned list without the loading view, whatever
     * the event contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transpond(EventNewsBean evenBean) {
        getNewsListTop(false, pageIndexTop, pageSizeTop, "", String.valueOf(mChannelCode), mChannelTitle);
    }
}
