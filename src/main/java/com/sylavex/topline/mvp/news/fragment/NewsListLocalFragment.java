/*
 * Shows a paged list of local news for one channel, with a weather header row, pull-to-refresh,
 * load-more and a tap-through to the detail screen. lazyLoad finds the views, builds the adapter
 * through initData and then asks for page 1. getNewsList posts the city and page to the server,
 * and setList picks a layout type for each record before merging the records into beanList. The
 * fields pageIndex, lastPage and beanList are shared by the refresh, load-more and response paths.
 * getAllParentcourt and setAllParentCourt fetch a list of courts and turn it into tab entries,
 * with one entry marked selected.
 */
package com.sylavex.topline.mvp.news.fragment;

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

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.events.EventNewsBean;
import com.sylavex.topline.mvp.collection.NewNewsMoreAdapter;
import com.sylavex.topline.mvp.collection.NewsCourtNewsAdapter;
import com.sylavex.topline.mvp.collection.NewsCourtPageNewsAdapter;
import com.sylavex.topline.mvp.collection.bean.GetParentCourtTypeBean;
import com.sylavex.topline.mvp.collection.bean.NewNewsMoreListBean;
import com.sylavex.topline.mvp.collection.bean.NewsCourtNewsListBean;
import com.sylavex.topline.mvp.collection.bean.NewsCourtPageNewsListBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.mvp.news.activity.SwitchAddressActivity;
import com.sylavex.topline.mvp.news.bean.GetCourtTypeBean;
import com.sylavex.topline.mvp.news.details.NewsDetailsActivity;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsListLocalFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Current 1-based page. setList overwrites it with the page number the server reports, and a
     * failed load-more moves it back by one.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Total page count reported by the server. Load-more stops once pageIndex reaches it.
     */
    int lastPage = 1;
    private String mChannelCode;//当前频道代码
    private String mChannelTitle;//当前频道title
    private SmartRefreshLayout mRefreshLayout;
    private SmartRefreshLayout mRefreshLayoutCourt;
    private SmartRefreshLayout mRefreshLayoutCourtPage;
    private NewNewsMoreAdapter mAdapter;
    private List<NewNewsMoreListBean.DataBean.RecordsBean> beanList;
    private TextView tvHowtoPublish;
    /**
     * Set by pull-to-refresh and cleared by setList when page 1 comes back with records.
     * getNewsList's parameter of the same name shadows this field inside that method.
     */
    private boolean isRefresh;
    private boolean isRefreshCourt;
    private boolean isRefreshPage;
    private RecyclerView rvNews;
    private TextView emptyView;
    private ImageView imageView;
    private ImageView emptyViewCoutrPage;
    private RelativeLayout relativeLayout;

    /**
     * Tab entries built from courtBean by setAllParentCourt, with exactly one entry marked
     * selected.
     */
    ArrayList<GetCourtTypeBean.DataBean> tabCourtList = null;
    ArrayList<GetParentCourtTypeBean.DataBean> courtBean = null;

    private String userId = "";
    private ConstraintLayout cons_court_title;
    private String grade = "";
    private NewsCourtNewsAdapter mAdapterCourt;
    private List<NewsCourtNewsListBean.DataBean.ListBean.ListNewsBean> beanListCourt;
    private RecyclerView rcArea;


    /**
     * "0" means no court has been chosen yet. setAllParentCourt then replaces it with the first
     * court's id.
     */
    private String fayuanId = "0";

    private String fayuanName = "本院";
    private NewsCourtPageNewsAdapter mAdapterCourtPage;
    private List<NewsCourtPageNewsListBean.DataBean.ListBean> beanListCourtPage;
    private RecyclerView rvNewsPage;

    /**
     * Number of court tabs, used as the bound when the tabs are rebuilt around getFayuanPosition.
     */
    private int count = 1;
    private String dlType;
    private String getFayuanName;
    /**
     * Index of the court tab to select when fayuanId is not "0".
     */
    private int getFayuanPosition;
    private static long lastClickTime;
    private long curClickTime;
    /**
     * Header view inflated in lazyLoad and attached to the adapter in initData. It holds the
     * weather row and the switch-address button.
     */
    private View weatherView;

    @Override
    public void lazyLoad() {
        // lazyLoad can run more than once, and EventBus throws if an already-registered subscriber
        // registers again, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Where the user id comes from depends on login: logged in with dlType "0", "1" or "2"
        // uses the execute user info; every other case uses the news login bean.
        dlType = SpUtils.getString("dlType", "");
        if (Constants.loginSucess) {
            if ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType)) {
                userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
            } else {
                userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
            }
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
        }

        // These views must be found before initData runs, because initData attaches the adapter,
        // header and listeners to them.
        rvNews = findViewById(R.id.rv_news);
        emptyView = findViewById(R.id.empty_view);
        tvHowtoPublish = findViewById(R.id.tv_how_to_publish);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        //本地新闻添加天气布局
        weatherView = LayoutInflater.from(getContext()).inflate(R.layout.add_header_local_layout, null);
        relativeLayout=weatherView.findViewById(R.id.rl_weather);
        imageView=weatherView.findViewById(R.id.iv_switch_address);

        rvNewsPage = findViewById(R.id.rv_news_login_court);
        // A fresh load always starts from the first page.
        pageIndex = 1;
        initData();
        tabCourtList = new ArrayList<>();
        courtBean = new ArrayList<>();
        // Channel code and title come from the fragment arguments. The title is later sent to the
        // server as the city name.
        mChannelCode = getArguments().getString("channelCode");
        mChannelTitle = getArguments().getString("channelTitle");
        PLog.i("ze.zhang","mChannelTitle"+mChannelTitle+"mChannelCode+"+mChannelCode);
        PLog.d(mChannelCode + " ===" + mChannelTitle);
        // Channel "6" shows the weather row. If the user picked a city earlier, the city saved
        // under "switch_addresss" plus userId replaces the argument title for this request.
        if ("6".equals(mChannelCode)) {
            relativeLayout.setVisibility(View.VISIBLE);
            String title = SpUtils.getString("switch_addresss" + userId, "");
            PLog.d("SpUtils title=  "+title+" === userId="+userId);
            if (!TextUtils.isEmpty(title)){
                mChannelTitle=title;
            }
        }else {
            relativeLayout.setVisibility(View.GONE);
        }


        // Initial request for page 1. Its response goes through setList, which clears beanList
        // because the page is 1.
        getNewsList(true, pageIndex, pageSize, "", String.valueOf(mChannelCode),mChannelTitle);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Creates the adapter over beanList and wires load-more, pull-to-refresh, item clicks and the
     * switch-address button. It relies on the views that lazyLoad has already found.
     */
    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new NewNewsMoreAdapter(beanList);
        // Binds load-more to rvNews, so scrolling to the end calls onLoadMoreRequested on this
        // fragment.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mAdapter);
        // The weather header is added once here. The channel check in lazyLoad only toggles the
        // visibility of its row.
        mAdapter.addHeaderView(weatherView);

        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        // Footer text shown once loadMoreEnd marks the last page.
        loadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(loadMoreView);//自定义加载更多view
        mAdapter.setEnableLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1. setList then clears the old items before
                // adding the new ones.
                pageIndex = 1;
                isRefresh = true;
                getNewsList(true, pageIndex, pageSize, "", String.valueOf(mChannelCode),mChannelTitle);
            }
        });
        // 文章列表点击跳转详情
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                String readCount = beanList.get(position).getReadCount();
                // An empty read count counts as 0, so "12" becomes 13 and "" becomes 1. A
                // non-numeric value throws, and the catch below skips only the count update.
                int finalReadCount = Integer.valueOf(TextUtils.isEmpty(readCount)?"0":readCount) + 1;
                final NewNewsMoreListBean.DataBean.RecordsBean clickedBean = beanList.get(position);
                // After 500 ms the clicked item shows the new count with isRead set to "0", and
                // the whole list is redrawn. The bean is captured first so the runnable changes
                // the item that was tapped.
                AppUtils.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickedBean.setReadCount(finalReadCount + "");
                        clickedBean.setIsRead("0");
                        adapter.notifyDataSetChanged();
                    }
                }, 500);


            } catch (Exception e) {
                e.printStackTrace();
            }
            // Outside the try, so the detail screen opens even when the read-count update fails.
            // It passes the news id and the channel title.
            Intent intent1 = new Intent(getActivity(), NewsDetailsActivity.class);
            intent1.putExtra("newsId", beanList.get(position).getId());
            intent1.putExtra("title", mChannelTitle);
            startActivity(intent1);
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the city picker. A city saved there is read back from SpUtils the next
                // time lazyLoad runs.
                startActivity(new Intent(getContext(), SwitchAddressActivity.class));
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with pageIndex 3 and lastPage 3 the footer switches to its end state. With
        // pageIndex 2 it moves to page 3 and requests it as a non-refresh load.
        PLog.i("ze.zhang","lastPage.."+lastPage+"pageIndex"+pageIndex);
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            getNewsList(false, pageIndex, pageSize, "", String.valueOf(mChannelCode),mChannelTitle);
        }
    }


    /**
     * 本地要闻
     */
    public void getNewsList(boolean isRefresh, int pageNo, int pageSize, String key, String channelCode,String cityName) {
        // The request body uses the field mChannelTitle as cityName, plus current and size. The
        // key, channelCode and cityName parameters do not appear in the body.
        JSONObject jsonObject = new JSONObject();
        String divicesNumbr = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
        // The device number is sent only when no user is logged in.
        if (!Constants.loginSucess) {
            jsonObject.put("equipNO", divicesNumbr);
        }
        jsonObject.put("cityName", mChannelTitle);
        jsonObject.put("current", pageNo);
        jsonObject.put("size", pageSize);
        // Asynchronous call. Both outcomes show the content state and stop the refresh spinner, so
        // a failed refresh does not keep spinning.
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GETLOCALNEWS, jsonObject.toString(), new BeanCallBack<NewNewsMoreListBean>() {
            @Override
            public void onSuccess(NewNewsMoreListBean newsVideoListBean) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                setList(newsVideoListBean);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                // A failed load-more rolls pageIndex back so the next attempt asks for the same
                // page: for example, pageNo 3 fails, pageIndex returns to 2, and the retry
                // requests 3 again.
                if (!isRefresh) {
                    pageIndex = pageNo - 1;
                    mAdapter.loadMoreFail();
                }
                handleError(e);
            }
        }, NewNewsMoreListBean.class);
    }

    public void setList(NewNewsMoreListBean listBean) {
        // The server returns current and pages as strings. They are parsed before the try block,
        // so a non-numeric value reaches the callback instead of being logged below.
        List<NewNewsMoreListBean.DataBean.RecordsBean> records = listBean.getData().getRecords();
        List<NewNewsMoreListBean.DataBean.RecordsBean> listhd = new ArrayList<>();
        pageIndex = Integer.valueOf(listBean.getData().getCurrent());
        lastPage = Integer.valueOf(listBean.getData().getPages());
        try {
            if (records != null && records.size() > 0) {
                // Page 1 replaces the list instead of appending to it.
                // disableLoadMoreIfNotFullPage hides the load-more footer when the first page does
                // not fill the screen.
                if (pageIndex == 1) {
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    beanList.clear();
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }

                for (int i = 0; i < records.size(); i++) {
                    String content = records.get(i).getContent();
                    String frontCoverImage = records.get(i).getFrontCoverImage();
                    String isShowContentImg = records.get(i).getIsShowContentImg();

                    // For channels "0", "3", "4", "5", "7" and "8" the top flag is cleared to "0"
                    // on every record. Other channels keep the flag the server sent.
                    if ("3".equals(mChannelCode) || "4".equals(mChannelCode) ||
                            "5".equals(mChannelCode) || "7".equals(mChannelCode) || "8".equals(mChannelCode)) {
                        records.get(i).setTop("0");
                    } else if ("0".equals(mChannelCode)) {
                        records.get(i).setTop("0");
                    }

                    //无封面图，文章，视图，直播
                    if ("0".equalsIgnoreCase(records.get(i).getType()) || "3".equalsIgnoreCase(records.get(i).getType())) {
                        //没有封面图
                        if (TextUtils.isEmpty(frontCoverImage)) {
                            //文章
                            if (TextUtils.isEmpty(content)) {
                                //内容无图
                                if (!TextUtils.isEmpty(isShowContentImg)) {
                                    if ("0".equalsIgnoreCase(isShowContentImg)) {
                                        //无封面图，仅文字
                                        records.get(i).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                        //无封面图，左上图
                                        records.get(i).setItemType(10);

                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                        //无封面图，下方图
                                        records.get(i).setItemType(12);
                                    }

                                } else {
                                    //本地要闻无封面图首页布局
                                    records.get(i).setItemType(7);
                                }
                            } else {
                                //当前类型选择为无封面图，判断内容中是否有图
                                String[] chlidCont = content.split(",");
                                if (chlidCont.length == 1 || chlidCont.length == 2) {
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            //文字行：内容有图，文字
                                            records.get(i).setItemType(11);

                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            //文字行：内容有图，左上图
                                            records.get(i).setItemType(10);


                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            //文字行：内容有图，下方图
                                            records.get(i).setItemType(12);
                                        }

                                    } else {
                                        //文字行：无封面图，内容有图，首页布局
                                        records.get(i).setItemType(6);
                                    }


                                } else {
                                    //三图
                                    records.get(i).setItemType(2);
                                }

                            }


                        } else {
                            // A record with a cover image but no isShowContentImg gets type 8.
                            if (!TextUtils.isEmpty(isShowContentImg)) {
                                if ("0".equalsIgnoreCase(isShowContentImg)) {
                                    //文字行：内容有图，文字
                                    records.get(i).setItemType(11);

                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                    //文字行：内容有图，左上图
                                    records.get(i).setItemType(10);


                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                    //文字行：内容有图，下方图
                                    records.get(i).setItemType(12);
                                }

                            } else {
                                //帐篷图*
                                records.get(i).setItemType(8);
                            }

                        }
                    } else if ("1".equalsIgnoreCase(records.get(i).getType())) {
                        //有视图*
                        records.get(i).setItemType(1);

                    } else if ("2".equalsIgnoreCase(records.get(i).getType())) {
                        //3图样式，3张图片地址以逗号分隔
                        if (!TextUtils.isEmpty(records.get(i).getContent())) {
                            String content1 = records.get(i).getContent();
                            if (!TextUtils.isEmpty(content1)) {
                                String[] strs = content1.split(",");
                                if (strs.length == 1 || strs.length == 2) {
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
                            records.get(i).setItemType(6);
                        }

                    } else if ("4".equalsIgnoreCase(records.get(i).getType())) {
                        //直播*
                        records.get(i).setItemType(4);

                    } else if (!TextUtils.isEmpty(isShowContentImg)) {
                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                            //文字行：内容有图，文字
                            records.get(i).setItemType(11);

                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                            //文字行：内容有图，左上图
                            records.get(i).setItemType(10);


                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                            //文字行：内容有图，下方图
                            records.get(i).setItemType(12);
                        }

                    } else {
                        //大图*
                        records.get(i).setItemType(0);
                    }

                }

                // New records are appended after classification, so later pages add to the end of
                // the list.
                beanList.addAll(records);
                PLog.i("ze.zhang","beanlist.."+beanList.size());
                emptyView.setVisibility(View.GONE);
                tvHowtoPublish.setVisibility(View.GONE);
            } else {
                // An empty response clears the list on any page, not only page 1. For example, if
                // page 3 returns no records, the items from pages 1 and 2 disappear and the empty
                // view is shown.
                beanList.clear();
                //加载为空判断
                emptyView.setVisibility(View.VISIBLE);
                // The how-to-publish hint is hidden only outside channel "6". In channel "6" its
                // visibility stays as it was.
                if (!"6".equals(mChannelCode))
                    tvHowtoPublish.setVisibility(View.GONE);
            }

            //滚动列表中只留最后一个副标题那个Item
            if ("2".equals(mChannelCode) && listhd.size() > 0) {
                records.get(listhd.size() - 1).setLastTop(true);
            }

            // The same list instance is handed back to the adapter. Load-more is then marked
            // complete, and if this was the last page (for example current 5 of 5 pages) the
            // footer switches to its end state.
            mAdapter.setNewData(beanList);
            PLog.i("ze.zhang"," mAdapter beanlist.."+beanList.size());
            mRefreshLayout.finishLoadMore();
            mAdapter.loadMoreComplete();
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + Log.getStackTraceString(e));
        }
    }

    /**
     * Posts the user id to fetch the courts and passes the result to setAllParentCourt. A failure
     * is ignored, so the tabs stay as they were.
     */
    public void getAllParentcourt() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", ContextApplicationLike.getUserInfo(getContext()).user_id);
        HttpWorkUtils.getInstance().post(Constants.GET_ALL_PARENTCOURT, params, new BeanCallBack<GetParentCourtTypeBean>() {
            @Override
            public void onSuccess(GetParentCourtTypeBean getNewsListResultBean) {
                setAllParentCourt(getNewsListResultBean);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
            }
        }, GetParentCourtTypeBean.class);
    }

    /**
     * 获取全部法院的上级
     */
    public void setAllParentCourt(GetParentCourtTypeBean bean) {
        // Empty or missing data leaves both tab lists unchanged. The cast assumes the bean returns
        // an ArrayList and throws ClassCastException otherwise.
        if (bean.getData() != null && bean.getData().size() > 0) {
            tabCourtList.clear();
            courtBean = new ArrayList<>();
            courtBean = (ArrayList<GetParentCourtTypeBean.DataBean>) bean.getData();
            for (int i = 0; i < bean.getData().size(); i++) {
                GetCourtTypeBean.DataBean dataBean;
                // The first pass labels each tab with the court's getFyjc value and selects only
                // index 0.
                if (i == 0) {
                    dataBean = new GetCourtTypeBean.DataBean();
                    dataBean.setLabel(courtBean.get(i).getFyjc());
                    dataBean.setValue("");
                    dataBean.setSelect(true);
                    tabCourtList.add(dataBean);
                } else {
                    dataBean = new GetCourtTypeBean.DataBean();
                    dataBean.setLabel(courtBean.get(i).getFyjc());
                    dataBean.setSelect(false);
                    dataBean.setValue("");
                    tabCourtList.add(dataBean);

                }

            }
            PLog.i("ze.zhang", "getFayuanName..." + getFayuanName + getFayuanPosition);
            count = tabCourtList.size();
            // With no court chosen, the first court's id is used. Otherwise the tabs are rebuilt
            // so that only getFayuanPosition is selected: for example, with 3 courts and position
            // 1 the selection flags become false, true, false. A position of count or more throws
            // IndexOutOfBoundsException.
            if ("0".equalsIgnoreCase(fayuanId)) {
                //进入法院新闻未指定某个tab
                fayuanId = courtBean.get(0).getId();
            } else {
                fayuanId = courtBean.get(getFayuanPosition).getId();
                tabCourtList.clear();
                for (int i = 0; i < count; i++) {

                    GetCourtTypeBean.DataBean dataBean;
                    if (getFayuanPosition == i) {
                        dataBean = new GetCourtTypeBean.DataBean();
                        dataBean.setLabel(courtBean.get(i).getFyjc());
                        dataBean.setValue("");
                        dataBean.setSelect(true);
                        tabCourtList.add(dataBean);
                    } else {
                        dataBean = new GetCourtTypeBean.DataBean();
                        dataBean.setLabel(courtBean.get(i).getFyjc());
                        dataBean.setSelect(false);
                        dataBean.setValue("");
                        tabCourtList.add(dataBean);

                    }

                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in lazyLoad.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setContentView() {
        // Layout resource that holds rv_news, empty_view, tv_how_to_publish and refreshLayout.
        return R.layout.fragment_news_local_layout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transpond(EventNewsBean refreshListEvents) {
    }


}
