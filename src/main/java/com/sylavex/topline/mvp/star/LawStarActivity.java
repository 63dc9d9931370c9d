/*
 * Searches laws by keyword and shows the results page by page in a RecyclerView, sorted by
 * importance or by time ascending or descending. A search starts from the "searchText" intent
 * extra or from a click on the search view. Either way paging is reset and getLawsList is called.
 * Its onSuccess replaces or appends rows in list, takes lastPage from the reply and swaps the
 * intro header for the sort bar. onLoadMoreRequested moves pageIndex forward until it reaches
 * lastPage, and onFail moves it back. pageIndex, lastPage, searchText, ssort and list are shared
 * by the click handlers, the text watcher and the network callbacks.
 */
package com.sylavex.topline.mvp.star;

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
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter's load-more footer calls onLoadMoreRequested when the list is scrolled to its end.
 */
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

    /**
     * Set in onCreate before initSearchAdapter, which needs it for the layout manager.
     */
    private Context mContext;
    private Unbinder bind;
    LawStarAdapter adapter;
    /**
     * The same instance is handed to the adapter and cleared or refilled in place. The item click
     * handler reads rows from it by adapter position.
     */
    private List<LawStarBean.DataBean.ResListBean> list;

    /**
     * pageIndex is the 1-based page last requested and lastPage is the total page count from the
     * last reply. Because lastPage starts at 1, a load-more request before any reply ends at once.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;
    /**
     * An empty value means no search is active, and then a sort change does not refetch.
     */
    private String searchText = "";
    /**
     * Holds "imp", "asc" or "des" and is sent unchanged as the ssort query parameter.
     */
    private String ssort = "imp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.law_star_activity_layout);
        // Binding has to follow setContentView, because the lookups need the inflated layout, and
        // has to come before any bound field is used.
        bind = ButterKnife.bind(this);
        mContext = this;
        topView.setFinishActivity(this);
        tips.setText("法律法规每日更新，最新更新日期:" + DateUtil.getCurrentTime("yyyy-MM-dd"));
        // Must run before the intent branch, which uses adapter.
        initSearchAdapter();
        // When launched with a keyword, the search runs at once and the date tip is blanked.
        if(getIntent().hasExtra("searchText")) {
            tips.setText("");
            searchText = getIntent().getStringExtra("searchText");
            searchView.setEditText(searchText);
            adapter.setSerach(searchText);
            getLawsList(searchText,pageIndex,pageSize,ssort);
            initSystemBar(false, R.color.theme_news_color);
            topView.setBackgroundResource(R.color.theme_news_color);
        }
        // The sort and count bar stays hidden until onSuccess makes it visible.
        nav.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is only set after binding succeeds, so it can still be null here.
        if (bind != null) {
            bind.unbind();
        }
    }


    /**
     * Creates the adapter over list with a load-more footer tied to recycle, then wires the search
     * click, the clear-text watcher and row clicks.
     */
    private void initSearchAdapter() {
        list = new ArrayList<>();

        adapter = new LawStarAdapter(R.layout.item_law_star, list);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        loadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(loadMoreView);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycle);

        searchView.setEditHintText("请输入搜索内容");
        // An empty box only shows a toast. Otherwise paging is reset to page 1, the old rows are
        // cleared, the keyword is given to the adapter for highlighting and page 1 is fetched.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText = searchView.getEditText();
                if (TextUtils.isEmpty(searchText)) {
                    CustomToast.showToastMultipleClicks("请输入搜索内容");
                } else {
                    pageIndex = 1;
                    lastPage = 1;
                    list.clear();
                    // Notifying before the request empties the screen right away instead of
                    // leaving old rows until the reply arrives.
                    adapter.notifyDataSetChanged();
                    adapter.setSerach(searchText);
                    getLawsList(searchText, pageIndex, pageSize, ssort);
                }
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
                // Only an empty box acts: the search state is reset and the title and tips come
                // back in place of the sort bar and the empty view.
                if (TextUtils.isEmpty(s.toString())) {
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
                // When the token holds a space, the second space-separated piece goes into the
                // detail URL. For example "a b c" gives "b". With no space an empty token is sent.
                String token = ContextApplicationLike.token;
                String cat = "";
                if(token.contains(" ")){
                    String[] splitToken = token.split(" ");
                    cat = splitToken[1];
                }

                Intent intent = new Intent(mContext, LawStartDetailsActivity.class);
                // The detail URL is the host plus "/statistics/#/legaldetail", with query values
                // taken from the clicked row and the current keyword, appended as they are.
                // wholeTitle fills both titles and wholetitle.
                intent.putExtra("law_str", ExecuteConstants.HOST + "/statistics/" + "#/legaldetail?rid=" + list.get(position).getRid() + "&keyword=" + searchText + "&titles=" + list.get(position).getWholeTitle() + "&dept=" + list.get(position).getDept() + "&exedate=" + list.get(position).getExetime() + "&wholetitle=" + list.get(position).getWholeTitle() + "&filenum=" + list.get(position).getFilenum() + "&appdate=" + list.get(position).getAppdate() + "&token=" + cat);
                intent.putExtra("law_title",list.get(position).getWholeTitle());
                intent.putExtra("searchText",searchText);
                startActivity(intent);
            }
        });
    }


    /**
     * Load-more stops once pageIndex reaches lastPage. pageIndex is advanced before the reply
     * arrives, and onFail steps it back by one.
     */
    @Override
    public void onLoadMoreRequested() {
        // With lastPage 3, a pageIndex of 3 ends loading, while a pageIndex of 2 becomes 3 and
        // fetches page 3.
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            pageIndex = pageIndex + 1;
            getLawsList(searchText, pageIndex, pageSize, ssort);
        }
    }


    /**
     * Sends a GET with current, size, keyWords and ssort in the query string and parses the reply
     * into LawStarBean. The results are applied to the shared list and paging fields.
     */
    public void getLawsList(String keyword, int current, int size, String ssort) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("keyWords", keyword);
        paramsMap.put("pageIndex", current + "");
        paramsMap.put("pageSize", size + "");
        paramsMap.put("ssort", ssort);
        // Each callback dismisses this dialog again with disDialog.
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_LAWS_LIST + "?current=" + current + "&size=" + size + "&keyWords=" + keyword +"&ssort="+ssort, new BeanCallBack<LawStarBean>() {
            @Override
            public void onSuccess(LawStarBean data) {
                disDialog();
                // Any exception while reading the reply, such as a null data section, is logged
                // and swallowed. The dialog is already dismissed by then and the rows stay as they
                // were.
                try {
                    List<LawStarBean.DataBean.ResListBean> resList = data.getData().getResList();
                    // The count view shows the total number of matches. Any reply shows the sort
                    // bar and hides the intro header.
                    lastPage = data.getData().getTotalPage();
                    count.setText(data.getData().getTotal()+"");
                    nav.setVisibility(View.VISIBLE);
                    topTitle.setVisibility(View.GONE);
                    tips.setVisibility(View.GONE);
                    // A non-empty page 1 replaces all rows and turns load-more off if the page
                    // does not fill the screen, while later pages are appended. An empty reply on
                    // any page clears every row and shows the empty view.
                    if (resList != null && resList.size() > 0) {
                        if (pageIndex == 1) {
                            list.clear();
                            adapter.disableLoadMoreIfNotFullPage(recycle);
                        }
                        list.addAll(resList);
                        emptyView.setVisibility(View.GONE);
                    } else {
                        list.clear();
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    adapter.setNewData(list);
                    adapter.loadMoreComplete();
                    // If totalPage is 1 and pageIndex is 1, the footer switches straight to its
                    // end tip.
                    if (lastPage == pageIndex) {
                        adapter.loadMoreEnd(false);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    PLog.e("manny", " getCorrelative e=" + Log.getStackTraceString(throwable));
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                // After a failure paging steps back to the last loaded page so the failed page is
                // asked again, and the footer leaves its loading state.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }

                disDialog();
                handleError(e);
                adapter.loadMoreComplete();
            }
        }, LawStarBean.class);
    }

    /**
     * ll_time toggles between "asc" and "des", and ll_effect selects "imp". The chosen option is
     * tinted sort_select, the other notice_corlor, and the time icon shows up for asc and down for
     * des.
     */
    @OnClick({R.id.ll_time, R.id.ll_effect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                // Starting from "imp" the first tap gives "asc", because anything other than "asc"
                // turns into it. After that, taps alternate: asc, des, asc.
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
        if ("imp".equals(ssort)) {
            tvEffectSort.setTextColor(AppUtils.getColor(R.color.sort_select));
            ivEffectSort.setImageResource(R.drawable.icon_sort_select);

            tvTimeSort.setTextColor(AppUtils.getColor(R.color.notice_corlor));
            ivTimeSort.setImageResource(R.drawable.icon_sort_noselect);
        } else if ("des".equals(ssort)) {
            tvEffectSort.setTextColor( AppUtils.getColor(R.color.notice_corlor));
            ivEffectSort.setImageResource(R.drawable.icon_sort_noselect);

            tvTimeSort.setTextColor(AppUtils.getColor(R.color.sort_select));
            ivTimeSort.setImageResource(R.drawable.icon_time_down);
        } else if ("asc".equals(ssort)) {
            tvEffectSort.setTextColor(AppUtils.getColor(R.color.notice_corlor));
            ivEffectSort.setImageResource(R.drawable.icon_sort_noselect);

            tvTimeSort.setTextColor(AppUtils.getColor(R.color.sort_select));
            ivTimeSort.setImageResource(R.drawable.icon_time_up);
        }

        // Page 1 is fetched again only while a keyword is active. Otherwise the new order applies
        // to the next search.
        if (!TextUtils.isEmpty(searchText)) {
            pageIndex = 1;
            list.clear();
            adapter.notifyDataSetChanged();
            getLawsList(searchText, pageIndex, pageSize, ssort);
        }
    }
}
