/*
 * Shows the user's followed courts in one list above a paged news feed that groups news under
 * court header rows. onCreateView picks the user id and calls lazyLoad, which binds views,
 * registers for EventBus and builds both adapters. onResume, a successful return from
 * SelectAttentionCourtActivity and an EventAttentionBean each ask the presenter for the court
 * rows. setRownumAttention fills the court list and then requests news page 1 through getNewsList,
 * whose response setList flattens into beanList. The fields pageIndex and lastPage are shared by
 * pull-to-refresh, load-more and setList, and together decide whether the feed is replaced or
 * appended to.
 */
package com.sylavex.topline.mvp.news.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.events.EventAttentionBean;
import com.sylavex.topline.fragments.BaseFragment;
import com.sylavex.topline.mvp.collection.NewsMoreActivity;
import com.sylavex.topline.mvp.collection.NewsMoreAttentonAdapter;
import com.sylavex.topline.mvp.collection.bean.NewNewsMoreAttentionListBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.mvp.news.activity.NewsCourtAttentionActivity;
import com.sylavex.topline.mvp.news.activity.SelectAttentionCourtActivity;
import com.sylavex.topline.mvp.news.adapter.AttentionNewsAdapter;
import com.sylavex.topline.mvp.news.attention.AttentionPresent;
import com.sylavex.topline.mvp.news.attention.AttentionView;
import com.sylavex.topline.mvp.news.bean.ExecuteAttentionListBean;
import com.sylavex.topline.mvp.news.bean.ExecuteAttentionRownumListBean;
import com.sylavex.topline.mvp.news.details.NewsDetailsActivity;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives presenter results through AttentionView and drives paging of rvNews through
 * RequestLoadMoreListener; only setRownumAttention among the view callbacks does any work.
 */
public class AttentionNewsFragment extends BaseFragment implements AttentionView, BaseQuickAdapter.RequestLoadMoreListener {
    private Unbinder unbinder;
    @BindView(R.id.recycle_attention)
    RecyclerView recycleAttention;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.add_attention)
    TextView addAttention;
    @BindView(R.id.add_attention_bottom)
    TextView addAttentionBottom;
    private Context mContext;

    /**
     * Court rows for recycleAttention; both click handlers of the court adapter index into this
     * list by position, so it must hold the same rows the adapter shows.
     */
    private List<ExecuteAttentionRownumListBean.DataBean> list;
    private NewsMoreAttentonAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Flattened feed backing mAdapter: for each court, one header row with itemType 13, followed
     * by that court's news items in server order.
     */
    private List<NewNewsMoreAttentionListBean.DataBean.RecordsBean.NewsListBean> beanList;

    AttentionPresent mvpPresent;
    AttentionNewsAdapter adapter;


    private String userId;
    long time = 0;
    private int pageIndexAttention = 1;
    private int pageSizeAttention = 3;
    private int lastPageAttention = 1;

    /**
     * pageIndex is the last news page requested or loaded, and lastPage is the page count reported
     * by the server; onLoadMoreRequested compares the two.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int lastPage = 1;
    @BindView(R.id.empty_view)
    TextView emptyView;

    /**
     * The bundle is empty, so the fragment reads no arguments.
     */
    public static AttentionNewsFragment newInstance() {
        Bundle bundle = new Bundle();
        AttentionNewsFragment fragment = new AttentionNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.activity_attention_news_layout, container, false);
        // A missing dlType reads as "", which never matches, so the user id then comes from the
        // news login bean.
        String dlType = SpUtils.getString("dlType", "");
        // The id comes from the execute user info only when the login flag is set and dlType is
        // "0", "1" or "2"; every other case falls back to the news login bean.
        if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType))) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
        }

        // Runs on each view creation, so binding, adapters and the presenter are in place before
        // onResume first uses mvpPresent.
        lazyLoad(contentView);


        return contentView;
    }


    /**
     * Binding must come before initadapter and initData because both use the bound RecyclerViews.
     * The isRegistered guard keeps a second lazyLoad from registering twice, which EventBus
     * rejects with an exception.
     */
    public void lazyLoad(View view) {
        mContext = getContext();
        unbinder = ButterKnife.bind(this, view);
        mvpPresent = new AttentionPresent(this);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initadapter();
        initData();
        pageIndexAttention = 1;
        pageIndex = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches the courts, and setRownumAttention then reloads news page 1, so
        // returning from a detail page rebuilds the whole feed.
        mvpPresent.getRownumNewsFocusForApp(userId);
    }

    private void initadapter() {
        list = new ArrayList<>();
        // The adapter starts over the same list object; setRownumAttention later hands it data
        // with setNewData.
        adapter = new AttentionNewsAdapter(R.layout.item_attention_news_layout, list);
        recycleAttention.setLayoutManager(new LinearLayoutManager(mContext));
        recycleAttention.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the rl_more_attention child is handled; taps on other child views fall
                    // through and are ignored.
                    case R.id.rl_more_attention:
                        Intent
                                intent = new Intent(mContext, NewsCourtAttentionActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, NewsMoreActivity.class);
                // Court name and id are read from list rather than from the adapter, relying on
                // the two holding the same rows.
                intent.putExtra("courtName", list.get(position).getCourtName());
                intent.putExtra("courtCode", list.get(position).getCourtId());
                startActivity(intent);
                // A court flagged "1" in hasNew is cleared to "0" one second after its page opens.
                if ("1".equals(list.get(position).getHasNew())) {
                    // The bean is captured now, so the delayed reset still touches the court that
                    // was tapped even if list is refilled within that second.
                    final ExecuteAttentionRownumListBean.DataBean clickedCourt = list.get(position);
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickedCourt.setHasNew("0");
                            adapter.notifyDataSetChanged();
                        }
                    }, 1000);
                }
            }
        });

    }


    /**
     * Both add buttons open court selection under request code 2000, which onActivityResult
     * matches to trigger a reload.
     */
    @OnClick({R.id.add_attention, R.id.add_attention_bottom})
    public void onViewClicked() {
        startActivityForResult(new Intent(mContext, SelectAttentionCourtActivity.class), 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in lazyLoad, so no further EventAttentionBean reaches this
        // fragment after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            // unbinder is null if onCreateView never ran, and any exception thrown while unbinding
            // is only printed.
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored. Clearing list first means the old courts are
        // gone even before the new response arrives.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            list.clear();
            pageIndexAttention = 1;
            mvpPresent.getRownumNewsFocusForApp(userId);
        }
    }

    @Override
    public void doDelNewsFocusForApp(int delete) {

    }

    @Override
    public void setAttention(ExecuteAttentionListBean execuetLoginBean) {

    }

    @Override
    public void setRownumAttention(ExecuteAttentionRownumListBean rownumAttentionListBean) {
        // A null response does nothing. Null data skips the refill but still runs the marking loop
        // and the news reload over the old rows.
        if (rownumAttentionListBean != null) {
            try {
                if (rownumAttentionListBean.getData() != null) {
                    list.clear();
                    // An empty court list shows the add button and leaves list empty; any
                    // non-empty list hides it.
                    if (rownumAttentionListBean.getData().size() == 0) {
                        addAttention.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    } else {
                        addAttention.setVisibility(View.GONE);
                    }
                    list.addAll(rownumAttentionListBean.getData());
                    adapter.setNewData(rownumAttentionListBean.getData());
                    adapter.notifyDataSetChanged();

                }
                // Only the element whose index is size − 1 is marked. For example, with three
                // courts, only the court at index 2 gets showMore true, and the adapter is pointed
                // back at list. With no courts the loop body never runs.
                for (ExecuteAttentionRownumListBean.DataBean dataBean : list) {
                    if (list.size() - 1 == list.indexOf(dataBean)) {
                        list.get(list.size() - 1).setShowMore(true);
                        adapter.setNewData(list);
                    }
                }
                // This requests the news page from 1, so setList clears beanList and rebuilds the
                // feed.
                pageIndex = 1;
                getNewsList(false, pageIndex, pageSize);
                PLog.e("list=====" + list.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void showDialog() {
    }

    @Override
    public void disDialog() {
    }

    @Override
    public void handleError(com.sylavex.topline.Base.Error e) {
    }


    @Override
    public void onLoadMoreRequested() {
        // Example: pageIndex 3 and lastPage 3 give loadMoreEnd(false), which shows the end view
        // with its tip text. pageIndex 1 and lastPage 3 advance to page 2 and request it.
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
            return;
        } else {
            pageIndex += 1;
            getNewsList(true, pageIndex, pageSize);
        }
    }

    private void initData() {
        beanList = new ArrayList<>();
        // mAdapter wraps beanList directly, so setList edits the rows the adapter shows.
        mAdapter = new NewsMoreAttentonAdapter(beanList);
        // Load-more is attached to rvNews; the library calls onLoadMoreRequested when that list
        // scrolls to its end.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvNews.setLayoutManager(manager);
        rvNews.setAdapter(mAdapter);
        CustomLoadMoreView moreView = new CustomLoadMoreView();
        // End tip shown once loadMoreEnd(false) marks that no pages remain.
        moreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(moreView);
        mAdapter.setEnableLoadMore(true);


        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes setList clear beanList before adding the response, so a
                // refresh replaces the feed instead of appending to it.
                pageIndex = 1;
                getNewsList(true, pageIndex, pageSize);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // A court header row carries no news id; its court title opens the court's page.
                if (beanList.get(position).getItemType() == 13) {
                    return;
                }
                try {  // 打开文章 阅读数+1
                    String vs = beanList.get(position).getReadCount();
                    // An empty or missing count counts as 0, so "" becomes 1 and "7" becomes 8. A
                    // non-numeric count throws, is caught below, and the detail page still opens.
                    int dz1 = Integer.valueOf(TextUtils.isEmpty(vs) ? "0" : vs) + 1;
                    final NewNewsMoreAttentionListBean.DataBean.RecordsBean.NewsListBean clickedBean = beanList.get(position);
                    // The count and read flag change half a second after the tap, by which time
                    // the detail activity has already been started.
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickedBean.setReadCount(dz1 + "");
                            clickedBean.setIsRead("0");
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                // The detail page gets the news id plus a fixed title.
                intent.putExtra("newsId", beanList.get(position).getId());
                intent.putExtra("title", "关注");
                startActivity(intent);
            }
        });

    }

    /**
     * Turns one FOCUSNEWS page into feed rows: a header per court, then that court's news with an
     * itemType chosen from its type, content, cover image and image-display flag. getData() is
     * dereferenced unchecked, so it must be non-null.
     */
    public void setList(NewNewsMoreAttentionListBean execuetLoginBean) {

        List<NewNewsMoreAttentionListBean.DataBean.RecordsBean> list = execuetLoginBean.getData().getRecords();
        // Null or empty records leave beanList, lastPage and pageIndex as they were.
        if (list != null && list.size() > 0) {
            // pages arrives as a string; a non-numeric value throws here, outside the per-item
            // catch.
            lastPage = Integer.valueOf(execuetLoginBean.getData().getPages());
            // Page 1 replaces the feed; any later page is appended after the existing rows.
            if (pageIndex == 1) {
                beanList.clear();
                mAdapter.disableLoadMoreIfNotFullPage(rvNews);
            }
            for (int i = 0; i < list.size(); i++) {
                // Header row for the court: itemType 13, court name and court id, with no news id.
                NewNewsMoreAttentionListBean.DataBean.RecordsBean.NewsListBean newsListBean = new NewNewsMoreAttentionListBean.DataBean.RecordsBean.NewsListBean();
                newsListBean.setItemType(13);
                newsListBean.setNameCourt(list.get(i).getCourtName());
                newsListBean.setFocusId(list.get(i).getCourtId());
                beanList.add(newsListBean);
                // The null check sits in the loop condition, so a court with no news list gets
                // only its header.
                for (int j = 0; list.get(i).getNewsList() != null && j < list.get(i).getNewsList().size(); j++) {
                    try {
                        if (list.get(i).getNewsList() != null && list.get(i).getNewsList().size() > 0) {
                            String content = list.get(i).getNewsList().get(j).getContent();
                            String frontCoverImage = list.get(i).getNewsList().get(j).getFrontCoverImage();
                            String showImages = list.get(i).getNewsList().get(j).getIsShowContentImg();
                            // Types other than "0" and "3" are typed by their own value: "1" gives
                            // 1, "2" is decided by its content, "4" gives 4, and any other value
                            // follows the image flag, or gets 0 when that flag is empty.
                            if (!"0".equalsIgnoreCase(list.get(i).getNewsList().get(j).getType()) && !"3".equalsIgnoreCase(list.get(i).getNewsList().get(j).getType())) {
                                if ("1".equalsIgnoreCase(list.get(i).getNewsList().get(j).getType())) {
                                    list.get(i).getNewsList().get(j).setItemType(1);

                                } else if ("2".equalsIgnoreCase(list.get(i).getNewsList().get(j).getType())) {
                                    if (!TextUtils.isEmpty(list.get(i).getNewsList().get(j).getContent())) {
                                        String contentUrlNews = list.get(i).getNewsList().get(j).getContent();
                                        if (!TextUtils.isEmpty(contentUrlNews)) {
                                            // Content is split on commas, and String.split drops
                                            // trailing empty parts. For example, "x,y" gives 2
                                            // parts and "x," gives 1, so both go to the image flag
                                            // or 6; "x,y,z" gives 3 parts and itemType 2.
                                            String[] aitcle = contentUrlNews.split(",");
                                            if (aitcle.length == 1 || aitcle.length == 2) {
                                                if (!TextUtils.isEmpty(showImages)) {
                                                    // Image flags "0", "1" and "2" map to 11, 10 and 12.
                                                    // Any other non-empty flag leaves itemType as it
                                                    // already was.
                                                    if ("0".equalsIgnoreCase(showImages)) {// 不显示大图 只显示文字
                                                        list.get(i).getNewsList().get(j).setItemType(11);
                                                    } else if ("1".equalsIgnoreCase(showImages)) {// 显示大图 上文字 下图片
                                                        list.get(i).getNewsList().get(j).setItemType(10);
                                                    } else if ("2".equalsIgnoreCase(showImages)) {// 显示小图 左侧文字 右侧图片
                                                        list.get(i).getNewsList().get(j).setItemType(12);
                                                    }
                                                } else {
                                                    list.get(i).getNewsList().get(j).setItemType(6);
                                                }
                                            } else {
                                                list.get(i).getNewsList().get(j).setItemType(2);
                                            }
                                        }
                                    } else {// 纯文本
                                        list.get(i).getNewsList().get(j).setItemType(6);
                                    }


                                } else if ("4".equalsIgnoreCase(list.get(i).getNewsList().get(j).getType())) {
                                    list.get(i).getNewsList().get(j).setItemType(4);
                                } else {
                                    if (!TextUtils.isEmpty(showImages)) {
                                        if ("0".equalsIgnoreCase(showImages)) {// 不显示大图 只显示文字
                                            list.get(i).getNewsList().get(j).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(showImages)) {// 显示大图 上文字 下图片
                                            list.get(i).getNewsList().get(j).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(showImages)) {// 显示小图 左侧文字 右侧图片
                                            list.get(i).getNewsList().get(j).setItemType(12);
                                        }
                                    } else {
                                        list.get(i).getNewsList().get(j).setItemType(0);
                                    }
                                }
                            } else if (TextUtils.isEmpty(frontCoverImage)) {
                                if (TextUtils.isEmpty(content)) {
                                    if (!TextUtils.isEmpty(showImages)) {
                                        if ("0".equalsIgnoreCase(showImages)) {// 不显示大图 只显示文字
                                            list.get(i).getNewsList().get(j).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(showImages)) {// 显示大图 上文字 下图片
                                            list.get(i).getNewsList().get(j).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(showImages)) {// 显示小图 左侧文字 右侧图片
                                            list.get(i).getNewsList().get(j).setItemType(12);
                                        }
                                    } else {
                                        // No cover, no content and no image flag gives itemType 7.
                                        list.get(i).getNewsList().get(j).setItemType(7);
                                    }
                                } else {
                                    // Same comma-count rule as type "2": one or two parts follow
                                    // the image flag or fall back to 6, three or more give 2.
                                    String[] aitcle = content.split(",");
                                    if (aitcle.length == 1 || aitcle.length == 2) {
                                        if (!TextUtils.isEmpty(showImages)) {
                                            if ("0".equalsIgnoreCase(showImages)) {// 不显示大图 只显示文字
                                                list.get(i).getNewsList().get(j).setItemType(11);
                                            } else if ("1".equalsIgnoreCase(showImages)) {// 显示大图 上文字 下图片
                                                list.get(i).getNewsList().get(j).setItemType(10);
                                            } else if ("2".equalsIgnoreCase(showImages)) {// 显示小图 左侧文字 右侧图片
                                                list.get(i).getNewsList().get(j).setItemType(12);
                                            }
                                        } else {
                                            list.get(i).getNewsList().get(j).setItemType(6);
                                        }
                                    } else {
                                        list.get(i).getNewsList().get(j).setItemType(2);
                                    }
                                }

                            } else {
                                // A cover image is present, so the image flag decides the layout,
                                // and an empty flag gives 8.
                                if (!TextUtils.isEmpty(showImages)) {
                                    if ("0".equalsIgnoreCase(showImages)) {// 不显示大图 只显示文字
                                        list.get(i).getNewsList().get(j).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(showImages)) {// 显示大图 上文字 下图片
                                        list.get(i).getNewsList().get(j).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(showImages)) {// 显示小图 左侧文字 右侧图片
                                        list.get(i).getNewsList().get(j).setItemType(12);
                                    }
                                } else {
                                    list.get(i).getNewsList().get(j).setItemType(8);
                                }
                            }

                        } else {
                            beanList.clear();
                        }
                        // This runs once per news item, not once per page. The lastPage ==
                        // pageIndex check here sees lastPage already taken from this response.
                        mAdapter.setNewData(beanList);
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
                // Appending after the header keeps the order header, its news, next header. The
                // news beans themselves carry the itemType set above.
                if (list.get(i).getNewsList() != null) {
                    beanList.addAll(list.get(i).getNewsList());
                }
            }
            // Both counters follow the server's current and pages values, so the next load-more
            // check uses what the server reports, not what was requested.
            pageIndex = Integer.valueOf(execuetLoginBean.getData().getCurrent());
            lastPage = Integer.valueOf(execuetLoginBean.getData().getPages());
        }


    }

    /**
     * Builds the page request from current and size, adding the device number as equipNO only when
     * the user is not logged in.
     */
    public void getNewsList(boolean isAdd, int page, int pageSize) {
        showDialog();
        JSONObject show = new JSONObject();
        String divicesNumbr = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
        if (!Constants.loginSucess) {
            show.put("equipNO", divicesNumbr);
        }
        show.put("current", page);
        show.put("size", pageSize);
        // The response is parsed as NewNewsMoreAttentionListBean. Success stops the refresh header
        // before setList updates the feed.
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.FOCUSNEWS, show.toString(), new BeanCallBack<NewNewsMoreAttentionListBean>() {
            @Override
            public void onSuccess(NewNewsMoreAttentionListBean response) {
                disDialog();
                mRefreshLayout.finishRefresh();
                setList(response);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error message) {
                disDialog();
                mRefreshLayout.finishRefresh();
                // A failed later page rolls pageIndex back so the next load-more asks for the same
                // page again. For example, a failed page 3 sets pageIndex to 2, so the retry
                // requests 3. A failed page 1 leaves pageIndex alone.
                if (page > 1) {
                    pageIndex = page - 1;
                    mAdapter.loadMoreFail();
                }
                handleError(message);
            }
        }, NewNewsMoreAttentionListBean.class);
    }

    /**
     * Delivered on the main thread, so the court reload and the adapter updates that follow run
     * where views may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAttentionBean(EventAttentionBean bean) {
        mvpPresent.getRownumNewsFocusForApp(userId);
    }

}
