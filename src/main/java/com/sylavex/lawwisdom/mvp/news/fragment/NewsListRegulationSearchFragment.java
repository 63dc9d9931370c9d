/*
 * Shows a search screen whose list header holds a search box and a chip grid of past searches, and
 * whose body lists law regulations fetched from the server. Search history lives in a static list
 * that every instance and the history adapter share, and it is kept in preferences as JSON under
 * one key. Each search removes older entries with the same text, appends the new one with a
 * timestamp, saves the list and opens LawStarActivity with the text. History is reloaded and
 * sorted newest-first in initData and again on each onResume. A per-entry show flag switches the
 * chips between browse and delete mode.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.adapter.LawRegulationAdapter;
import com.sylavex.lawwisdom.mvp.news.adapter.NewsRegulationSearchHistoryAdapter;
import com.sylavex.lawwisdom.mvp.news.bean.LawRegulationBean;
import com.sylavex.lawwisdom.mvp.news.bean.NewsHistoryBean;
import com.sylavex.lawwisdom.mvp.star.LawStarActivity;
import com.sylavex.lawwisdom.mvp.star.LawStartDetailsActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;

public class NewsListRegulationSearchFragment extends BaseFragment {
    public Context mContext;
    LawRegulationAdapter adapter;
    RecyclerView recycle;
    private List<LawRegulationBean.DataBean.ListBean> list;
    /**
     * Static, so it outlives this fragment and is shared by every instance; the history adapter
     * holds this same reference, so mutations need only notifyDataSetChanged.
     */
    public static List<NewsHistoryBean> searchHistoryList = new ArrayList<>();
    EditText searchView;
    TextView tvAllDelete;
    TextView tvOk;
    ImageView ivDelete;
    TextView tvSearch;
    LinearLayout llSearch;
    RelativeLayout llTopSearch;
    RecyclerView rcvSearchHistory;
    private NewsRegulationSearchHistoryAdapter newsSearchHistoryAdapter;
    private Gson mGson = new Gson();
    private CustomLoadMoreView customLoadMoreView;

    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Set from the server's last-page value; compared with pageIndex to end load-more.
     */
    int lastPage = 1;
    /**
     * Static last submitted text, read later by the regulation item click to build the detail URL.
     */
    public static String SEARCH_TEXT = "";
    private long lastClickTime;
    private long curClickTime;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_news_more_layout_regulation_search, null, false);
        initData(root);
        return root;
    }

    public boolean isFisrt = false;

    public void initData(View root) {
        pageIndex = 1;
        mContext = getContext();
        list = new ArrayList<>();
        // Search box, history grid and edit buttons all live in this header view, not in the
        // fragment root.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_news_more_layout_regulation_search_addheard,null);
        recycle = root.findViewById(R.id.rc_list);
        list = new ArrayList<>();
        list = new ArrayList<>();
        // The adapter keeps this list instance; later setNewData calls pass the same list back.
        adapter = new LawRegulationAdapter(R.layout.item_law_regulation_star, list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycle.setLayoutManager(manager);
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);
        // With a header added, BaseQuickAdapter reports item positions without the header, so the
        // click handler below can index list directly.
        adapter.addHeaderView(headView);
        searchView = headView.findViewById(R.id.searchView);
        searchView.requestFocus();
        tvAllDelete = headView.findViewById(R.id.tv_all_delete);
        tvOk = headView.findViewById(R.id.tv_ok);
        ivDelete = headView.findViewById(R.id.iv_delete);
        tvSearch = headView.findViewById(R.id.tv_search);
        llSearch = headView.findViewById(R.id.ll_search);
        llTopSearch = headView.findViewById(R.id.ll_top_search);
        rcvSearchHistory = headView.findViewById(R.id.rcv_search_history);
        // History chips are laid out in two vertical staggered columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcvSearchHistory.setLayoutManager(staggeredGridLayoutManager);
        newsSearchHistoryAdapter = new NewsRegulationSearchHistoryAdapter(R.layout.item_news_regulation_search_history, searchHistoryList);
        rcvSearchHistory.setAdapter(newsSearchHistoryAdapter);

        // Loads the first page right away; onResume loads it again when saved history is not
        // empty.
        getLawsList(pageIndex);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, LawStartDetailsActivity.class);
                // Cuts the host at its last slash before adding the H5 path, e.g. a host "a/b/c"
                // gives "a/b/h5/...". The row's fields and the current search text are appended as
                // query values.
                intent.putExtra("law_str", Constants.HOST.substring(0, Constants.HOST.lastIndexOf("/")) + "/h5/#/legaldetail?rid="
                        + list.get(position).getRid() + "&keyword=" + SEARCH_TEXT + "&titles=" + list.get(position).getWholetitle()
                        + "&dept=" + list.get(position).getDept() + "&exedate=" + list.get(position).getExedate()
                        + "&wholetitle=" + list.get(position).getWholetitle() + "&filenum=" + list.get(position).getFilenum()
                        + "&appdate=" + list.get(position).getAppdate());
                intent.putExtra("law_title", list.get(position).getWholetitle());
                intent.putExtra("searchText", SEARCH_TEXT);
                startActivity(intent);

            }
        });
        // Leaves delete mode: hides the delete-all and done buttons, shows the trash icon again
        // and clears each entry's show flag.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvAllDelete.setVisibility(View.GONE);
                tvOk.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                for (int i = 0; i < searchHistoryList.size(); i++) {
                    searchHistoryList.get(i).setShow(false);
                }
                newsSearchHistoryAdapter.notifyDataSetChanged();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Text is trimmed first, so input of only spaces counts as empty and only shows a
                // toast.
                if (TextUtils.isEmpty(searchView.getText().toString().trim())) {
                    CustomToast.showToast("搜索内容不能为空");
                } else {
                    SEARCH_TEXT = searchView.getText().toString().trim();
                    // Drops earlier entries whose text matches case-insensitively, so the search
                    // that follows is kept once with a fresh timestamp at the end of the list.
                    // Order is only resorted on the next reload.
                    for (int i = 0; i < searchHistoryList.size(); i++) {
                        if (SEARCH_TEXT.equalsIgnoreCase(searchHistoryList.get(i).getNewsSearchText())) {
                            searchHistoryList.remove(i);
                        }
                    }
                    searchHistoryList.add(new NewsHistoryBean(SEARCH_TEXT, System.currentTimeMillis()));
                    String newsJsonStr = mGson.toJson(searchHistoryList);
                    PLog.d("搜索文本：：:" + newsJsonStr);
                    adapter.setSerach(SEARCH_TEXT);
                    // Persisting here lets initData and onResume rebuild the history after the
                    // fragment or process is recreated.
                    SpUtils.putString("news_history__regulations_json", newsJsonStr);
                    ll_LawStar();

                }

            }
        });
        tvAllDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchHistoryList.clear();
                // An empty string is what the load paths treat as "no history", so nothing is
                // restored afterwards.
                SpUtils.putString("news_history__regulations_json", "");
                newsSearchHistoryAdapter.notifyDataSetChanged();
            }
        });
        // Enters delete mode: shows delete-all and done, hides the trash icon and sets each
        // entry's show flag.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvAllDelete.setVisibility(View.VISIBLE);
                tvOk.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.GONE);
                for (int i = 0; i < searchHistoryList.size(); i++) {
                    searchHistoryList.get(i).setShow(true);
                }
                newsSearchHistoryAdapter.notifyDataSetChanged();

            }
        });
        // Restores saved history; with no saved value the static list is left as it is.
        String newsJsonStr = SpUtils.getString("news_history__regulations_json", "");
        PLog.d("首次：：" + newsJsonStr);
        if (!TextUtils.isEmpty(newsJsonStr)) {
            searchHistoryList.clear();
            // A TypeToken is needed because Gson cannot see the element type of a generic List at
            // runtime.
            searchHistoryList.addAll(mGson.fromJson(newsJsonStr, new TypeToken<List<NewsHistoryBean>>() {
            }.getType()));
            for (int i = 0; i < searchHistoryList.size(); i++) {
                searchHistoryList.get(i).setShow(false);
            }
            tvAllDelete.setVisibility(View.GONE);
            tvOk.setVisibility(View.GONE);
            ivDelete.setVisibility(View.VISIBLE);
            PLog.d("首次22去重前：：" + searchHistoryList.toString());
            // Sorts newest-first so the latest search is shown first.
            timeListSort(searchHistoryList);
            PLog.d("首次22去重后：：" + searchHistoryList.toString());
            newsSearchHistoryAdapter.setNewData(searchHistoryList);

        }
        // Same flow as the search button, run from the keyboard's search action; it does not call
        // adapter.setSerach. Returning false leaves the event unconsumed.
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchView.getText().toString().trim())) {
                        CustomToast.showToast("搜索内容不能为空");
                    } else {
                        SEARCH_TEXT = searchView.getText().toString().trim();
                        for (int i = 0; i < searchHistoryList.size(); i++) {
                            if (SEARCH_TEXT.equalsIgnoreCase(searchHistoryList.get(i).getNewsSearchText())) {
                                searchHistoryList.remove(i);
                            }
                        }
                        searchHistoryList.add(new NewsHistoryBean(SEARCH_TEXT, System.currentTimeMillis()));
                        String newsJsonStr = mGson.toJson(searchHistoryList);
                        PLog.d("搜索文本：：:" + newsJsonStr);
                        SpUtils.putString("news_history__regulations_json", newsJsonStr);
                        SpUtils.putBoolean("law_str", true);
                        ll_LawStar();
                    }
                }
                return false;
            }
        });
        // Tapping a chip reruns its stored text without changing the history order or timestamps.
        newsSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SEARCH_TEXT = searchHistoryList.get(position).getNewsSearchText();
                ll_LawStar();
            }
        });
        // Only the per-chip delete icon acts; the entry is removed by position and the shortened
        // list is saved at once.
        newsSearchHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete_news) {
                    searchHistoryList.remove(position);
                    newsSearchHistoryAdapter.notifyDataSetChanged();
                    String searchHistoryStr = mGson.toJson(searchHistoryList);
                    PLog.d("搜索历史保存文本：：:" + searchHistoryStr);
                    SpUtils.putString("news_history__regulations_json", searchHistoryStr);
                }
            }
        });
    }

    /**
     * Opens the results screen for SEARCH_TEXT. The box is cleared after a 1000 ms delay on the
     * app handler, not right away, and the "law_str" flag is set to true.
     */
    void ll_LawStar() {
        Intent intent = new Intent(getContext(), LawStarActivity.class);
        intent.putExtra("searchText", SEARCH_TEXT);
        startActivity(intent);
        //清除数据
        AppUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                searchView.setText("");
            }
        }, 1 * 1000);
        SpUtils.putBoolean("law_str", true);
    }

    /**
     * 去重有序
     */
    private List<NewsHistoryBean> removeDuplicateCase(List<NewsHistoryBean> list) {
        // The comparator looks only at the text, so entries with equal text (case-sensitive)
        // collapse to the first one added, sorted by text descending; e.g. "b","a","b" gives
        // ["b","a"].
        Set<NewsHistoryBean> set = new TreeSet<>(new Comparator<NewsHistoryBean>() {
            @Override
            public int compare(NewsHistoryBean o1, NewsHistoryBean o2) {
                //按搜索文本降序排列
                return o2.getNewsSearchText().compareTo(o1.getNewsSearchText());
            }
        });
        set.addAll(list);
        return new ArrayList<NewsHistoryBean>(set);
    }

    public static List<NewsHistoryBean> removeDuplicteUsers(List<NewsHistoryBean> list) {
        new ArrayList<>();
        // Trims the list in place to its first 8 entries by removing from the end; a list of 10
        // loses indexes 9 and 8. The same list is returned.
        if (list.size() > 8) {
            // 从末尾删除，只保留前 8 条
            for (int i = list.size() - 1; i > 7; i--) {
                list.remove(i);
            }
        }
        return list;
    }

    //按时间降序排序
    private static void timeListSort(List<NewsHistoryBean> list) {
        // Orders by time descending, with equal times returning 0; Collections.sort is stable, so
        // ties keep their order. Times 100, 300, 200 become 300, 200, 100.
        Collections.sort(list, new Comparator<NewsHistoryBean>() {
            @Override
            public int compare(NewsHistoryBean o1, NewsHistoryBean o2) {
                PLog.i("demo.user", "01:" + o1.getTime() + " o2::" + o2.getTime());
                try {
                    if (o1.getTime() > o2.getTime()) {
                        return -1;
                    } else {
                        return (o1.getTime() < o2.getTime()) ? 1 : 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus only when this fragment is registered, since
        // unregistering an unknown subscriber is not a no-op.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PLog.i("demo.user", "刷新历史数据 信息");
        // Reruns the history restore from initData so changes saved on other screens show up. A
        // parse failure is caught and only logged.
        try {
            String newsJsonStr = SpUtils.getString("news_history__regulations_json", "");
            PLog.d("首次：：" + newsJsonStr);
            if (!TextUtils.isEmpty(newsJsonStr)) {
                searchHistoryList.clear();
                searchHistoryList.addAll(mGson.fromJson(newsJsonStr, new TypeToken<List<NewsHistoryBean>>() {
                }.getType()));
                for (int i = 0; i < searchHistoryList.size(); i++) {
                    searchHistoryList.get(i).setShow(false);
                }
                tvAllDelete.setVisibility(View.GONE);
                tvOk.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                PLog.d("首次22去重前：：" + searchHistoryList.toString());
                timeListSort(searchHistoryList);
                PLog.d("首次22去重后：：" + searchHistoryList.toString());
                newsSearchHistoryAdapter.setNewData(searchHistoryList);
                // The regulation list is refreshed here only when saved history exists.
                getLawsList(pageIndex);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The request always sends page "1" and the pageSize field; the pageIndex parameter shadows
     * the field, so the callback reads the field through the qualified this.
     */
    public void getLawsList(int pageIndex) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("pageIndex", "1");
        maps.put("pageSize", pageSize + "");
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.GET_LAW_SVIEW_HISTORY, maps, new BeanCallBack<LawRegulationBean>() {
            @Override
            public void onSuccess(LawRegulationBean lawRegulationBean) {
                hideDialog();
                try {
                    // On the first page the old rows are cleared first, so a reload from onResume
                    // replaces them instead of appending.
                    if (NewsListRegulationSearchFragment.this.pageIndex == 1) {
                        NewsListRegulationSearchFragment.this.list.clear();
                    }
                    // This local list shadows the field, which is why the field is reached as
                    // NewsListRegulationSearchFragment.this.list.
                    List<LawRegulationBean.DataBean.ListBean> list = lawRegulationBean.getData().getList();
                    lastPage = lawRegulationBean.getData().getLast();
                    NewsListRegulationSearchFragment.this.list.addAll(list);
                    adapter.setNewData(NewsListRegulationSearchFragment.this.list);
                    adapter.loadMoreComplete();
                    // With lastPage 1 and pageIndex 1, load-more ends; false keeps the end footer
                    // visible rather than hiding it.
                    if (lastPage == NewsListRegulationSearchFragment.this.pageIndex) {
                        adapter.loadMoreEnd(false);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    PLog.e("demo.dev", " getCorrelative e=" + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // Resets to the first page so the next successful load clears the list before
                // filling it.
                NewsListRegulationSearchFragment.this.pageIndex = 1;
                hideDialog();
                ToastUtils.showToast(error.errorMessage);
                adapter.loadMoreComplete();
            }
        }, LawRegulationBean.class);
    }
}
