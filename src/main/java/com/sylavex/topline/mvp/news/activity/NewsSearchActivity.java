/*
 * Lets the user type a news search, keeps a history of past searches and opens
 * NewsSearchResultActivity with the chosen text. Submitting from the keyboard's search key or the
 * search button trims the text, stores it in SEARCH_TEXT, appends it to searchHistoryList, writes
 * the whole list as JSON under the preference key "news_history_json" and starts the result
 * screen. onResume reloads that JSON, drops entries with repeated text and hands the list to the
 * two-column history grid. A delete mode, turned on by iv_delete and off by tv_ok, lets entries be
 * removed one at a time or all at once, and each change is written back to preferences.
 */
package com.sylavex.topline.mvp.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.news.adapter.NewsSearchHistoryAdapter;
import com.sylavex.topline.mvp.news.bean.NewsHistoryBean;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.PLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

//新闻检索
public class NewsSearchActivity extends BaseActivity {


    /**
     * Last text submitted or picked from history; NewsSearchResultActivity reads and overwrites
     * this static field, so its value outlives either screen.
     */
    public static String SEARCH_TEXT = "";
    /**
     * Shared by both activities, which each append to it and save it as JSON; onResume may replace
     * the reference with a deduplicated copy, so code must read the field each time rather than
     * keep an older list.
     */
    public static List<NewsHistoryBean> searchHistoryList = new ArrayList<>();      //历史搜索
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.tv_all_delete)
    TextView tvAllDelete;
    @BindView(R.id.rcv_search_history)
    RecyclerView rcvSearchHistory;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Shows searchHistoryList; after onResume it is handed the replacement list through
     * setNewData.
     */
    private NewsSearchHistoryAdapter newsSearchHistoryAdapter;
    private Gson mGson = new Gson();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBar(false, R.color.theme_news_color);
        setContentView(R.layout.activity_news_search);
        ButterKnife.bind(this);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcvSearchHistory.setLayoutManager(staggeredGridLayoutManager);
        // The adapter starts with whatever list the field holds now; onResume later swaps in the
        // loaded list.
        newsSearchHistoryAdapter = new NewsSearchHistoryAdapter(R.layout.item_news_search_history, searchHistoryList);
        rcvSearchHistory.setAdapter(newsSearchHistoryAdapter);
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; any other action falls
                // through to the false return.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchView.getText().toString().trim())) {
                        CustomToast.showToast("搜索内容不能为空");
                    } else {
                        SEARCH_TEXT = searchView.getText().toString().trim();
                        // Text is appended even if it is already in the history; repeats are
                        // removed on the next onResume.
                        searchHistoryList.add(new NewsHistoryBean(SEARCH_TEXT));
                        // The whole list is serialized, not just the new entry, so the stored JSON
                        // mirrors the in-memory history.
                        String newsSearchText = mGson.toJson(searchHistoryList);
                        PLog.d("搜索文本：：:" + newsSearchText);
                        SpUtils.putString("news_history_json", newsSearchText);
                        Intent intent = new Intent(NewsSearchActivity.this, NewsSearchResultActivity.class);
                        intent.putExtra("search", SEARCH_TEXT);
                        startActivity(intent);
                    }
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs.
                return false;
            }
        });
        newsSearchHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the per-entry delete icon removes an entry; position indexes
                // searchHistoryList directly, which lines up because the adapter was given that
                // same list.
                if (view.getId() == R.id.iv_delete_news) {
                    searchHistoryList.remove(position);
                    newsSearchHistoryAdapter.notifyDataSetChanged();
                    // Saved right after the removal so the stored history matches what is shown.
                    String newsSearchText = mGson.toJson(searchHistoryList);
                    PLog.d("搜索历史保存文本：：:" + newsSearchText);
                    SpUtils.putString("news_history_json", newsSearchText);
                }
            }
        });
        newsSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reuses the tapped entry's text without adding a new history entry or writing
                // preferences.
                SEARCH_TEXT = searchHistoryList.get(position).getNewsSearchText();
                Intent intent = new Intent(NewsSearchActivity.this, NewsSearchResultActivity.class);
                intent.putExtra("search", SEARCH_TEXT);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_all_delete, R.id.iv_delete, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all_delete:
                //全部删除
                searchHistoryList.clear();
                // An empty string is stored rather than an empty JSON array; onResume treats empty
                // as no saved history and skips loading.
                SpUtils.putString("news_history_json", "");
                newsSearchHistoryAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_delete:
                // Enters delete mode: the delete-all and done controls appear and the delete-mode
                // button hides.
                tvAllDelete.setVisibility(View.VISIBLE);
                tvOk.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.GONE);
                for (int i = 0; i < searchHistoryList.size(); i++) {
                    // Sets the show flag on every entry, then the redraw below lets the adapter
                    // render the new state.
                    searchHistoryList.get(i).setShow(true);
                }
                newsSearchHistoryAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_ok:
                // Leaves delete mode, reversing each visibility and flag change made by iv_delete.
                tvAllDelete.setVisibility(View.GONE);
                tvOk.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                for (int i = 0; i < searchHistoryList.size(); i++) {
                    searchHistoryList.get(i).setShow(false);
                }
                newsSearchHistoryAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Same flow as the keyboard search action: blank text only shows a toast; otherwise the text
     * is stored, appended, saved and the result screen opened.
     */
    @OnClick(R.id.tv_search)
    public void search() {
        if (TextUtils.isEmpty(searchView.getText().toString().trim())) {
            CustomToast.showToast("搜索内容不能为空");
        } else {
            SEARCH_TEXT = searchView.getText().toString().trim();
            searchHistoryList.add(new NewsHistoryBean(SEARCH_TEXT));
            String newsSearchText = mGson.toJson(searchHistoryList);
            PLog.d("搜索文本：：:" + newsSearchText);
            SpUtils.putString("news_history_json", newsSearchText);
            Intent intent = new Intent(NewsSearchActivity.this, NewsSearchResultActivity.class);
            intent.putExtra("search", SEARCH_TEXT);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        searchView.setFocusable(true);
        searchView.setFocusableInTouchMode(true);
        // Focus is requested first, and the keyboard is asked for later by the timer task.
        searchView.requestFocus();
        // 当一个界面弹出第一个EditText时,焦点落在该EditText上
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs 200 ms after scheduling, once the focus request above has been made.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(searchView, 0);
            }
        }, 200);

        //当已经打开过一次后
        String spNewsSearchHistory = SpUtils.getString("news_history_json", "");
        PLog.d("首次：：" + spNewsSearchHistory);
        // When nothing is stored (first launch or after delete-all) the in-memory list and the
        // controls are left as they are.
        if (!TextUtils.isEmpty(spNewsSearchHistory)) {
            // Cleared first so the loaded JSON replaces the list instead of being added to it.
            searchHistoryList.clear();
            searchHistoryList.addAll(mGson.fromJson(spNewsSearchHistory, new TypeToken<List<NewsHistoryBean>>() {
            }.getType()));  //json转化为list
            for (int i = 0; i < searchHistoryList.size(); i++) {
                // Loaded entries always start outside delete mode, matching the controls reset
                // just below.
                searchHistoryList.get(i).setShow(false);
            }
            tvAllDelete.setVisibility(View.GONE);
            tvOk.setVisibility(View.GONE);
            ivDelete.setVisibility(View.VISIBLE);

            PLog.d("首次22去重前：：" + searchHistoryList.toString());
            //去重
            searchHistoryList = removeDuplicateCase(searchHistoryList);
            PLog.d("首次22去重后：：" + searchHistoryList.toString());
            newsSearchHistoryAdapter.setNewData(searchHistoryList);
        }
    }


    /**
     * 去掉List集合中重复的对象
     */
    private List<NewsHistoryBean> removeDuplicateCase(List<NewsHistoryBean> list) {
        // Entries count as equal when their search text is equal, so the TreeSet keeps the first
        // one seen for each text and drops later ones; the result is sorted by String.compareTo on
        // the text, not by search order. Example: texts ["b", "a", "b"] become ["a", "b"]. If
        // getNewsSearchText returns null, compare throws.
        Set<NewsHistoryBean> set = new TreeSet<>(new Comparator<NewsHistoryBean>() {
            @Override
            public int compare(NewsHistoryBean o1, NewsHistoryBean o2) {
                return o1.getNewsSearchText().compareTo(o2.getNewsSearchText());
            }
        });
        set.addAll(list);
        // A new list in the set's sorted order; the input list is left unchanged.
        return new ArrayList<NewsHistoryBean>(set);
    }

}
