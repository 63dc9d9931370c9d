/*
 * Shows a paged, searchable news list for the court code passed in the launching intent, sortable
 * by time or read count in either direction. Every trigger (start, search, cleared search, sort
 * tap, BannerEvent) resets pageIndex to 1 and asks the presenter for a page, while load-more asks
 * for pageIndex + 1. The presenter answers through setNewList, which adopts the server's current
 * page and page count, maps each record to an adapter item type and appends it to beanList, the
 * list the adapter shows. Item clicks bump the row's read count and open the details screen.
 */
package com.sylavex.topline.mvp.collection;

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
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.events.BannerEvent;
import com.sylavex.topline.mvp.collection.bean.NewNewsMoreListBean;
import com.sylavex.topline.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.mvp.news.details.NewsDetailsActivity;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the presenter's view and as the adapter's load-more listener; every request reads
 * its paging, keyword, court and sort values from the fields below.
 */
public class NewsMoreActivity extends MvpActivity<NewsMorePresent> implements NewsMoreView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.topview)
    TopViewLayout topview;
    private Unbinder bind;
    @BindView(R.id.rv_news_more)
    RecyclerView rvnewsMore;
    private Context mContext;
    private NewNewsMoreAdapter mAdapter;
    /**
     * The one list the adapter was built on; setNewList changes it in place and hands it back
     * through setNewData.
     */
    private List<NewNewsMoreListBean.DataBean.RecordsBean> beanList;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.searchView)
    SearchView searchView;
    /**
     * Holds the last page the server confirmed, not the one in flight; load-more asks for one past
     * it.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Comes from the server's page count; load-more stops once pageIndex reaches it.
     */
    int lastPage = 1;//总页数
    private String keyWord;
    @BindView(R.id.tv_time_order)
    TextView tvTimeOrder;
    @BindView(R.id.tv_read_order)
    TextView tvReadOrder;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.rl_read)
    RelativeLayout rlRead;
    private String sortOrder = "2";//排序方式 1 生序，2降序
    private String sortType = "1";//排序类型，1 时间，2阅读量
    /**
     * Each column keeps its own last direction, so switching from one column to the other and back
     * resumes that column's toggle.
     */
    private boolean isTime = false;//时间排序正序？
    private boolean isRead = false;//阅读排序正序？
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.iv_read)
    ImageView ivRead;
    private String userId;
    /**
     * Stays empty when no courtCode extra is given and is sent unchanged with every request.
     */
    private String courtCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_more_layout);
        // Binding must come before initAdapter, which uses searchView and rvnewsMore, and the
        // adapter must exist before the first request, because setNewList writes to it.
        bind = ButterKnife.bind(this);
        // Matched by the unregister in onDestroy.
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
        String dlType = SpUtils.getString("dlType", "");

        // A dlType of "1" or "2" takes the id from the stored user info; any other value,
        // including the empty default, takes it from the news login bean.
        if ("1".equalsIgnoreCase(dlType) || "2".equalsIgnoreCase(dlType)) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(this).getData().getId();
        }
        // The starting state is sortType "1" with sortOrder "2", so the time icon shows the same
        // drawable the time column uses for order "2".
        ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.below_sort));
        mvpPresenter.getNewList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // beanList is created in initAdapter during onCreate, so it is never null here.
        PLog.i("ze.zhang", "pageIndex::" + pageIndex + "...size.." + beanList.size());
    }

    @Override
    protected NewsMorePresent createPresenter() {
        return new NewsMorePresent(this);
    }

    private void initAdapter() {
        searchView.setEditHintText("输入新闻标题搜索");
        beanList = new ArrayList<>();
        mAdapter = new NewNewsMoreAdapter(beanList);
        // Ties load-more to rvnewsMore, so onLoadMoreRequested runs when the list scrolls to the
        // footer.
        mAdapter.setOnLoadMoreListener(this, rvnewsMore);
        rvnewsMore.setLayoutManager(new LinearLayoutManager(mContext));
        rvnewsMore.setAdapter(mAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        // The end tip shows once loadMoreEnd is called.
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {

                try {
                    // An empty count counts as 0, so "" becomes 1 and "41" becomes 42; a
                    // non-numeric count throws, is caught below, and the detail screen still opens
                    // because navigation sits outside the try.
                    String readCount = beanList.get(position).getReadCount();
                    int finalReadCount = Integer.valueOf(TextUtils.isEmpty(readCount) ? "0" : readCount) + 1;
                    // The row's count and read flag change 500 ms later on the handler, on the
                    // item taken at click time.
                    final NewNewsMoreListBean.DataBean.RecordsBean clickedBean = beanList.get(position);
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickedBean.setReadCount("" + finalReadCount);
                            clickedBean.setIsRead("0");
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                intent.putExtra("newsId", beanList.get(position).getId());
                // The title is the launching courtName extra, null when it was not given.
                intent.putExtra("title", getIntent().getStringExtra("courtName"));
                startActivity(intent);
            }
        });

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
                keyWord = searchView.getEditText();
                // Restarting at page 1 makes setNewList clear the old rows before adding the
                // results.
                pageIndex = 1;
                mvpPresenter.getNewList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
            }
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only clearing the box reloads the full list; typing alone sends no request until
                // the search view is clicked.
                if (TextUtils.isEmpty(editable.toString())) {
                    keyWord = "";
                    pageIndex = 1;
                    mvpPresenter.getNewList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null)
            bind.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setList(NewsMoreListBean listBean) {
    }

    /**
     * Runs for every page response, first or later, so the page-1 check below is what separates
     * replacing from appending.
     */
    @Override
    public void setNewList(NewNewsMoreListBean listBean) {
        List<NewNewsMoreListBean.DataBean.RecordsBean> recordsBeans = listBean.getData().getRecords();

        // The page number follows what the server says it returned, not what was asked for.
        pageIndex = Integer.valueOf(listBean.getData().getCurrent());
        lastPage = Integer.valueOf(listBean.getData().getPages());
        try {
            if (recordsBeans != null && recordsBeans.size() > 0) {
                if (pageIndex == 1) {//防止第一页重复
                    beanList.clear();
                    PLog.i("ze.zhang", "pageIndex...." + pageIndex);
                    // Turns load-more off when the first page does not fill the screen.
                    mAdapter.disableLoadMoreIfNotFullPage(rvnewsMore);
                }
                for (int i = 0; i < recordsBeans.size(); i++) {
                    String content = recordsBeans.get(i).getContent();
                    String frontCoverImage = recordsBeans.get(i).getFrontCoverImage();

                    String isShowContentImg = recordsBeans.get(i).getIsShowContentImg();
                    recordsBeans.get(i).setTop("0");
                    if ("1".equals(recordsBeans.get(i).getTop())) {//置顶信息
                        recordsBeans.get(i).setItemType(5);
                    } else {
                        // The item type depends on type, then frontCoverImage, the comma-separated
                        // parts of content and isShowContentImg; wherever isShowContentImg is
                        // checked, "0", "1" and "2" give 11, 10 and 12, and any other non-empty
                        // value leaves the item type unchanged. Example: type "0", no cover image,
                        // content "a,b", empty isShowContentImg gives two parts and so 6; content
                        // "a,b,c" gives 2.
                        if ("0".equalsIgnoreCase(recordsBeans.get(i).getType()) || "3".equalsIgnoreCase(recordsBeans.get(i).getType())) {//图集

                            if (!TextUtils.isEmpty(frontCoverImage)) {//图集信息-大图
                                PLog.i("ze.zhang", "isShowContentImg8" + isShowContentImg + "frontCoverImage." + frontCoverImage);
                                if (!TextUtils.isEmpty(isShowContentImg)) {
                                    if ("0".equalsIgnoreCase(isShowContentImg)) {//不关联内容图集
                                        recordsBeans.get(i).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {//关联内容图集-封面图+标题
                                        recordsBeans.get(i).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {//关联内容图集-内容图+标题
                                        recordsBeans.get(i).setItemType(12);
                                    }
                                } else {
                                    recordsBeans.get(i).setItemType(8);
                                }

                            } else {
                                if (TextUtils.isEmpty(content)) {//无图集信息
                                    PLog.i("ze.zhang", "isShowContentImg" + isShowContentImg + "frontCoverImage." + frontCoverImage);
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {//不关联内容图集
                                            recordsBeans.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {//关联内容图集-封面图+标题
                                            recordsBeans.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {//关联内容图集-内容图+标题
                                            recordsBeans.get(i).setItemType(12);
                                        }
                                    } else {
                                        recordsBeans.get(i).setItemType(7);
                                    }
                                } else {
                                    // String.split drops trailing empty parts, so "a," counts as
                                    // one part while "a,,b" counts as three.
                                    String[] split = content.split(",");
                                    if (split.length == 1 || split.length == 2) {//图集信息-小图
                                        PLog.i("ze.zhang", "isShowContentImg6" + isShowContentImg + "frontCoverImage." + frontCoverImage);
                                        if (!TextUtils.isEmpty(isShowContentImg)) {
                                            if ("0".equalsIgnoreCase(isShowContentImg)) {//不关联内容图集
                                                recordsBeans.get(i).setItemType(11);
                                            } else if ("1".equalsIgnoreCase(isShowContentImg)) {//关联内容图集-封面图+标题
                                                recordsBeans.get(i).setItemType(10);
                                            } else if ("2".equalsIgnoreCase(isShowContentImg)) {//关联内容图集-内容图+标题
                                                recordsBeans.get(i).setItemType(12);
                                            }
                                        } else {
                                            recordsBeans.get(i).setItemType(6);
                                        }
                                    } else {
                                        recordsBeans.get(i).setItemType(2);
                                    }
                                }
                            }
                        } else if ("1".equalsIgnoreCase(recordsBeans.get(i).getType())) {
                            // Type "1" maps to 1 whatever the images are.
                            recordsBeans.get(i).setItemType(1);
                        } else if ("2".equalsIgnoreCase(recordsBeans.get(i).getType())) {
                            // For type "2", empty content gives 6, one or two parts defer to
                            // isShowContentImg (else 6), and three or more give 2.
                            if (!TextUtils.isEmpty(content)) {
                                String[] split = content.split(",");
                                if (split.length == 1 || split.length == 2) {
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {//不关联内容图集
                                            recordsBeans.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {//关联内容图集-封面图+标题
                                            recordsBeans.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {//关联内容图集-内容图+标题
                                            recordsBeans.get(i).setItemType(12);
                                        }
                                    } else {
                                        recordsBeans.get(i).setItemType(6);
                                    }
                                } else {
                                    recordsBeans.get(i).setItemType(2);
                                }
                            } else {
                                recordsBeans.get(i).setItemType(6);
                            }
                        } else if ("4".equalsIgnoreCase(recordsBeans.get(i).getType())) {
                            recordsBeans.get(i).setItemType(4);
                        } else {
                            // Any other type, null included, ends here: isShowContentImg decides,
                            // else 0.
                            if (!TextUtils.isEmpty(isShowContentImg)) {
                                if ("0".equalsIgnoreCase(isShowContentImg)) {//不关联内容图集
                                    recordsBeans.get(i).setItemType(11);
                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {//关联内容图集-封面图+标题
                                    recordsBeans.get(i).setItemType(10);
                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {//关联内容图集-内容图+标题
                                    recordsBeans.get(i).setItemType(12);
                                }
                            } else {
                                recordsBeans.get(i).setItemType(0);
                            }
                        }
                    }

                }
                beanList.addAll(recordsBeans);
                emptyView.setVisibility(View.GONE);
            } else {
                // An empty result, whatever its page number, clears the whole list and shows the
                // empty view.
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
            }
            mAdapter.setNewData(beanList);
            // With false the footer stays visible and shows the end tip.
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }

        } catch (Throwable e) {
            // A failure in the mapping loop skips addAll and setNewData, so the adapter is not
            // updated for this page.
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + e.getMessage());
        }

    }

    @Override
    public void handleError(com.sylavex.topline.Base.Error e) {
        super.handleError(e);
        // A failed page leaves the footer ready to ask for it again.
        mAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: the server last returned page 2 of 3, so page 3 is requested; its response sets
        // pageIndex to 3, equal to lastPage, and setNewList ends load-more.
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            PLog.d("循环");
            mvpPresenter.getNewList(pageIndex + 1, pageSize, keyWord, courtCode, sortType, sortOrder);
        }
    }

    @OnClick({R.id.rl_time, R.id.rl_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_time:

                // Each tap flips the time direction: from the start state (isTime false) the first
                // tap switches to order "1", the next back to "2". The read icon goes back to the
                // default drawable, but isRead keeps its value.
                sortType = "1";
                ivRead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_sort));
                pageIndex = 1;
                if (isTime) {//时间倒叙
                    isTime = false;
                    ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.below_sort));
                    sortOrder = "2";
                    mvpPresenter.getNewList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
                } else {
                    isTime = true;
                    ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.top_sort));
                    sortOrder = "1";
                    mvpPresenter.getNewList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
                }

                break;
            case R.id.rl_read:
                //按阅读量排序
                sortType = "2";
                ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_sort));
                pageIndex = 1;
                if (isRead) {//阅读量倒序
                    isRead = false;
                    ivRead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.below_sort));
                    sortOrder = "2";
                    mvpPresenter.getNewList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
                } else {
                    isRead = true;
                    ivRead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.top_sort));
                    sortOrder = "1";
                    mvpPresenter.getNewList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
                }
                break;
        }
    }

    /**
     * Delivered on the main thread; it reloads page 1 with the current keyword, court and sort.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BannerEvent event) {
        PLog.d("manny", "刷新置顶状态");
        pageIndex = 1;
        mvpPresenter.getNewList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
    }
}
