/*
 * Shows a paged, pull-to-refresh list of news for one channel, whose code and title come from the
 * fragment arguments. On first lazy load it registers with EventBus, works out the user id, binds
 * views, sets up the adapter and fetches page 1. Pull-to-refresh fetches page 1 again, and the
 * adapter's load-more callback fetches the next page while pageIndex is below lastPage. Every
 * response goes through setList, which takes the current and last page numbers from the server,
 * gives each record a display item type and either replaces or appends to beanList, the list the
 * adapter shows. A separate pair of methods builds a court tab list with exactly one selected
 * entry from a server call.
 */
package com.sylavex.topline.mvp.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

/**
 * Implements the adapter's load-more listener, so the adapter calls onLoadMoreRequested when the
 * user scrolls to the footer.
 */
public class NewsListFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView rvNews;
    private NewNewsMoreAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private SmartRefreshLayout mRefreshLayoutCourt;
    private SmartRefreshLayout mRefreshLayoutCourtPage;
    private ImageView imageView;

    private RelativeLayout relativeLayout;

    private TextView emptyView, tvHowtoPublish;
    /**
     * Backing list handed to the adapter in initData; setList clears it or appends to it and then
     * passes it to setNewData.
     */
    private List<NewNewsMoreListBean.DataBean.RecordsBean> beanList;
    private List<NewsCourtNewsListBean.DataBean.ListBean.ListNewsBean> beanListCourt;
    /**
     * pageIndex is the 1-based page last requested or loaded, and lastPage is the server's page
     * count; onLoadMoreRequested compares the two, and setList overwrites both from each response.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;
    /**
     * Set by pull-to-refresh and cleared in setList when a non-empty first page arrives.
     */
    private boolean isRefresh;
    private boolean isRefreshCourt;
    private boolean isRefreshPage;
    private String mChannelCode, mChannelTitle;
    private RecyclerView rvNewsPage;
    private NewsCourtPageNewsAdapter mAdapterCourtPage;
    private List<NewsCourtPageNewsListBean.DataBean.ListBean> beanListCourtPage;
    /**
     * Filled by setAllParentCourt: courtBean holds the server's courts and tabCourtList holds one
     * tab per court.
     */
    ArrayList<GetCourtTypeBean.DataBean> tabCourtList = null;
    ArrayList<GetParentCourtTypeBean.DataBean> courtBean = null;
    private String userId = "";
    private String grade = "";
    /**
     * "0" means no court has been picked yet; setAllParentCourt then replaces it with the first
     * court's id.
     */
    private String fayuanId = "0";
    private String fayuanName = "本院";

    private NewsCourtNewsAdapter mAdapterCourt;
    private RecyclerView rcArea;
    private ImageView emptyViewCoutrPage;
    private ConstraintLayout cons_court_title;
    private String dlType;
    private String getFayuanName;
    /**
     * Index of the court to select in setAllParentCourt when fayuanId is no longer "0"; it must be
     * below the number of courts returned.
     */
    private int getFayuanPosition;
    private static long lastClickTime;
    private long curClickTime;

    @Override
    public int setContentView() {
        return R.layout.fragment_news_more_layout;
    }

    /**
     * Holds the tab count in setAllParentCourt, so the second tab pass loops over the same number
     * of courts.
     */
    private int count = 1;

    /**
     * Runs the first load: gets the user id, binds views, builds the adapter, reads the channel
     * arguments and requests page 1.
     */
    @Override
    public void lazyLoad() {
        // The check is needed because lazyLoad can run more than once, and EventBus throws if the
        // same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dlType = SpUtils.getString("dlType", "");
        // The user id comes from the execute user info only when logged in with dlType "0", "1" or
        // "2"; every other case reads it from the news login bean.
        if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType))) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
        }
        // Views must be bound before initData, which attaches the adapter and listeners to rvNews,
        // mRefreshLayout and imageView.
        rvNews = findViewById(R.id.rv_news);
        emptyView = findViewById(R.id.empty_view);
        tvHowtoPublish = findViewById(R.id.tv_how_to_publish);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        relativeLayout = findViewById(R.id.rl_weather);
        imageView = findViewById(R.id.iv_switch_address);
        rvNewsPage = findViewById(R.id.rv_news_login_court);

        // Resets to the first page so a repeated lazy load does not continue from an old page.
        pageIndex = 1;
        initData();
        tabCourtList = new ArrayList<>();
        courtBean = new ArrayList<>();
        // The arguments bundle must be present and should carry channelCode and channelTitle; a
        // missing bundle throws here.
        Bundle arguments = getArguments();
        mChannelCode = arguments.getString("channelCode");
        mChannelTitle = arguments.getString("channelTitle");
        PLog.d(mChannelCode + " ===" + mChannelTitle);
        // Only channel "6" shows the address bar. A non-empty title saved per user overrides the
        // argument title; for userId "42" the key is "switch_addresss42".
        if ("6".equals(mChannelCode)) {
            relativeLayout.setVisibility(View.VISIBLE);
            String title = SpUtils.getString("switch_addresss" + userId, "");
            PLog.d("SpUtils title=  " + title + " === userId=" + userId);
            if (!TextUtils.isEmpty(title)) {
                mChannelTitle = title;
            }

        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        // The first load passes showLoading true, so a failure here does not roll pageIndex back
        // or show the load-more failure footer.
        getNewsList(true, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Creates the list and adapter and wires up the footer, pull-to-refresh, item clicks and the
     * address button.
     */
    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new NewNewsMoreAdapter(beanList);
        // Passing rvNews binds the load-more trigger to this recycler view's scrolling.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mAdapter);

        // Custom footer whose end tip is shown once loadMoreEnd is called.
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1; setList then clears beanList because the response's
                // current page is 1.
                pageIndex = 1;
                isRefresh = true;
                getNewsList(true, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Bumps the read count locally: "7" becomes 8 and an empty count becomes 1. A
                // non-numeric count throws, is caught, and the detail screen still opens.
                try {
                    String readCount = beanList.get(position).getReadCount();
                    int intReadCount = Integer.valueOf(TextUtils.isEmpty(readCount) ? "0" : readCount);
                    intReadCount++;
                    int finalReadCount = intReadCount;
                    // The bean itself is captured rather than the position, so the delayed update
                    // changes that record even if the list is reordered. The update runs 500 ms
                    // later on the app handler, after startActivity below.
                    final NewNewsMoreListBean.DataBean.RecordsBean clickedBean = beanList.get(position);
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

                // The detail screen gets the clicked news id and the current channel title.
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("newsId", beanList.get(position).getId());
                intent.putExtra("title", mChannelTitle);
                startActivity(intent);
            }


        });
        // Opens the address switch screen; the title it saves is read back under the per-user key
        // in lazyLoad.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SwitchAddressActivity.class));
            }
        });

    }

    /**
     * Example: with pageIndex 2 and lastPage 3, page 3 is requested. With pageIndex 3, the end
     * footer is shown and nothing is fetched.
     */
    @Override
    public void onLoadMoreRequested() {
        PLog.i("dev.user", "lastPage.." + lastPage + "pageIndex" + pageIndex);
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            // The field is advanced before the request, and the load-more onFail path steps it
            // back by one.
            pageIndex++;
            getNewsList(false, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
        }
    }

    /**
     * Both branches send the same JSON body and handle results the same way; only the endpoint
     * differs, with tab "9" going to the court news endpoint. The pageIndex parameter shadows the
     * field, so writes to the field use NewsListFragment.this.
     */
    public void getNewsList(boolean showLoading, int pageIndex, int pageSize, String type, String catId, String mChannelTitle) {
        if ("9".equalsIgnoreCase(catId)) {
            JSONObject params = new JSONObject();
            String mac = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
            // The device number is sent as equipNO only when the user is not logged in.
            if (!Constants.loginSucess) {
                params.put("equipNO", mac);

            }

            params.put("tabId", catId);
            params.put("current", pageIndex);
            params.put("size", pageSize);

            HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GETCOURTNEWSLISTBYTAB, params.toString(), new BeanCallBack<NewNewsMoreListBean>() {
                @Override
                public void onSuccess(NewNewsMoreListBean bean) {
                    // On success the state view shows content, the refresh spinner stops, and
                    // setList merges the page.
                    mStateView.showContent();
                    mRefreshLayout.finishRefresh();
                    setList(bean);
                }

                @Override
                public void onFail(com.sylavex.topline.Base.Error error) {
                    mStateView.showContent();
                    mRefreshLayout.finishRefresh();
                    // showLoading is false only for load-more calls. For those, the field goes
                    // back to the page before the failed one (requesting 3 leaves it at 2) and the
                    // footer switches to its failure state.
                    if (!showLoading) {
                        NewsListFragment.this.pageIndex = pageIndex - 1;
                        mAdapter.loadMoreFail();
                    }
                    handleError(error);

                }
            }, NewNewsMoreListBean.class);
        } else {

            // Same request and callbacks as the tab "9" branch, sent to the general tab news
            // endpoint.
            JSONObject params = new JSONObject();

            String mac = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
            if (!Constants.loginSucess) {
                params.put("equipNO", mac);
            }
            params.put("tabId", catId);
            params.put("current", pageIndex);
            params.put("size", pageSize);

            HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GETTABNEWSLIST, params.toString(), new BeanCallBack<NewNewsMoreListBean>() {
                @Override
                public void onSuccess(NewNewsMoreListBean bean) {
                    mStateView.showContent();
                    mRefreshLayout.finishRefresh();
                    setList(bean);
                }

                @Override
                public void onFail(com.sylavex.topline.Base.Error error) {
                    mStateView.showContent();
                    mRefreshLayout.finishRefresh();
                    if (!showLoading) {
                        NewsListFragment.this.pageIndex = pageIndex - 1;
                        mAdapter.loadMoreFail();
                    }
                    handleError(error);

                }
            }, NewNewsMoreListBean.class);

        }


    }

    /**
     * Turns a server page into display items: takes paging numbers, gives each record an item
     * type, then replaces or extends beanList and updates the load-more footer.
     */
    public void setList(NewNewsMoreListBean bean) {
        List<NewNewsMoreListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
        List<String> top = new ArrayList<>();
        // current and pages are parsed outside the try block, so a missing data object or a
        // non-numeric value throws out of setList.
        pageIndex = Integer.valueOf(bean.getData().getCurrent());
        lastPage = Integer.valueOf(bean.getData().getPages());
        try {

            // A null or empty records list clears everything shown, whatever the page, and shows
            // emptyView. For channel "6" tvHowtoPublish is left as it is.
            if (records == null || records.size() <= 0) {
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
                if (!"6".equals(mChannelCode)) {
                    tvHowtoPublish.setVisibility(View.GONE);
                }

            } else {
                // A first page replaces the old items. disableLoadMoreIfNotFullPage turns
                // load-more off when that page does not fill the screen.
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

                    // For these channel codes the top flag is forced to "0", so no record is
                    // treated as pinned.
                    if ("3".equals(mChannelCode) || "4".equals(mChannelCode) ||
                            "5".equals(mChannelCode) || "7".equals(mChannelCode) || "8".equals(mChannelCode) || "0".equals(mChannelCode) || "21".equals(mChannelCode) || "31".equals(mChannelCode)) {
                        records.get(i).setTop("0");
                    }
                    // Pinned records (top "1") get type 5 and are counted in top; the rest are
                    // typed by their type field below.
                    if ("1".equals(records.get(i).getTop())) {
                        records.get(i).setItemType(5);
                        top.add(records.get(i).getTop());
                    } else {
                        // For type "0" or "3" with a cover image, isShowContentImg "0", "1" and
                        // "2" map to 11, 10 and 12, and an empty value gives 8. Any other
                        // non-empty value sets nothing, so the record keeps its earlier item type.
                        if ("0".equalsIgnoreCase(records.get(i).getType()) || "3".equalsIgnoreCase(records.get(i).getType())) {
                            if (!TextUtils.isEmpty(frontCoverImage)) {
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

                            } else {
                                // Without a cover image and without content, the same
                                // isShowContentImg mapping applies, and an empty value gives 7.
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

                                    // Content is split on commas. One or two parts use the
                                    // isShowContentImg mapping or fall back to 6, and three or
                                    // more give 2; for example "a.jpg,b.jpg,c.jpg" gives 2.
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
                            }

                        } else if ("1".equalsIgnoreCase(records.get(i).getType())) {
                            // Type "1" always maps to item type 1, whatever the image fields hold.
                            records.get(i).setItemType(1);

                        } else if ("2".equalsIgnoreCase(records.get(i).getType())) {
                            // Type "2" follows the same comma-count rule as above, and empty
                            // content gives 6.
                            if (!TextUtils.isEmpty(records.get(i).getContent())) {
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


                            } else {
                                records.get(i).setItemType(6);
                            }


                        } else if ("4".equalsIgnoreCase(records.get(i).getType())) {
                            // Type "4" maps to 4. Any other type uses the isShowContentImg
                            // mapping, or 0 when that value is empty.
                            records.get(i).setItemType(4);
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
                                records.get(i).setItemType(0);
                            }


                        }
                    }


                }

                // Records are appended only after typing, so the adapter never sees an untyped
                // record from this page.
                beanList.addAll(records);
                PLog.i("dev.user", "beanlist.." + beanList.size());

                emptyView.setVisibility(View.GONE);
                tvHowtoPublish.setVisibility(View.GONE);

            }
            // For channel "2" the record at index top.size()-1 of this page is flagged; with three
            // pinned records that is records.get(2).
            if ("2".equals(mChannelCode)) {
                if (top.size() > 0) {
                    records.get(top.size() - 1).setLastTop(true);
                }
            }


            // The same beanList instance goes back to the adapter, so the item click handler
            // indexes what is displayed.
            mAdapter.setNewData(beanList);

            PLog.i("dev.user", " mAdapter beanlist.." + beanList.size());
            // Closes any pending load-more first, then shows the end footer when the response's
            // current page equals the last page; a one-page result ends at once.
            mRefreshLayout.finishLoadMore();
            mAdapter.loadMoreComplete();
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            PLog.e("dev.tag", " getCorrelative e=" + Log.getStackTraceString(throwable));
        }

    }

    //获取全部 法院 含 本院
    public void getAllParentcourt() {
        // Posts the user id as form parameters. Failures are ignored, so the court tabs stay as
        // they were.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", ContextApplicationLike.getUserInfo(getContext()).user_id);
        HttpWorkUtils.getInstance().post(Constants.GET_ALL_PARENTCOURT, params, new BeanCallBack<GetParentCourtTypeBean>() {
            @Override
            public void onSuccess(GetParentCourtTypeBean bean) {
                setAllParentCourt(bean);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, GetParentCourtTypeBean.class);


    }

    /**
     * Builds tabCourtList with one tab per returned court, labelled by fyjc, with an empty value
     * and exactly one tab selected. A null or empty response changes nothing.
     */
    public void setAllParentCourt(GetParentCourtTypeBean bean) {
        if (bean.getData() != null && bean.getData().size() > 0) {
            tabCourtList.clear();
            courtBean = new ArrayList<>();
            // The cast requires the response list to be an ArrayList at runtime; otherwise it
            // throws ClassCastException.
            courtBean = (ArrayList<GetParentCourtTypeBean.DataBean>) bean.getData();
            for (int i = 0; i < bean.getData().size(); i++) {
                // The first pass selects index 0. It is kept only when no court was chosen before.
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
            PLog.i("dev.user", "getFayuanName..." + getFayuanName + getFayuanPosition);


            count = tabCourtList.size();
            // Example: with 4 courts and getFayuanPosition 2, fayuanId becomes
            // courtBean.get(2).getId() and the tabs are rebuilt with the third one selected.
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


    /**
     * Unregisters from EventBus to match the registration made in lazyLoad.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transpond(EventNewsBean bean) {


    }
}
