/*
 * Shows a paged, searchable and sortable list of news for one court and news tab, fetched by
 * posting to GET_PAGE_COURT_TAB_NEWS, and opens the detail screen for a tapped item. onCreate
 * reads the court, tab and title from intent extras. Every reload then goes through
 * getPageCourtNews, whose success callback hands the reply to setPageCourtNewsList, which gives
 * each item a view type and merges it into beanListCourtPage. Search text, the two sort buttons,
 * the second-level tab row (built only for tabs 4, 8 and 10) and BannerEvent broadcasts each
 * change shared fields such as keyword, sortType, sortOrder or newsTabTwo before asking again for
 * page 1. Adapter load-more calls ask for the page after pageIndexCourtpage until it reaches
 * lastCourtPage.
 */
package com.sylavex.topline.mvp.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.events.BannerEvent;
import com.sylavex.topline.mvp.collection.bean.GetDictByTypeBean;
import com.sylavex.topline.mvp.collection.bean.NewNewsMoreListBean;
import com.sylavex.topline.mvp.collection.bean.NewsCourtNewsListBean;
import com.sylavex.topline.mvp.collection.bean.NewsCourtPageNewsListBean;
import com.sylavex.topline.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.mvp.news.adapter.TabSecondAdapter;
import com.sylavex.topline.mvp.news.details.NewsDetailsActivity;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the NewsMoreView for its presenter and as the load-more listener of the court-page
 * adapter. The list shown in rvnewsMore is mAdapterCourtPage, while the setList callback writes to
 * beanList and mAdapter.
 */
public class NewsMorePageActivity extends MvpActivity<NewsMorePresent> implements NewsMoreView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_news_more)
    RecyclerView rvnewsMore;
    @BindView(R.id.tv_time_order)
    TextView tvTimeOrder;//按时间排序
    @BindView(R.id.tv_read_order)
    TextView tvReadOrder;//按阅读量排序
    @BindView(R.id.iv_read)
    ImageView ivRead;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.rl_read)
    RelativeLayout rlRead;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.searchView)
    SearchView searchView;
    /**
     * Fields used only by setList; its paging fields pageIndex and last are overwritten from each
     * NewsMoreListBean it receives.
     */
    private NewsMoreAdapter mAdapter;
    private List<NewsMoreListBean.DataBean.ListBean> beanList;
    int pageIndex = 1;//列表当前页
    int pageSize = 10;//列表每页加载条数
    int last = 1;//列表页数总数
    private String sortOrder = "2";// 排序方式 1 升序  2降序，系统默认降序
    private String sortType = "1";// 排序类型 1 根据时间  2根据阅读量，系统默认时间 ;
    /**
     * Sent as courtId in every page request; it stays empty when the intent has no courtCode
     * extra.
     */
    private String courtCode = "";
    /**
     * Direction flags for the two sort buttons. A tap flips only the flag of the tapped button, so
     * going back to the other button resumes from that button's own last direction.
     */
    private boolean isTime = false;
    private boolean isRead = false;
    private Context mContext;
    private Unbinder bind;
    private String keyWord;
    /**
     * Adapter and backing list for the list shown in rvnewsMore. The list object is created once
     * in initAdapter and is then cleared or appended to in place.
     */
    private NewsCourtPageNewsAdapter mAdapterCourtPage;
    private List<NewsCourtPageNewsListBean.DataBean.ListBean> beanListCourtPage;
    /**
     * pageIndexCourtpage and lastCourtPage are overwritten from each successful reply, so
     * load-more always works from the page the server reports.
     */
    int pageIndexCourtpage = 1;//全部新闻当前页
    int pageSizeCourtPage = 10;//全部新闻每页加载条数
    int lastCourtPage = 1;//全部新闻页数总数
    private String newsTab;//栏目
    private String userId;
    private List<GetDictByTypeBean.DataBean> tabList;
    private RecyclerView recyclerViewTheory;//二级栏目列表
    private TabSecondAdapter tabSecondAdapter;
    /**
     * Sent as newsTabTwo only for tabs 4, 8 and 10; the empty value of the 全部 entry asks for the
     * whole tab.
     */
    private String newsTabTwo = "";//二级栏目id

    /**
     * Three parallel palettes of five entries, indexed by tab position: selected background,
     * unselected background and unselected text colour. Positions from five onward fall back to
     * entry 0.
     */
    private ArrayList<Integer> SelectColor = new ArrayList<>();
    private ArrayList<Integer> uncolor = new ArrayList<>();
    private ArrayList<Integer> TextUNSelectColor = new ArrayList<>();
    /**
     * Search text sent as keyword in every page request. The text watcher updates it on each edit,
     * whereas keyWord is set only by the search click.
     */
    private String keyword="" ;
    /**
     * Suffix appended to the court name in the title bar; it stays a bare dash when no
     * newsTabTitle extra is given.
     */
    private String newsTabTitle = "-";
    private String tabType = "";
    private List<NewsCourtNewsListBean.DataBean.ListBean.ListNewsBean> beanListCourt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_more_page_layout);
        bind = ButterKnife.bind(this);
        // This registration pairs with the unregister in onDestroy; without it the BannerEvent
        // subscriber would never be called.
        EventBus.getDefault().register(this);
        initSystemBar(false, R.color.theme_news_color);
        mContext = this;

        if (getIntent().hasExtra("newsTabTitle")) {
            newsTabTitle = getIntent().getStringExtra("newsTabTitle");
            // With a court name A and a tab title B the title becomes A-B; without a newsTabTitle
            // extra it becomes A-.
            newsTabTitle = "-" + newsTabTitle;
        }

        if (getIntent().hasExtra("courtName")) {
            topview.setTitle(getIntent().getStringExtra("courtName") + newsTabTitle);
        }

        if (getIntent().hasExtra("courtCode")) {
            courtCode = getIntent().getStringExtra("courtCode");
        }
        if (getIntent().hasExtra("newsTab")) {
            newsTab = getIntent().getStringExtra("newsTab");
            newsTabTwo = "";
        }

        topview.setFinishActivity(this);
        // initAdapter must run before initTheory and before the first request, because the sub-tab
        // click handler and the response handler both use mAdapterCourtPage and beanListCourtPage.
        initAdapter();
        // Only tabs 4, 8 and 10 get a second-level tab row. For any other tab recyclerViewTheory
        // is never set up and no newsTabTwo is sent.
        if ("4".equalsIgnoreCase(newsTab) || "8".equalsIgnoreCase(newsTab) || "10".equalsIgnoreCase(newsTab)) {
            initTheory();
        }
        userId = ContextApplicationLike.getUserInfo(this).user_id;
        // The time icon starts pointing down to match the default sort, by time in descending
        // order.
        ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.below_sort));
        // If the intent had no newsTab extra, the field is null and the string concatenation sends
        // the text null.
        getPageCourtNews(this.userId, "" + newsTab, pageIndexCourtpage, pageSizeCourtPage);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Set once the dictionary request returns tabs, so a later initTheory call does not fetch and
     * append them again.
     */
    private boolean isReques = false;

    private void initTheory() {
        recyclerViewTheory = (RecyclerView) findViewById(R.id.rv_news_theory_tab);
        // The 全部 entry with an empty value is added first, so dictionary tabs start at position 1.
        if(tabList == null){
            tabList = new ArrayList<>();
            GetDictByTypeBean.DataBean bean = new GetDictByTypeBean.DataBean();
            bean.setLabel("全部");
            bean.setValue("");
            tabList.add(bean);
        }
        // The palettes are appended on every call; onCreate calls initTheory once.
        uncolor.add(R.drawable.video_select_blue);
        uncolor.add(R.drawable.video_select_yellow);
        uncolor.add(R.drawable.video_select_purple);
        uncolor.add(R.drawable.video_select_cyan_blue);
        uncolor.add(R.drawable.video_select_red);

        SelectColor.add(R.drawable.video_select_text_blue);
        SelectColor.add(R.drawable.video_select_text_yellow);
        SelectColor.add(R.drawable.video_select_text_purple);
        SelectColor.add(R.drawable.video_select_text_cyan_blue);
        SelectColor.add(R.drawable.video_select_text_red);

        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_blue));
        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_yellow));
        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_purple));
        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_cyan_blue));
        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_red));


        tabSecondAdapter = new TabSecondAdapter(R.layout.item_tab_second, tabList);

        LinearLayoutManager manger = new LinearLayoutManager(mContext);
        manger.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTheory.setLayoutManager(manger);
        recyclerViewTheory.setAdapter(tabSecondAdapter);
        tabSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Clearing the shown list and going back to page 1 before the request keeps items
                // of the previous sub-tab out of the new result.
                beanListCourtPage.clear();
                mAdapterCourtPage.notifyDataSetChanged();
                pageIndexCourtpage = 1;
                newsTabTwo = tabList.get(position).getValue();
                PLog.i("dev.page", "newTabTwo" + newsTabTwo);
                // Recolours every tab: the tapped one gets its selected background and white text,
                // the others their unselected background and text colour. For example, with seven
                // tabs and position 6 tapped, 6 is not below 5, so that tab takes SelectColor
                // entry 0.
                for (int i = 0; i < tabList.size(); i++) {
                    if (i == position) {
                        if (i < uncolor.size()) {
                            tabList.get(i).setBgColor(SelectColor.get(i));//设置ContentRes
                            tabList.get(i).setTextColor(AppUtils.getColor(R.color.white));
                        } else {
                            tabList.get(i).setTextColor(AppUtils.getColor(R.color.white));
                            tabList.get(i).setBgColor(SelectColor.get(0));//设置ContentRes
                        }
                    } else {
                        if (i < uncolor.size()) {
                            tabList.get(i).setTextColor(TextUNSelectColor.get(i));
                            tabList.get(i).setBgColor(uncolor.get(i));//设置ContentRes
                        } else {
                            tabList.get(i).setTextColor(TextUNSelectColor.get(0));
                            tabList.get(i).setBgColor(uncolor.get(0));//设置ContentRes
                        }
                    }
                }
                // Handing the same list back makes the tab adapter redraw with the new colours.
                tabSecondAdapter.setNewData(tabList);
                getPageCourtNews(userId, "" + newsTab, pageIndexCourtpage, pageSizeCourtPage);
            }
        });
        if (!isReques) {
            getDictByType();
        }
    }

    /**
     * Loads the second-level tabs for the current newsTab. The dictionary type is chosen for tabs
     * 4, 8 and 10; for any other tab the map is sent without a type.
     */
    public void getDictByType() {
        HashMap<String, String> map = new HashMap<>();
        if ("4".equalsIgnoreCase(newsTab)) {
            map.put("type", "ex_news_tab_zxdt");
        } else if ("8".equalsIgnoreCase(newsTab)) {
            map.put("type", "ex_news_tab_tb");
        } else if ("10".equalsIgnoreCase(newsTab)) {
            map.put("type", "ex_news_tab_llsw");
        }
        HttpWorkUtils.getInstance().post(Constants.GET_DICT_BY_TYPE, map, new BeanCallBack<GetDictByTypeBean>() {
            @Override
            public void onSuccess(GetDictByTypeBean response) {
                // Only a non-empty reply marks the tabs as loaded and shows the tab row. An empty
                // reply leaves just the 全部 entry, and the row's visibility is not changed.
                if (response.getData().size() > 0) {
                    isReques = true;
                    // Appended after 全部, so position 0 stays the all-news tab and is coloured as
                    // selected, which matches newsTabTwo starting empty.
                    tabList.addAll(response.getData());
                    for (int i = 0; i < tabList.size(); i++) {
                        if (i == 0) {
                            tabList.get(i).setBgColor(SelectColor.get(i));
                            tabList.get(i).setTextColor(AppUtils.getColor(R.color.white));
                        } else {
                            if (i < uncolor.size()) {
                                tabList.get(i).setTextColor(TextUNSelectColor.get(i));
                                tabList.get(i).setBgColor(uncolor.get(i));
                            } else {
                                tabList.get(i).setTextColor(TextUNSelectColor.get(0));
                                tabList.get(i).setBgColor(uncolor.get(0));
                            }
                        }
                    }
                    if (tabList != null && tabList.size() > 0) {
                        recyclerViewTheory.setVisibility(View.VISIBLE);
                    }
                    tabSecondAdapter.setNewData(tabList);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // On failure tabList keeps only the entries it already had.
                handleError(error);
            }
        }, GetDictByTypeBean.class);
    }

    @Override
    protected NewsMorePresent createPresenter() {
        // Presenter for this view. The court page list itself is loaded by getPageCourtNews
        // through HttpWorkUtils.
        return new NewsMorePresent(this);
    }

    /**
     * Wires rvnewsMore to the court-page adapter, with load-more, the item tap that opens the
     * details screen, and the two search triggers.
     */
    private void initAdapter() {
        searchView.setEditHintText("输入新闻标题搜索");
        beanListCourtPage = new ArrayList<>();

        mAdapterCourtPage = new NewsCourtPageNewsAdapter(beanListCourtPage);
        // Registers this activity's onLoadMoreRequested as the callback fired when rvnewsMore
        // scrolls to the load-more footer.
        mAdapterCourtPage.setOnLoadMoreListener(this, rvnewsMore);
        rvnewsMore.setLayoutManager(new LinearLayoutManager(mContext));
        rvnewsMore.setAdapter(mAdapterCourtPage);

        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        // The custom footer shows its end tip once loadMoreEnd is called on the last page.
        mAdapterCourtPage.setLoadMoreView(customLoadMoreView);
        mAdapterCourtPage.setEnableLoadMore(true);
        mAdapterCourtPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                try {
                    // An empty read count counts as 0. A non-numeric one makes Integer.valueOf
                    // throw; the exception is caught, so the details screen still opens, but
                    // without the local count update.
                    String readStr = beanListCourtPage.get(position).getReadCount();
                    int readCount = Integer.valueOf(TextUtils.isEmpty(readStr) ? "0" : readStr);
                    final int finalReadCount = readCount + 1;
                    final NewsCourtPageNewsListBean.DataBean.ListBean clickedBean = beanListCourtPage.get(position);
                    // After 500 ms the tapped item shows one more read (a count of 12 becomes 13)
                    // and its isRead is set to 0, the value the inline comment marks as read. The
                    // bean is captured before the delay, so the runnable changes that bean and not
                    // whatever sits at the same position later.
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickedBean.setReadCount(finalReadCount + "");//阅读量加1
                            clickedBean.setIsRead("0");//设置已读
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                // The details screen receives the item id and, as its title, the court name rather
                // than the tab title.
                intent.putExtra("newsId", beanListCourtPage.get(position).getId());
                intent.putExtra("title", getIntent().getStringExtra("courtName"));
                startActivity(intent);
            }
        });
        searchView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shows the loading dialog, which both callbacks of getPageCourtNews dismiss. The
                // request sends the keyword field kept by the text watcher, and the page is reset
                // to 1.
                showDialog();
                keyWord = searchView.getEditText();
                pageIndexCourtpage = 1;
                getPageCourtNews(userId, "" + newsTab, pageIndexCourtpage, pageSizeCourtPage);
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
                // keyword follows every edit, but a reload happens here only when the box becomes
                // empty, so clearing the search restores the unfiltered list from page 1.
                keyword = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    keyWord = "";
                    pageIndexCourtpage = 1;
                    getPageCourtNews(userId, "" + newsTab, pageIndexCourtpage, pageSizeCourtPage);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unbinds the ButterKnife views and drops the EventBus registration made in onCreate, so
        // no BannerEvent reaches a destroyed activity.
        if (bind != null)
            bind.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills beanList and mAdapter from a NewsMoreListBean page, using the same view-type rules as
     * setPageCourtNewsList: page 1 replaces the list and later pages append to it.
     */
    @Override
    public void setList(NewsMoreListBean newsMoreListBean) {
        List<NewsMoreListBean.DataBean.ListBean> list = newsMoreListBean.getData().getList();
        // The paging state comes from the response, not from the page that was requested.
        pageIndex = newsMoreListBean.getData().getPageIndex();
        last = newsMoreListBean.getData().getLast();
        try {
            if (list != null && list.size() > 0) {
                if (pageIndex == 1) {//刷新
                    beanList.clear();
                    mAdapter.disableLoadMoreIfNotFullPage(rvnewsMore);
                }

                // Picks a view type per item. Type 1 gives 1 and type 4 gives 4. Types 0, 3 and 2
                // depend on the cover image, the content and isShowContentImg. Any other type
                // gives 0 unless isShowContentImg is set. Wherever isShowContentImg is 0, 1 or 2
                // it picks 11, 10 or 12; any other non-empty value leaves the item type as it
                // arrived.
                for (int i = 0; i < list.size(); i++) {
                    String content = list.get(i).getContent();
                    String frontCoverImage = list.get(i).getFrontCoverImage();
                    String isShowContentImg = list.get(i).getIsShowContentImg();
                    list.get(i).setTop("0");
                    if ("1".equals(list.get(i).getTop())) {//置顶
                        list.get(i).setItemType(5);
                    } else if ("0".equalsIgnoreCase(list.get(i).getType()) || "3".equalsIgnoreCase(list.get(i).getType())) {
                        if (TextUtils.isEmpty(frontCoverImage)) {
                            if (TextUtils.isEmpty(content)) {
                                if (!TextUtils.isEmpty(isShowContentImg)) {

                                    if ("0".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).setItemType(11);

                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).setItemType(10);

                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).setItemType(12);
                                    }
                                } else {
                                    list.get(i).setItemType(7);
                                }

                            } else {
                                // Content is read as a comma-separated list: one or two entries
                                // give type 6, three or more give type 2. For example, with
                                // isShowContentImg empty, a,b gives 6 and a,b,c gives 2.
                                String[] splits = content.split(",");
                                if (splits.length == 1 || splits.length == 2) {//图片+文字
                                    if (!TextUtils.isEmpty(isShowContentImg)) {

                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(11);

                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(10);

                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(12);
                                        }
                                    } else {
                                        list.get(i).setItemType(6);
                                    }
                                } else {
                                    list.get(i).setItemType(2);
                                }
                            }

                        } else {
                            if (!TextUtils.isEmpty(isShowContentImg)) {

                                if ("0".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(11);

                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(10);

                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(12);
                                }
                            } else {
                                // A cover image with no isShowContentImg gives type 8, while no
                                // cover and no content gives type 7.
                                list.get(i).setItemType(8);
                            }
                        }

                    } else if ("1".equalsIgnoreCase(list.get(i).getType())) {
                        list.get(i).setItemType(1);
                    } else if ("2".equalsIgnoreCase(list.get(i).getType())) {
                        // For type 2, empty content gives type 6; otherwise the same split into
                        // one or two entries versus three or more applies.
                        if (!TextUtils.isEmpty(list.get(i).getContent())) {
                            String content1 = list.get(i).getContent();
                            if (!TextUtils.isEmpty(content1)) {
                                String[] splits = content1.split(",");
                                if (splits.length == 1 || splits.length == 2) {//图片+文字
                                    if (!TextUtils.isEmpty(isShowContentImg)) {

                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(11);

                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(10);

                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(12);
                                        }
                                    } else {
                                        list.get(i).setItemType(6);
                                    }
                                } else {
                                    list.get(i).setItemType(2);
                                }
                            }
                        } else {
                            list.get(i).setItemType(6);
                        }


                    } else if ("4".equalsIgnoreCase(list.get(i).getType())) {
                        list.get(i).setItemType(4);
                    } else {

                        if (!TextUtils.isEmpty(isShowContentImg)) {

                            if ("0".equalsIgnoreCase(isShowContentImg)) {
                                list.get(i).setItemType(11);

                            } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                list.get(i).setItemType(10);

                            } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                list.get(i).setItemType(12);
                            }
                        } else {
                            list.get(i).setItemType(0);
                        }
                    }


                }
                beanList.addAll(list);
                emptyView.setVisibility(View.GONE);
            } else {
                // An empty or null page clears the whole list, whatever page was asked for, and
                // shows the empty view.
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
            }

            mAdapter.setNewData(beanList);
            mAdapter.loadMoreComplete();
            // When the reported page equals the last page, loadMoreEnd(false) switches the footer
            // to its end view and keeps it visible.
            if (last == pageIndex) {//最后一页
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("dev.list", " getCorrelative e=" + e.getMessage());
        }
    }

    /**
     * Empty callback; NewNewsMoreListBean pages are not shown by this screen.
     */
    @Override
    public void setNewList(NewNewsMoreListBean newsMoreListBean) {

    }

    /**
     * Adapter load-more callback. With lastCourtPage 3 and pageIndexCourtpage 2 it asks for page
     * 3, and the reply then sets both to 3, so the next call ends loading. The current page moves
     * forward only when a reply arrives.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndexCourtpage >= lastCourtPage) {
            mAdapterCourtPage.loadMoreEnd(false);
        } else {

            getPageCourtNews(userId, "" + newsTab, pageIndexCourtpage + 1, pageSizeCourtPage);

        }
    }


    /**
     * Each sort button resets the other button's icon, sets sortType, flips its own direction flag
     * and reloads page 1. Because the default is time descending and isTime starts false, the
     * first tap on time gives ascending order (sortOrder 1).
     */
    @OnClick({R.id.rl_read, R.id.rl_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_read:
                sortType = "2";
                ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_sort));
                // pageIndex belongs to the setList list. The request passes page 1 directly, and
                // pageIndexCourtpage is updated when the reply arrives.
                pageIndex = 1;
                if (isRead) {
                    isRead = false;
                    ivRead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.below_sort));
                    sortOrder = "2";
                    getPageCourtNews(userId, "" + newsTab, 1, pageSizeCourtPage);
                } else {
                    isRead = true;
                    ivRead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.top_sort));
                    sortOrder = "1";
                    getPageCourtNews(userId, "" + newsTab, 1, pageSizeCourtPage);
                }

                break;
            case R.id.rl_time:
                sortType = "1";
                ivRead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_sort));
                pageIndex = 1;
                if (isTime) {
                    isTime = false;
                    ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.below_sort));
                    sortOrder = "2";
                    getPageCourtNews(userId, "" + newsTab, 1, pageSizeCourtPage);
                } else {
                    isTime = true;
                    ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.top_sort));
                    sortOrder = "1";
                    getPageCourtNews(userId, "" + newsTab, 1, pageSizeCourtPage);
                }
                break;
        }
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN. Any BannerEvent reloads page 1, as the
     * log marks for a pinned-state refresh, keeping the current sort, search and sub-tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BannerEvent broadcastBean) {
        PLog.d("dev.list", "刷新置顶状态");
        pageIndexCourtpage = 1;
        getPageCourtNews(userId, "" + newsTab, pageIndexCourtpage, pageSizeCourtPage);
    }

    /**
     * Posts one page request built from the arguments plus the shared fields courtCode, keyword,
     * sortType, sortOrder and, for tabs 4, 8 and 10, newsTabTwo. The newsTab parameter hides the
     * field of the same name, so the tab check uses the string passed in.
     */
    public void getPageCourtNews(String userId, String newsTab, int pageIndex,
                                 int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("newsTab", "" + newsTab);
        map.put("courtId", courtCode);
        map.put("keyword",keyword);
        map.put("sortType", sortType);
        map.put("sortOrder", sortOrder);
        if ("4".equalsIgnoreCase(newsTab) || "8".equalsIgnoreCase(newsTab) || "10".equalsIgnoreCase(newsTab)) {
            map.put("newsTabTwo", newsTabTwo);
        }
        // Both callbacks dismiss the loading dialog; on success the reply goes to
        // setPageCourtNewsList.
        HttpWorkUtils.getInstance().post(Constants.GET_PAGE_COURT_TAB_NEWS, map, new BeanCallBack<NewsCourtPageNewsListBean>() {
            @Override
            public void onSuccess(NewsCourtPageNewsListBean response) {
                PLog.i("dev.page", "onSuccess  getPageCourtNews");
                disDialog();
                setPageCourtNewsList(response);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                PLog.i("dev.page", "onFail");
                // A failed later page marks the load-more footer as failed so it can be retried; a
                // failed first page leaves the list as it was.
                if (pageIndex > 1) {
                    mAdapterCourtPage.loadMoreFail();
                }
            }
        }, NewsCourtPageNewsListBean.class);
    }

    /**
     * Merges one reply into beanListCourtPage: page 1 replaces the list, later pages append to it,
     * and each item first gets its view type.
     */
    public void setPageCourtNewsList(NewsCourtPageNewsListBean newsMoreListBean) {
        List<NewsCourtPageNewsListBean.DataBean.ListBean> list = newsMoreListBean.getData().getList();

        /**
         * *****************新建集合myTopTagBeens用于存放置顶信息*********************
         */
        List<String> myTopTagBeens = new ArrayList<>();

        // These page fields follow the server's reply and drive onLoadMoreRequested.
        pageIndexCourtpage = newsMoreListBean.getData().getPageIndex();
        lastCourtPage = newsMoreListBean.getData().getLast();
        try {
            if (list != null && list.size() > 0) {
                // On page 1, disableLoadMoreIfNotFullPage stops the footer from loading more when
                // the first page does not fill the screen.
                if (pageIndexCourtpage == 1) {//刷新
                    beanListCourtPage.clear();
                    mAdapterCourtPage.disableLoadMoreIfNotFullPage(rvnewsMore);
                }

                // Uses the same view-type rules as setList. For example, a type 0 item with no
                // cover, content x.jpg and isShowContentImg 1 splits into one entry and gets type
                // 10.
                for (int i = 0; i < list.size(); i++) {
                    PLog.i("dev.page", "setPageCourtNewsList////");

                    String content = list.get(i).getContent();
                    String frontCoverImage = list.get(i).getFrontCoverImage();
                    String isShowContentImg = list.get(i).getIsShowContentImg();
                    // Pinned items (top equal to 1) get type 5 whatever their type, and their flag
                    // is collected in myTopTagBeens.
                    if ("1".equals(list.get(i).getTop())) {//置顶
                        list.get(i).setItemType(5);
                        myTopTagBeens.add(list.get(i).getTop());
                    } else if ("0".equalsIgnoreCase(list.get(i).getType()) || "3".equalsIgnoreCase(list.get(i).getType())) {
                        if (TextUtils.isEmpty(frontCoverImage)) {
                            if (TextUtils.isEmpty(content)) {
                                if (!TextUtils.isEmpty(isShowContentImg)) {

                                    if ("0".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).setItemType(11);

                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).setItemType(10);

                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).setItemType(12);
                                    }
                                } else {
                                    list.get(i).setItemType(7);
                                }
                            } else {
                                String[] splits = content.split(",");
                                if (splits.length == 1 || splits.length == 2) {//图片+文字
                                    if (!TextUtils.isEmpty(isShowContentImg)) {

                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(11);

                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(10);

                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(12);
                                        }
                                    } else {
                                        list.get(i).setItemType(6);
                                    }
                                } else {
                                    list.get(i).setItemType(2);
                                }
                            }

                        } else {
                            if (!TextUtils.isEmpty(isShowContentImg)) {

                                if ("0".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(11);

                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(10);

                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(12);
                                }
                            } else {
                                list.get(i).setItemType(8);
                            }
                        }

                    } else if ("1".equalsIgnoreCase(list.get(i).getType())) {
                        list.get(i).setItemType(1);
                    } else if ("2".equalsIgnoreCase(list.get(i).getType())) {
                        if (!TextUtils.isEmpty(list.get(i).getContent())) {
                            String content1 = list.get(i).getContent();
                            if (!TextUtils.isEmpty(content1)) {
                                String[] splits = content1.split(",");
                                if (splits.length == 1 || splits.length == 2) {//图片+文字
                                    if (!TextUtils.isEmpty(isShowContentImg)) {

                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(11);

                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(10);

                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(12);
                                        }
                                    } else {
                                        list.get(i).setItemType(6);
                                    }
                                } else {
                                    list.get(i).setItemType(2);
                                }
                            }
                        } else {
                            list.get(i).setItemType(6);
                        }


                    } else if ("4".equalsIgnoreCase(list.get(i).getType())) {
                        list.get(i).setItemType(4);
                    } else {

                        // Types other than 0 to 4 get type 0 unless isShowContentImg picks 11, 10
                        // or 12.
                        if (!TextUtils.isEmpty(isShowContentImg)) {

                            if ("0".equalsIgnoreCase(isShowContentImg)) {
                                list.get(i).setItemType(11);

                            } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                list.get(i).setItemType(10);

                            } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                list.get(i).setItemType(12);
                            }
                        } else {
                            list.get(i).setItemType(0);
                        }
                    }
                }
                beanListCourtPage.addAll(list);
                mAdapterCourtPage.setNewData(beanListCourtPage);
                emptyView.setVisibility(View.GONE);
            } else {
                // An empty or null reply clears the list even when a later page was asked for, and
                // shows the empty view.
                beanListCourtPage.clear();
                emptyView.setVisibility(View.VISIBLE);
            }

            mAdapterCourtPage.setNewData(beanListCourtPage);
            mAdapterCourtPage.loadMoreComplete();
            // Reaching the reported last page switches the footer to its end tip, so
            // onLoadMoreRequested is not asked for further pages.
            if (lastCourtPage == pageIndexCourtpage) {//最后一页
                mAdapterCourtPage.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            // Any exception while assigning types or updating the adapter is caught and its stack
            // trace is logged, so one bad item does not crash the screen.
            e.printStackTrace();
            PLog.e("dev.list", " getCorrelative e=" + Log.getStackTraceString(e));
        }
    }


}
