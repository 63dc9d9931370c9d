/*
 * Shows a paged, searchable and sortable list of news items for one court, fetched through a
 * presenter and drawn by a multi-type RecyclerView adapter. onCreate reads the court title and
 * code from the intent, resolves the user id, builds the adapter and requests page 1. Every later
 * request goes through getList with the shared pageIndex, pageSize, keyWord, courtCode, sortType
 * and sortOrder fields: search, clearing the search box, the two sort toggles, a BannerEvent and
 * load-more. The presenter answers through setList, which picks a layout type for each item and
 * then replaces or extends beanList. onLoadMoreRequested compares pageIndex with the lastPage from
 * the previous response to decide whether to fetch again or end the list.
 */
package com.sylavex.lawwisdom.mvp.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.events.BannerEvent;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsMoreActivity extends MvpActivity<NewsMorePresent> implements NewsMoreView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Page number of the data on screen. It is reset to 1 before any fresh query and overwritten
     * in setList by the server's page number, which is why load-more asks for pageIndex + 1.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Last page number reported by the most recent response. Once pageIndex reaches it, load-more
     * is ended instead of fetching.
     */
    int lastPage = 1;
    @BindView(R.id.rv_news_more)
    RecyclerView rvnewsMore;
    private NewsMoreAdapter mAdapter;
    /**
     * Backing list shared with mAdapter, both through the constructor and through setNewData. Item
     * clicks index into it by adapter position.
     */
    private List<NewsMoreListBean.DataBean.ListBean> beanList;
    private Unbinder bind;
    private Context mContext;
    @BindView(R.id.topview)
    TopViewLayout topview;
    /**
     * Stays null until the search view is used, so the first request from onCreate sends a null
     * keyword.
     */
    private String keyWord;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.searchView)
    SearchView searchView;

    @BindView(R.id.tv_time_order)
    TextView tvTimeOrder;
    @BindView(R.id.tv_read_order)
    TextView tvReadOrder;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.rl_read)
    RelativeLayout rlRead;
    private String sortOrder = "2";//1:升序 2:降序
    private String sortType = "1";//1:时间 2:热度

    /**
     * Stays the empty string when the intent has no courtCode extra, and is sent to the presenter
     * as is.
     */
    private String courtCode = "";
    private String userId;


    /**
     * True while the time sort is ascending. It starts false to match the default descending
     * sortOrder, so the first tap on rl_time switches to ascending.
     */
    private boolean isTime = false;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.iv_read)
    ImageView ivRead;
    /**
     * Tracks the read-count sort direction separately from isTime. Switching from time to read
     * sorting therefore resumes from this flag's own last state.
     */
    private boolean isRead = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_more_layout);
        // Binding must follow setContentView, because the binder searches the window's decor view
        // for the annotated views.
        bind = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initSystemBar(false, R.color.theme_news_color);
        mContext = this;
        if (getIntent().hasExtra("courtName")) {
            topview.setTitle(getIntent().getStringExtra("courtName"));
        }
        if (getIntent().hasExtra("courtCode")) {
            courtCode = getIntent().getStringExtra("courtCode");
        }
        topview.setFinishActivity(this);
        initAdapter();
        // A dlType of "1" or "2" takes the id from the execute-user info. Any other value,
        // including the "" default when nothing is stored, takes it from the news login bean.
        String dlType = SpUtils.getString("dlType", "");
        if ("1".equalsIgnoreCase(dlType) || "2".equalsIgnoreCase(dlType)) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(this).getData().getId();
        }
        // The below_sort icon marks the default order, time descending (sortType "1", sortOrder
        // "2").
        ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.below_sort));
        mvpPresenter.getList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // beanList is never null here, since initAdapter created it during onCreate.
        PLog.i("ze.zhang", "pageIndex::" + pageIndex + "...size.." + beanList.size());
    }

    @Override
    protected NewsMorePresent createPresenter() {
        return new NewsMorePresent(this);
    }

    /**
     * Must run before the first getList, because setList writes into beanList and mAdapter, and
     * the item-click and search listeners read the same fields.
     */
    private void initAdapter() {
        searchView.setEditHintText("输入新闻标题搜索");
        beanList = new ArrayList<>();
        mAdapter = new NewsMoreAdapter(beanList);
        // The adapter calls onLoadMoreRequested when the user scrolls to the end of rvnewsMore
        // while load-more is enabled.
        mAdapter.setOnLoadMoreListener(this, rvnewsMore);
        rvnewsMore.setLayoutManager(new LinearLayoutManager(mContext));
        rvnewsMore.setAdapter(mAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    String readCount = beanList.get(position).getReadCount();
                    // For example, a readCount of "7" gives 8, and an empty or null count is
                    // treated as "0" and gives 1. A non-numeric count throws, which the catch
                    // below absorbs; the local update is then skipped, but the details screen
                    // still opens.
                    int finalReadCount = Integer.valueOf(TextUtils.isEmpty(readCount) ? "0" : readCount) + 1;
                    // The row is updated 500 ms later, after the details screen has been started.
                    // It sets the incremented count and an isRead value of "0" on the item at that
                    // position, then redraws the list.
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            beanList.get(position).setReadCount("" + finalReadCount);
                            beanList.get(position).setIsRead("0");
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                intent.putExtra("newsId", beanList.get(position).getId());
                // Passes the court name as the details title; this is null when the intent carried
                // no courtName.
                intent.putExtra("title", getIntent().getStringExtra("courtName"));
                startActivity(intent);
            }
        });

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
                // A tap takes the current text as the keyword and restarts from page 1, so setList
                // replaces the list rather than appending to it.
                keyWord = searchView.getEditText();
                pageIndex = 1;
                mvpPresenter.getList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);

            }
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing alone never queries. Only emptying the box refetches page 1 with an empty
                // keyword, bringing back the unfiltered list under the current sort.
                if (TextUtils.isEmpty(s.toString())) {
                    keyWord = "";
                    pageIndex = 1;
                    mvpPresenter.getList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is null only if onCreate failed before ButterKnife.bind. The binder throws if it is
        // unbound twice.
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setList(NewsMoreListBean bean) {
        List<NewsMoreListBean.DataBean.ListBean> list = bean.getData().getList();
        // pageIndex follows the server's page number, so each load-more response advances it.
        // lastPage is refreshed on every response.
        pageIndex = bean.getData().getPageIndex();
        lastPage = bean.getData().getLast();
        try {


            if (list != null && list.size() > 0) {

                // Page 1 means a new query such as a search, a sort change or an event refresh.
                // Existing rows are cleared so the results replace the old ones instead of being
                // appended.
                if (pageIndex == 1) {
                    beanList.clear();
                    PLog.i("ze.zhang", "pageIndex...." + pageIndex);
                    mAdapter.disableLoadMoreIfNotFullPage(rvnewsMore);
                }

                for (int i = 0; i < list.size(); i++) {
                    String content = list.get(i).getContent();
                    String frontCoverImage = list.get(i).getFrontCoverImage();//封面图
                    String isShowContentImg = list.get(i).getIsShowContentImg();//是否显示图片（0都不显示  1全部显示 2后台设置的不显示）
                    list.get(i).setTop("0");
                    if ("1".equals(list.get(i).getTop())) {//置顶
                        list.get(i).setItemType(5);
                    } else {
                        // Type "0" or "3" uses a decision tree. With no cover image and no
                        // content, the item gets 10, 11 or 12 from the image flag, or 7 when the
                        // flag is empty. With content but no cover, it counts comma-separated
                        // entries. With a cover, it gets the flag mapping or 8.
                        if ("0".equalsIgnoreCase(list.get(i).getType()) || "3".equalsIgnoreCase(list.get(i).getType())) {//正常新闻
                            if (TextUtils.isEmpty(frontCoverImage)) {//无封面图 有3种
                                if (TextUtils.isEmpty(content)) {
                                    PLog.i("ze.zhang", "isShowContentImg" + isShowContentImg + "frontCoverImage." + frontCoverImage);
                                    //纯文字布局
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        //0都不显示 1全部显示 2不显示
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {//无图布局
                                            list.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {//全部显示
                                            list.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(12);
                                        }
                                    } else {
                                        list.get(i).setItemType(7);
                                    }
                                } else {
                                    //尝试从正文取
                                    String[] split = content.split(",");
                                    // split drops trailing empty strings. For example, "a.jpg"
                                    // gives 1 entry and "a.jpg,b.jpg," gives 2; both take the
                                    // single-image path. "a.jpg,b.jpg,c.jpg" gives 3 and becomes
                                    // type 2 whatever the flag says.
                                    if (split.length == 1 || split.length == 2) {//单图显示
                                        PLog.i("ze.zhang", "isShowContentImg6" + isShowContentImg + "frontCoverImage." + frontCoverImage);
                                        //单图
                                        if (!TextUtils.isEmpty(isShowContentImg)) {
                                            //0都不显示 1全部显示 2不显示
                                            if ("0".equalsIgnoreCase(isShowContentImg)) {//无图布局
                                                list.get(i).setItemType(11);
                                            } else if ("1".equalsIgnoreCase(isShowContentImg)) {//全部显示
                                                list.get(i).setItemType(10);
                                            } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                                list.get(i).setItemType(12);
                                            }
                                        } else {
                                            list.get(i).setItemType(6);
                                        }


                                    } else {
                                        //多图
                                        list.get(i).setItemType(2);
                                    }

                                }

                            } else {
                                PLog.i("ze.zhang", "isShowContentImg8" + isShowContentImg + "frontCoverImage." + frontCoverImage);
                                //单图布局
                                if (!TextUtils.isEmpty(isShowContentImg)) {
                                    //0都不显示 1全部显示 2不显示
                                    if ("0".equalsIgnoreCase(isShowContentImg)) {//无图布局
                                        list.get(i).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {//全部显示
                                        list.get(i).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).setItemType(12);
                                    }
                                } else {
                                    list.get(i).setItemType(8);
                                }

                            }

                        } else if ("1".equalsIgnoreCase(list.get(i).getType())) {//纯文字
                            list.get(i).setItemType(1);
                        } else if ("2".equalsIgnoreCase(list.get(i).getType())) {//多图
                            //判断图片个数
                            String content1 = "";
                            if (!TextUtils.isEmpty(list.get(i).getContent())) {
                                content1 = list.get(i).getContent();
                            }
                            if (!TextUtils.isEmpty(content1)) {
                                String[] split = content1.split(",");
                                if (split.length == 1 || split.length == 2) {//单图显示
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        //0都不显示 1全部显示 2不显示
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {//无图布局
                                            list.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {//全部显示
                                            list.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(12);
                                        }
                                    } else {
                                        list.get(i).setItemType(6);
                                    }


                                } else {
                                    list.get(i).setItemType(2);//多图显示
                                }

                            } else {
                                list.get(i).setItemType(6);

                            }

                        } else if ("4".equalsIgnoreCase(list.get(i).getType())) {//专题新闻
                            list.get(i).setItemType(4);
                        } else {
                            if (!TextUtils.isEmpty(isShowContentImg)) {
                                //0都不显示 1全部显示 2不显示
                                if ("0".equalsIgnoreCase(isShowContentImg)) {//无图布局
                                    list.get(i).setItemType(11);
                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {//全部显示
                                    list.get(i).setItemType(10);
                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(12);
                                }
                            } else {
                                list.get(i).setItemType(0);
                            }
                        }
                    }
                }
                // Because page 1 was cleared above, the first page replaces the rows and later
                // pages append to them.
                beanList.addAll(list);
                emptyView.setVisibility(View.GONE);

            } else {
                // An empty or null list clears all rows and shows the empty view, whichever page
                // was requested.
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
            }
            // Passing the same list instance that the adapter already holds makes it refresh from
            // the updated contents.
            mAdapter.setNewData(beanList);
            mAdapter.loadMoreComplete();
            // Once the last page is reached, loadMoreEnd(false) shows the footer's end tip instead
            // of a loading row.
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }


        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + e.getMessage());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with pageIndex 2 and lastPage 5, page 3 is requested; with pageIndex 5, the
        // list is ended. pageIndex is not advanced here, only when setList receives the response.
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            mvpPresenter.getList(pageIndex + 1, pageSize, keyWord, courtCode, sortType, sortOrder);
        }
    }

    @OnClick({R.id.rl_time, R.id.rl_read})
    public void onViewClicked(View view) {
        // Each tap resets the other column's icon to default and restarts from page 1. Tapping the
        // same column repeatedly alternates between ascending ("1", top_sort) and descending ("2",
        // below_sort), using that column's own flag.
        switch (view.getId()) {
            case R.id.rl_time:
                sortType = "1";
                ivRead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_sort));
                pageIndex = 1;
                if (isTime) {//从升序变成降序
                    isTime = false;
                    ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.below_sort));
                    sortOrder = "2";
                    mvpPresenter.getList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
                } else {//变成升序
                    isTime = true;
                    ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.top_sort));
                    sortOrder = "1";
                    mvpPresenter.getList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
                }
                break;
            case R.id.rl_read:
                sortType = "2";
                ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_sort));
                pageIndex = 1;
                if (isRead) {//从升序变成降序
                    isRead = false;
                    ivRead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.below_sort));
                    sortOrder = "2";
                    mvpPresenter.getList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
                } else {//变成升序
                    isRead = true;
                    ivRead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.top_sort));
                    sortOrder = "1";
                    mvpPresenter.getList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
                }
                break;
        }
    }


    /**
     * Runs on the main thread and reloads page 1 with the current keyword, court and sort
     * settings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BannerEvent event) {
        PLog.d("manny", "刷新置顶状态");
        pageIndex = 1;
        mvpPresenter.getList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);

    }


}
