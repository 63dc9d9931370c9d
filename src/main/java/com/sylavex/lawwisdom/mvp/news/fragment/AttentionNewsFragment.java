/*
 * Shows two stacked lists for the signed-in user: the entries they follow, loaded through
 * AttentionPresent, and a paged news feed for those entries, fetched directly over HTTP. onResume
 * asks the presenter for the followed entries, and setRownumAttention fills the top list and then
 * reloads feed page 1 through getNewsList. setList flattens each returned group into one header
 * row followed by its news rows, and gives each row an item type. Pull-to-refresh, load-more and
 * the failure callback all move the shared pageIndex, which decides whether setList replaces or
 * appends. Any EventAttentionBean event, or a successful return from the court selection screen,
 * reloads both lists.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.events.EventAttentionBean;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.collection.NewsMoreActivity;
import com.sylavex.lawwisdom.mvp.collection.NewsMoreAttentonAdapter;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsMoreAttentionListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.activity.NewsCourtAttentionActivity;
import com.sylavex.lawwisdom.mvp.news.activity.SelectAttentionCourtActivity;
import com.sylavex.lawwisdom.mvp.news.adapter.AttentionNewsAdapter;
import com.sylavex.lawwisdom.mvp.news.attention.AttentionPresent;
import com.sylavex.lawwisdom.mvp.news.attention.AttentionView;
import com.sylavex.lawwisdom.mvp.news.bean.AttentionListBean;
import com.sylavex.lawwisdom.mvp.news.bean.AttentionRownumListBean;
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
 * Implements AttentionView so the presenter can call back setRownumAttention, and
 * RequestLoadMoreListener so the feed adapter can ask for the next page when the user scrolls to
 * the end.
 */
public class AttentionNewsFragment extends BaseFragment implements AttentionView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.add_attention)
    TextView addAttention;
    @BindView(R.id.add_attention_bottom)
    TextView addAttentionBottom;
    @BindView(R.id.recycle_attention)
    RecyclerView recycleAttention;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    private Unbinder unbinder;
    private Context mContext;
    AttentionPresent mvpPresent;
    long time = 0;
    AttentionNewsAdapter adapter;
    /**
     * Backs the top adapter, and the click listeners read it by position, so it must stay in step
     * with what the adapter shows.
     */
    private List<AttentionRownumListBean.DataBean> list;
    private String userId;
    private int pageIndexAttention = 1;
    private int pageSizeAttention = 3;
    private int lastPageAttention = 1;

    private SmartRefreshLayout mRefreshLayout;
    private NewsMoreAttentonAdapter mAdapter;
    /**
     * Feed page most recently requested, starting at 1; onLoadMoreRequested compares it with
     * lastPage, which setList copies from the server's getLast value.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int lastPage = 1;
    /**
     * One flat list that mixes header rows of item type 13, one per followed group, with the news
     * rows that follow each header.
     */
    private List<NewsMoreAttentionListBean.DataBean.ListBean.ListNewsBean> beanList;

    /**
     * Creates the fragment with an empty argument Bundle; none of its code reads any arguments.
     */
    public static AttentionNewsFragment newInstance() {
        Bundle args = new Bundle();
        AttentionNewsFragment fragment = new AttentionNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_attention_news_layout, container, false);
        // The user id comes from the execution user info only when login succeeded and the stored
        // dlType is "0", "1" or "2"; any other value, including the empty default, falls back to
        // the news login bean.
        String string = SpUtils.getString("dlType", "");
        if (Constants.loginSucess
                && ("1".equals(string) || "2".equals(string) || "0".equals(string))) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
        }
        // Called straight from onCreateView, so views are bound and both adapters exist before
        // onResume sends the first request.
        lazyLoad(root);
        return root;
    }

    public void lazyLoad(View rootView) {
        mContext = getContext();
        // Must run before initadapter and initData, which use the bound recycleAttention and
        // rvNews fields.
        unbinder = ButterKnife.bind(this, rootView);
        mvpPresent = new AttentionPresent(this);
        // The refresh layout is looked up by hand, not through a BindView field.
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        //初始化EventBus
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
        // Runs on every resume, so returning to this screen reloads the followed list and, through
        // setRownumAttention, feed page 1 as well.
        mvpPresent.getRownumNewsFocusForApp(userId);
    }

    private void initadapter() {
        list = new ArrayList<>();
        adapter = new AttentionNewsAdapter(R.layout.item_attention_news_layout, list);
        recycleAttention.setLayoutManager(new LinearLayoutManager(mContext));
        recycleAttention.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the more-attention child view reacts, and it opens the same screen whatever
                // the position.
                switch (view.getId()) {
                    case R.id.rl_more_attention:
                        Intent intent = new Intent(mContext, NewsCourtAttentionActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Passes the entry's name and focus id to the next screen under the keys courtName
                // and courtCode.
                Intent intent = new Intent(mContext, NewsMoreActivity.class);
                intent.putExtra("courtName", list.get(position).getName());
                intent.putExtra("courtCode", list.get(position).getFocusId());
                startActivity(intent);
                // An entry flagged isNew "1" is set to "0" one second later, so the flag clears
                // after the next screen has opened.
                if ("1".equals(list.get(position).getIsNew())) {
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            list.get(position).setIsNew("0");
                            adapter.notifyDataSetChanged();
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * Both add buttons start the selection screen with request code 2000, which onActivityResult
     * matches.
     */
    @OnClick({R.id.add_attention, R.id.add_attention_bottom})
    public void onViewClicked() {
        Intent intent = new Intent(mContext, SelectAttentionCourtActivity.class);
        startActivityForResult(intent, 2000);
    }

    @Override
    public void disDialog() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so events stop reaching a destroyed fragment, then releases the ButterKnife
        // bindings.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves both lists as they are.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            list.clear();
            pageIndexAttention = 1;
            mvpPresent.getRownumNewsFocusForApp(userId);
        }
    }

    @Override
    public void setAttention(AttentionListBean bean) {

    }

    @Override
    public void setRownumAttention(AttentionRownumListBean bean) {
        // A null bean changes nothing and sends no feed request. A bean with null data leaves the
        // list unchanged but still reloads the feed below.
        if (null != bean) {
            try {
                if (null != bean.getData()) {
                    list.clear();
                    // With no followed entries the add button is shown; otherwise it is hidden.
                    if (bean.getData().size() == 0) {
                        addAttention.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    } else {
                        addAttention.setVisibility(View.GONE);
                    }
                    list.addAll(bean.getData());
                    // The adapter is first given the response's own list. For a non-empty list,
                    // the loop below hands it the field list again, so the rows clicked by
                    // position come from the same list.
                    adapter.setNewData(bean.getData());
                    adapter.notifyDataSetChanged();
                }

                // The body acts only on the element whose indexOf equals the last index. With
                // three entries only the third gets showMore true. An empty list skips the loop.
                for (final AttentionRownumListBean.DataBean dataBean : list) {
                    if (list.size() - 1 == list.indexOf(dataBean)) {
                        AttentionRownumListBean.DataBean dataBean1 = list.get(list.size() - 1);
                        dataBean1.setShowMore(true);
                        adapter.setNewData(list);
                    }
                }
                // The news feed is requested from page 1, and setList replaces the feed only when
                // that index is 1. Every reload of the followed list therefore also reloads the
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
    public void doDelNewsFocusForApp(int bean) {

    }

    @Override
    public void handleError(com.sylavex.lawwisdom.Base.Error e) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Example with lastPage 3: from page 2 the index rises to 3 and page 3 is requested; the
        // next call finds 3 >= 3 and shows the end footer. Passing false keeps that footer
        // visible.
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            // Incremented before the request; onFail in getNewsList steps it back if the request
            // fails.
            pageIndex++;
            getNewsList(true, pageIndex, pageSize);
        }
    }

    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new NewsMoreAttentonAdapter(beanList);
        mAdapter.setOnLoadMoreListener(this, rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mAdapter);

        // Custom footer whose end tip appears once loadMoreEnd(false) runs.
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes setList clear beanList and rebuild the feed instead of
                // appending to it.
                pageIndex = 1;
                getNewsList(true, pageIndex, pageSize);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                try {
                    // An empty readCount counts as 0, so "5" becomes 6 and "" becomes 1. A
                    // non-numeric value throws, the catch skips only the counter update, and the
                    // details screen still opens.
                    String readCount = beanList.get(position).getReadCount();
                    final int finalReadCount = Integer.valueOf(TextUtils.isEmpty(readCount) ? "0" : readCount) + 1;
                    // After 500 ms the row's new count and isRead "0" are written back and the
                    // list redrawn.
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
                // Opens the details screen with the row's id and an empty title.
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("newsId", beanList.get(position).getId());
                intent.putExtra("title", "");
                startActivity(intent);
            }
        });
    }

    /**
     * Turns one page of grouped news into rows. Each group adds a header row of type 13 with its
     * name and focus id, followed by its news items. An item type is chosen for each news item
     * from its type, cover image, content and isShowContentImg. A null or empty group list leaves
     * beanList, lastPage and the adapter as they were.
     */
    public void setList(NewsMoreAttentionListBean bean) {
        List<NewsMoreAttentionListBean.DataBean.ListBean> list = bean.getData().getList();
        if (null != list && list.size() > 0) {
            lastPage = bean.getData().getLast();
            // 如果不是第一页  不清除
            if (pageIndex == 1) {
                // Only page 1 drops the old rows; later pages are appended below them.
                beanList.clear();
                mAdapter.disableLoadMoreIfNotFullPage(rvNews);
            }
            for (int i = 0; i < list.size(); i++) {
                NewsMoreAttentionListBean.DataBean.ListBean.ListNewsBean listNewsBean = new NewsMoreAttentionListBean.DataBean.ListBean.ListNewsBean();
                listNewsBean.setItemType(13);
                listNewsBean.setNameCourt(list.get(i).getName());
                listNewsBean.setFocusId(list.get(i).getFocusId());
                beanList.add(listNewsBean);

                // The null check in the loop condition skips groups without listNews; those groups
                // still get their header row.
                for (int j = 0; null != list.get(i).getListNews() && j < list.get(i).getListNews().size(); j++) {
                    try {
                        if (null == list.get(i).getListNews() || list.get(i).getListNews().size() <= 0) {
                            beanList.clear();
                        } else {
                            String content = list.get(i).getListNews().get(j).getContent();//资讯正文内容
                            String frontCoverImage = list.get(i).getListNews().get(j).getFrontCoverImage();//网络图片url
                            String isShowContentImg = list.get(i).getListNews().get(j).getIsShowContentImg();//是否显示正文图片
                            // Types "0" and "3" choose by cover image first, then by content, then
                            // by isShowContentImg.
                            if ("0".equalsIgnoreCase(list.get(i).getListNews().get(j).getType())
                                    || "3".equalsIgnoreCase(list.get(i).getListNews().get(j).getType())) {
                                if (TextUtils.isEmpty(frontCoverImage)) {
                                    if (TextUtils.isEmpty(content)) {
                                        // Shared mapping used below as well: isShowContentImg "0"
                                        // gives 11, "1" gives 10, "2" gives 12, and any other
                                        // non-empty value leaves the item type as it was.
                                        if (!TextUtils.isEmpty(isShowContentImg)) {
                                            if ("0".equalsIgnoreCase(isShowContentImg)) {
                                                list.get(i).getListNews().get(j).setItemType(11);
                                            } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                                list.get(i).getListNews().get(j).setItemType(10);
                                            } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                                list.get(i).getListNews().get(j).setItemType(12);
                                            }

                                        } else {
                                            // No cover image, no content and no isShowContentImg
                                            // gives 7.
                                            list.get(i).getListNews().get(j).setItemType(7);
                                        }
                                    } else {
                                        // Content is split on commas, and Java drops trailing
                                        // empty pieces. "a,b,c" gives 3 pieces and type 2, while
                                        // "a,b,," gives 2 pieces and so goes through the
                                        // isShowContentImg mapping, or gets 6 if that is empty.
                                        String str[] = content.split(",");
                                        if (str.length == 1 || str.length == 2) {
                                            if (!TextUtils.isEmpty(isShowContentImg)) {
                                                if ("0".equalsIgnoreCase(isShowContentImg)) {
                                                    list.get(i).getListNews().get(j).setItemType(11);
                                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                                    list.get(i).getListNews().get(j).setItemType(10);
                                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                                    list.get(i).getListNews().get(j).setItemType(12);
                                                }
                                            } else {
                                                list.get(i).getListNews().get(j).setItemType(6);
                                            }
                                        } else {
                                            list.get(i).getListNews().get(j).setItemType(2);
                                        }
                                    }
                                } else {
                                    // With a cover image, content is not examined: the
                                    // isShowContentImg mapping applies, or 8 when it is empty.
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).getListNews().get(j).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).getListNews().get(j).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).getListNews().get(j).setItemType(12);
                                        }
                                    } else {
                                        list.get(i).getListNews().get(j).setItemType(8);
                                    }
                                }
                            } else if ("1".equalsIgnoreCase(list.get(i).getListNews().get(j).getType())) {
                                // Type "1" always gives item type 1, whatever the other fields
                                // hold.
                                list.get(i).getListNews().get(j).setItemType(1);
                            } else if ("2".equalsIgnoreCase(list.get(i).getListNews().get(j).getType())) {
                                // Type "2" uses the same comma rule as above when there is
                                // content, and 6 when content is empty.
                                if (!TextUtils.isEmpty(list.get(i).getListNews().get(j).getContent())) {
                                    String content2 = list.get(i).getListNews().get(j).getContent();//资讯正文内容
                                    if (!TextUtils.isEmpty(content2)) {
                                        String str[] = content2.split(",");
                                        if (str.length == 1 || str.length == 2) {
                                            if (!TextUtils.isEmpty(isShowContentImg)) {
                                                if ("0".equalsIgnoreCase(isShowContentImg)) {
                                                    list.get(i).getListNews().get(j).setItemType(11);
                                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                                    list.get(i).getListNews().get(j).setItemType(10);
                                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                                    list.get(i).getListNews().get(j).setItemType(12);
                                                }
                                            } else {
                                                list.get(i).getListNews().get(j).setItemType(6);
                                            }
                                        } else {
                                            list.get(i).getListNews().get(j).setItemType(2);
                                        }
                                    }
                                } else {
                                    list.get(i).getListNews().get(j).setItemType(6);
                                }
                            } else if ("4".equalsIgnoreCase(list.get(i).getListNews().get(j).getType())) {
                                // Type "4" always gives item type 4.
                                list.get(i).getListNews().get(j).setItemType(4);
                            } else {
                                // Any other type, including null, which equalsIgnoreCase never
                                // matches, uses the isShowContentImg mapping, or 0 when it is
                                // empty.
                                if (!TextUtils.isEmpty(isShowContentImg)) {
                                    if ("0".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).getListNews().get(j).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).getListNews().get(j).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).getListNews().get(j).setItemType(12);
                                    }
                                } else {
                                    list.get(i).getListNews().get(j).setItemType(0);
                                }
                            }
                        }
                        // Runs for each news item: hands beanList to the adapter and clears the
                        // refresh and load-more loading states.
                        mAdapter.setNewData(beanList);
                        mRefreshLayout.finishLoadMore();
                        mAdapter.loadMoreComplete();

                        // 如果是最后一页了  就设置loadmoreEnd
                        if (lastPage == pageIndex) {
                            mAdapter.loadMoreEnd(false);
                        }


                    } catch (Throwable e) {
                        e.printStackTrace();
                        PLog.e("manny", " getCorrelative e=" + Log.getStackTraceString(e));
                    }

                }

                // The group's news items are added after its header row, once all their item types
                // have been set.
                if (null != list.get(i).getListNews()) {
                    beanList.addAll(list.get(i).getListNews());
                }

            }
            // Stores the server's getLast again after all groups are processed.
            lastPage = bean.getData().getLast();
        }
    }

    /**
     * The pageIndex parameter hides the field, so the failure path writes the field through
     * AttentionNewsFragment.this. isRefresh is passed by every caller, but this method never reads
     * it. The request always sends isPublic "1" together with the current user id.
     */
    public void getNewsList(final boolean isRefresh, final int pageIndex, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("userId", userId);
        map.put("isPublic", "1");
        HttpWorkUtils.getInstance().post(Constants.GET_ROWNUM_COURTNEWS, map, new BeanCallBack<NewsMoreAttentionListBean>() {
            @Override
            public void onSuccess(NewsMoreAttentionListBean bean) {
                // Stops the pull header on both success and failure, whether or not a refresh was
                // in progress.
                mRefreshLayout.finishRefresh();
                setList(bean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                mRefreshLayout.finishRefresh();
                // Example: if loading page 3 fails, the field goes back to 2, so the next scroll
                // asks for page 3 again. A failure on page 1 leaves the index at 1 and the feed
                // unchanged.
                if (pageIndex > 1) {
                    AttentionNewsFragment.this.pageIndex = pageIndex - 1;
                    mAdapter.loadMoreFail();
                }
                // handleError has an empty body in this fragment, so no error message is shown.
                handleError(e);
            }
        }, NewsMoreAttentionListBean.class);
    }

    /**
     * Runs on the main thread, so it can touch the views; each event reloads the followed list
     * and, after that, the feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAttentionBean(EventAttentionBean eventAttentionBean) {
        mvpPresent.getRownumNewsFocusForApp(userId);
    }
}
