/*
 * Searches laws by keyword with a paged POST request and shows the results in a RecyclerView, with
 * load-more paging and a choice of sort order. A search from the search view, an incoming
 * searchText extra or a sort change resets pageIndex to 1 and calls getLawsList.
 * onLoadMoreRequested then asks for each next page until pageIndex reaches lastPage. The fields
 * list, pageIndex, lastPage, searchText and ssort are shared by all these paths and by the network
 * callbacks, which append to or replace rows in the same list the adapter holds. Tapping a row
 * opens LawStartDetailsActivity with a web address built from that row.
 */
package com.sylavex.lawwisdom.mvp.star;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LawStarActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.ll_search_view)
    LinearLayout llSearchView;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.iv_two)
    TextView ivTwo;
    @BindView(R.id.tv_time_sort)
    TextView tvTimeSort;
    @BindView(R.id.iv_time_sort)
    ImageView ivTimeSort;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_effect_sort)
    TextView tvEffectSort;
    @BindView(R.id.iv_effect_sort)
    ImageView ivEffectSort;
    @BindView(R.id.ll_effect)
    LinearLayout llEffect;
    @BindView(R.id.nav)
    RelativeLayout nav;

    int pageIndex = 1;  //分页参数 当前页数
    int pageSize = 10;   //分页参数 每页数量
    /**
     * Total page count taken from the last response. Load-more stops once pageIndex reaches it,
     * and its start value of 1 makes a load-more request before any response end paging at once.
     */
    int lastPage = 1;
    /**
     * The adapter is built on this same list object, so the code changes it in place with clear
     * and addAll and then notifies the adapter rather than handing it a new list.
     */
    private List<LawStarBean.DataBean.ResListBean> list;
    LawStarAdapter adapter;
    private Unbinder bind;
    private Context mContext;
    /**
     * Empty means no search is active; the sort buttons only send a new request while this is
     * non-empty.
     */
    private String searchText = "";
    private String ssort = "imp";   //排序字段, imp表示按重要性倒序排序，asc表示按发文时间升序排序, des表示按发文时间降序排序

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.law_star_activity_layout);
        bind = ButterKnife.bind(this);
        mContext = this;
        topView.setFinishActivity(this);
        // The date shown is the device's current date in yyyy-MM-dd format, not a value from the
        // server.
        tips.setText("法律法规每日更新，最新更新日期:" + DateUtil.getCurrentTime("yyyy-MM-dd"));
        // Must run before the intent check below, because that branch calls adapter.setSerach and
        // the adapter does not exist until this call.
        initSearchAdapter();
        // When started with a searchText extra, the screen runs that search on page 1 at once and
        // switches the status bar and top bar to the news theme colour.
        if (getIntent().hasExtra("searchText")) {
            tips.setText("");
            searchText = getIntent().getStringExtra("searchText");
            searchView.setEditText(searchText);
            adapter.setSerach(searchText);
            getLawsList(searchText, pageIndex, pageSize, ssort);
            initSystemBar(false, R.color.theme_news_color);
            topView.setBackgroundResource(R.color.theme_news_color);
        }
        // The results bar stays hidden until a successful response makes it visible.
        nav.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null)
            bind.unbind();
    }

    private void initSearchAdapter() {
        list = new ArrayList<>();
        adapter = new LawStarAdapter(R.layout.item_law_star, list);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        // Fixed size tells the RecyclerView that item changes do not resize it, so it skips
        // remeasuring itself.
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);

        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        loadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(loadMoreView);
        // Load-more calls onLoadMoreRequested when the list is scrolled to its end; the custom
        // footer shows its end text once loadMoreEnd is called.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycle);

        searchView.setEditHintText("请输入搜索内容");


        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText = searchView.getEditText();
                if (TextUtils.isEmpty(searchText)) {
                    CustomToast.showToastMultipleClicks("请输入搜索内容");

                } else {
                    // Resetting lastPage to 1 means a load-more request arriving before the new
                    // response would end paging instead of asking for page 2 of an old search.
                    pageIndex = 1;//保证搜索时刷新
                    lastPage = 1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    adapter.setSerach(searchText);
                    getLawsList(searchText, pageIndex, pageSize, ssort);
                }
            }
        });


        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a fully cleared box resets the screen to its first state; lastPage keeps
                // its old value, and a new search sets it again.
                if (TextUtils.isEmpty(editable.toString())) {
                    searchText = "";
                    pageIndex = 1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);

                    nav.setVisibility(View.GONE);
                    topTitle.setVisibility(View.VISIBLE);
                    tips.setVisibility(View.VISIBLE);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, LawStartDetailsActivity.class);
                // The base is HOST with its last slash and everything after it removed, so a HOST
                // shaped like a/b/c gives a/b. The row's fields and the current searchText are
                // joined in as query parameters exactly as they stand.
                String url = Constants.HOST.substring(0, Constants.HOST.lastIndexOf("/")) + "/h5/#/legaldetail?rid=" + list.get(position).getRid() + "&keyword=" + searchText + "&titles=" + list.get(position).getWholeTitle() + "&dept=" + list.get(position).getDept() + "&exedate=" + list.get(position).getExetime() + "&wholetitle=" + list.get(position).getWholeTitle() + "&filenum=" + list.get(position).getFilenum() + "&appdate=" + list.get(position).getAppdate();
                intent.putExtra(LawStartDetailsActivity.LAW_STR, url);

                intent.putExtra(LawStartDetailsActivity.LAW_TITLE, list.get(position).getWholeTitle());
                intent.putExtra("searchText", searchText);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with lastPage 3 and pageIndex 3, paging ends; with pageIndex 2, the code asks
        // for page 3.
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            pageIndex += 1;
            getLawsList(searchText, pageIndex, pageSize, ssort);
        }
    }

    /**
     * @param keyWords 关键字
     */
    public void getLawsList(String keyWords, int pageIndex, int pageSize, String ssort) {
        // Every value is sent as a string, so the numbers are turned into text.
        Map<String, String> params = new HashMap<>();
        params.put("keyWords", keyWords);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("ssort", ssort);

        // The loading dialog is closed by disDialog in both onSuccess and onFail.
        showDialog();

        HttpWorkUtils.getInstance().post(Constants.GET_LAWS_LIST, params, new BeanCallBack<LawStarBean>() {

            @Override
            public void onSuccess(LawStarBean bean) {
                disDialog();
                List<LawStarBean.DataBean.ResListBean> data;
                try {
                    // A missing data object throws here and lands in the catch below, which only
                    // logs it; the dialog has already been closed.
                    data = bean.getData().getResList();
                    lastPage = bean.getData().getTotalPage();
                    count.setText(bean.getData().getTotal() + "");
                    nav.setVisibility(View.VISIBLE);
                    topTitle.setVisibility(View.GONE);
                    tips.setVisibility(View.GONE);
                    if (null != data && data.size() > 0) {
                        // Inside this callback the name pageIndex means the method's parameter, so
                        // the activity field is read through LawStarActivity.this. A page-1
                        // response replaces the rows, while later pages are added after the
                        // existing rows.
                        if (LawStarActivity.this.pageIndex == 1) {
                            list.clear();
                            adapter.disableLoadMoreIfNotFullPage(recycle);
                        }
                        list.addAll(data);
                        emptyView.setVisibility(View.GONE);
                    } else {
                        list.clear();
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    // Gives the adapter the same list object it already holds, which refreshes the
                    // whole view; loadMoreComplete then releases the loading footer.
                    adapter.setNewData(list);
                    adapter.loadMoreComplete();
                    // Ends paging when the page just loaded is the last one. For example, with a
                    // total of 2 pages, the response for page 2 ends paging here.
                    if (lastPage == LawStarActivity.this.pageIndex) {
                        adapter.loadMoreEnd(false);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    PLog.e("dev", " getCorrelative e=" + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // A failure steps paging back to the last loaded page so the failed page is asked
                // again, keeps list and lastPage, and releases the loading footer.
                if (LawStarActivity.this.pageIndex > 1) {
                    LawStarActivity.this.pageIndex -= 1;
                }
                disDialog();
                handleError(error);
                adapter.loadMoreComplete();
            }
        }, LawStarBean.class);
    }

    /**
     * The time row switches between asc and des, and from imp it goes to asc. For example, three
     * taps give asc, des, asc. The effect row always sets imp.
     */
    @OnClick({R.id.ll_time, R.id.ll_effect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                if ("asc".equals(ssort)) {
                    ssort = "des";
                } else {
                    ssort = "asc";
                }
                break;
            case R.id.ll_effect:
                ssort = "imp";
                break;
        }


        // Highlights the chosen sort row and shows an up or down arrow for the time order.
        if ("imp".equals(ssort)) {
            tvEffectSort.setTextColor(AppUtils.getColor(R.color.sort_select));
            ivEffectSort.setImageResource(R.drawable.icon_sort_select);
            tvTimeSort.setTextColor(AppUtils.getColor(R.color.notice_corlor));
            ivTimeSort.setImageResource(R.drawable.icon_sort_noselect);
        } else if ("des".equals(ssort)) {
            tvEffectSort.setTextColor(AppUtils.getColor(R.color.notice_corlor));
            ivEffectSort.setImageResource(R.drawable.icon_sort_noselect);
            tvTimeSort.setTextColor(AppUtils.getColor(R.color.sort_select));
            ivTimeSort.setImageResource(R.drawable.icon_time_down);
        } else if ("asc".equals(ssort)) {
            tvEffectSort.setTextColor(AppUtils.getColor(R.color.notice_corlor));
            ivEffectSort.setImageResource(R.drawable.icon_sort_noselect);
            tvTimeSort.setTextColor(AppUtils.getColor(R.color.sort_select));
            ivTimeSort.setImageResource(R.drawable.icon_time_up);
        }
        // The list is cleared and page 1 is requested again. lastPage is left as it is until the
        // page-1 response replaces it.
        if (!TextUtils.isEmpty(searchText)) {
            pageIndex = 1;//保证搜索时刷新
            list.clear();
            adapter.notifyDataSetChanged();
            getLawsList(searchText, pageIndex, pageSize, ssort);
        }
    }
}
