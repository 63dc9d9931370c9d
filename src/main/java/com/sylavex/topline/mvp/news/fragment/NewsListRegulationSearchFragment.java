/*
 * Shows a law and regulation search screen: one RecyclerView whose header holds a search box and a
 * two-column history grid, and whose body lists regulations fetched from the server. A query can
 * be submitted with the search icon, the keyboard search action or a tap on a history entry. Each
 * route sets SEARCH_TEXT and opens LawStarActivity through ll_LawStar; the first two also move the
 * query to the end of the static history list and save that list as JSON in preferences. initData
 * and onResume both reload that JSON and sort it newest first, and onResume also fetches the
 * regulation list again. A trash icon and a "完成" button switch a delete mode on and off by
 * flipping each history entry's show flag.
 */
package com.sylavex.topline.mvp.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.fragments.BaseFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.mvp.news.adapter.LawRegulationAdapter;
import com.sylavex.topline.mvp.news.adapter.NewsRegulationSearchHistoryAdapter;
import com.sylavex.topline.mvp.news.bean.LawRegulationBean;
import com.sylavex.topline.mvp.news.bean.NewsHistoryBean;
import com.sylavex.topline.mvp.star.LawStarActivity;
import com.sylavex.topline.mvp.star.LawStartDetailsActivity;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.update.ToastUtils;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.topline.utils.PLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds every view and listener in initData, called from onCreateView, so onResume and the
 * callbacks expect those fields to be set already.
 */
public class NewsListRegulationSearchFragment extends BaseFragment {


    TextView tvSearch;
    public Context mContext;
    RecyclerView recycle;
    LawRegulationAdapter adapter;
    private List<LawRegulationBean.DataBean.RecordsBean> list;
    RelativeLayout llSearch;
    /**
     * Static, so it outlives any one fragment; initData, onResume and the click handlers all
     * change this one list in place, and the history adapter is built around the same instance.
     */
    public static List<NewsHistoryBean> searchHistoryList = new ArrayList<>();
    private Gson mGson = new Gson();
    private NewsRegulationSearchHistoryAdapter newsSearchHistoryAdapter;
    private CustomLoadMoreView customLoadMoreView;
    private long curClickTime;
    private long lastClickTime;
    /**
     * Paging starts at 1; lastPage is taken from the server's page count and compared with
     * pageIndex to stop load-more.
     */
    int pageIndex = 1, pageSize = 10,lastPage = 1;
    /**
     * Static last submitted query; the detail click puts it in the URL as the keyword, and
     * ll_LawStar passes it on, so it can still be empty before any search.
     */
    public static String SEARCH_TEXT = "";
    EditText searchView;
    RecyclerView rcvSearchHistory;
    private ImageView image_search, search_delete;
    TextView tvAllDelete, tvOk;
    RelativeLayout llTopSearch;
    ImageView ivDelete;
    public boolean isFisrt = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_more_layout_regulation_search, null, false);
        initData(view);
        return view;
    }

    public void initData(View view) {
        pageIndex = 1;
        mContext = getContext();
        list = new ArrayList<>();
        // The search widgets live in this header rather than in the fragment layout, so they are
        // looked up on headerVIew and scroll together with the results.
        View headerVIew = LayoutInflater.from(getContext()).inflate(R.layout.fragment_news_more_layout_regulation_search_addheard, null);
        recycle = view.findViewById(R.id.rc_list);
        list = new ArrayList<>();
        adapter = new LawRegulationAdapter(R.layout.item_law_regulation_star, list);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);
        adapter.addHeaderView(headerVIew);
        searchView = headerVIew.findViewById(R.id.searchView);
        searchView.requestFocus();
        tvAllDelete = headerVIew.findViewById(R.id.tv_all_delete);
        tvOk = headerVIew.findViewById(R.id.tv_ok);
        ivDelete = headerVIew.findViewById(R.id.iv_delete);
        tvSearch = headerVIew.findViewById(R.id.tv_search);
        llSearch = headerVIew.findViewById(R.id.ll_search);
        llTopSearch = headerVIew.findViewById(R.id.ll_top_search);
        rcvSearchHistory = headerVIew.findViewById(R.id.rcv_search_history);
        image_search = headerVIew.findViewById(R.id.image_search);
        search_delete = headerVIew.findViewById(R.id.search_delete);

        // Two vertical columns, so history entries wrap into a two-wide grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcvSearchHistory.setLayoutManager(layoutManager);

        newsSearchHistoryAdapter = new NewsRegulationSearchHistoryAdapter(R.layout.item_news_regulation_search_history, searchHistoryList);
        rcvSearchHistory.setAdapter(newsSearchHistoryAdapter);


        // The first fetch runs with pageIndex 1, so onSuccess clears the list before filling it.
        getLawsList(pageIndex);
        //跳转详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Kept on the listener, so it holds the value from an earlier click until a new one
            // replaces it.
            private String token="";
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, LawStartDetailsActivity.class);
                // Takes the part after the first space, e.g. "Bearer abc" gives "abc"; a token
                // without a space leaves this field unchanged.
                if(ContextApplicationLike.token.contains(" ")){
                    token = ContextApplicationLike.token.split(" ")[1];
                }

                // Builds the detail page query string by concatenating this record's fields, the
                // current SEARCH_TEXT and the token.
                intent.putExtra("law_str", ExecuteConstants.HOST + "/statistics/#/legaldetail?rid=" +list.get(position).getRid() + "&keyword=" + SEARCH_TEXT + "&titles=" + list.get(position).getWholetitle() + "&dept=" + list.get(position).getDept()+"&exedate=" + list.get(position).getExedate()+"&wholetitle=" + list.get(position).getWholetitle()+"&filenum=" + list.get(position).getFilenum()+"&appdate=" + list.get(position).getAppdate()+"&token="+token);
                intent.putExtra("law_title", list.get(position).getWholetitle());
                intent.putExtra("searchText", SEARCH_TEXT);
                startActivity(intent);
            }
        });
        //完成
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves delete mode: hides delete-all and done, shows the trash icon again,
                // clears each entry's show flag and redraws the grid.
                tvAllDelete.setVisibility(View.GONE);
                tvOk.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                for (int i = 0; i < searchHistoryList.size(); i++) {
                    searchHistoryList.get(i).setShow(false);
                }
                newsSearchHistoryAdapter.notifyDataSetChanged();
            }
        });
        image_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed first, so a box with only spaces counts as empty.
                if (TextUtils.isEmpty(searchView.getText().toString().trim())) {
                    CustomToast.showToast("搜索内容不能为空");
                } else {

                    SEARCH_TEXT = searchView.getText().toString().trim();
                    //判断是否已经添加
                    for (int i = 0; i < searchHistoryList.size(); i++) {
                        if (SEARCH_TEXT.equalsIgnoreCase(searchHistoryList.get(i).getNewsSearchText())) {
                            searchHistoryList.remove(i);
                        }
                    }
                    searchHistoryList.add(new NewsHistoryBean(SEARCH_TEXT, System.currentTimeMillis()));
                    // The whole list is saved under the key that initData and onResume read back.
                    String newsSearchHistoryJson = mGson.toJson(searchHistoryList);
                    PLog.d("搜索文本：：:" + newsSearchHistoryJson);
                    adapter.setSerach(SEARCH_TEXT);
                    SpUtils.putString("news_history__regulations_json", newsSearchHistoryJson);
                    // Opens the results screen after the history is saved.
                    ll_LawStar();
                }
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    search_delete.setVisibility(View.GONE);
                } else {
                    search_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        search_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides the clear icon.
                searchView.setText("");
            }
        });
        tvAllDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves an empty string, which the reload in initData and onResume treats as no
                // saved history.
                searchHistoryList.clear();
                SpUtils.putString("news_history__regulations_json", "");
                newsSearchHistoryAdapter.notifyDataSetChanged();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters delete mode: shows delete-all and done, hides the trash icon and sets
                // each entry's show flag.
                tvAllDelete.setVisibility(View.VISIBLE);
                tvOk.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.GONE);
                for (int i = 0; i < searchHistoryList.size(); i++) {
                    searchHistoryList.get(i).setShow(true);
                }
                newsSearchHistoryAdapter.notifyDataSetChanged();
            }
        });

        // On creation, a non-empty saved history replaces the list contents; entries start outside
        // delete mode and are sorted newest first.
        String newsSearchHistoryJson = SpUtils.getString("news_history__regulations_json", "");
        PLog.d("首次：：" + newsSearchHistoryJson);
        if (!TextUtils.isEmpty(newsSearchHistoryJson)) {
            searchHistoryList.clear();
            searchHistoryList.addAll(mGson.fromJson(newsSearchHistoryJson, new TypeToken<List<NewsHistoryBean>>() {
            }.getType()));

            for (int i = 0; i < searchHistoryList.size(); i++) {
                searchHistoryList.get(i).setShow(false);
            }
            tvAllDelete.setVisibility(View.GONE);
            tvOk.setVisibility(View.GONE);
            ivDelete.setVisibility(View.VISIBLE);

            PLog.d("首次22去重前：：" + searchHistoryList.toString());

            // Sorts by time, descending, e.g. times 100, 300, 200 become 300, 200, 100.
            timeListSort(searchHistoryList);

            PLog.d("首次22去重后：：" + searchHistoryList.toString());
            newsSearchHistoryAdapter.setNewData(searchHistoryList);

        }
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the keyboard search action; returning false leaves the event
                // unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchView.getText().toString().trim())) {
                        CustomToast.showToast("搜索内容不能为空");
                    }else {
                        SEARCH_TEXT = searchView.getText().toString().trim();
                        //判断是否已经添加
                        for (int i = 0; i < searchHistoryList.size(); i++) {
                            if (SEARCH_TEXT.equalsIgnoreCase(searchHistoryList.get(i).getNewsSearchText())) {
                                searchHistoryList.remove(i);
                            }
                        }
                        searchHistoryList.add(new NewsHistoryBean(SEARCH_TEXT, System.currentTimeMillis()));
                        String newsSearchHistoryJson = mGson.toJson(searchHistoryList);
                        PLog.d("搜索文本：：:" + newsSearchHistoryJson);
                        SpUtils.putString("news_history__regulations_json", newsSearchHistoryJson);
                        SpUtils.putBoolean("law_str", true);
                        ll_LawStar();
                    }
                }
                return false;
            }
        });


        newsSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reuses the stored text as is; the entry's position and saved time stay
                // unchanged.
                SEARCH_TEXT = searchHistoryList.get(position).getNewsSearchText();
                ll_LawStar();
            }
        });
        newsSearchHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete_news:
                        // Removes the tapped entry, redraws the grid, then saves the shortened
                        // list.
                        searchHistoryList.remove(position);
                        newsSearchHistoryAdapter.notifyDataSetChanged();
                        String newsSearchHistoryJson = mGson.toJson(searchHistoryList);
                        PLog.d("搜索历史保存文本：：:" + newsSearchHistoryJson);
                        SpUtils.putString("news_history__regulations_json", newsSearchHistoryJson);
                        break;
                }
            }
        });
    }

    /**
     * Opens the results screen with SEARCH_TEXT, then empties the search box 1000 ms later through
     * AppUtils' handler, and sets the "law_str" flag in preferences.
     */
    void ll_LawStar() {

        Intent intent = new Intent(getContext(), LawStarActivity.class);
        intent.putExtra("searchText", SEARCH_TEXT);
        startActivity(intent);
        AppUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                searchView.setText("");
            }
        }, 1000);
        SpUtils.putBoolean("law_str", true);

    }

    /**
     * Deduplicates by text, case-sensitive, through a TreeSet whose comparator reverses natural
     * order; the first entry added for a given text is kept, and the result is sorted by text
     * descending, e.g. "b", "a", "b" gives "b", "a".
     */
    private List<NewsHistoryBean> removeDuplicateCase(List<NewsHistoryBean> users) {
        Set<NewsHistoryBean> set = new TreeSet<>(new Comparator<NewsHistoryBean>() {
            @Override
            public int compare(NewsHistoryBean o1, NewsHistoryBean o2) {
                return o2.getNewsSearchText().compareTo(o1.getNewsSearchText());
            }
        });
        set.addAll(users);
        return new ArrayList<NewsHistoryBean>(set);
    }


    /**
     * Acts only when more than 8 entries are present, removing by index from position 8 onward,
     * and returns the same list object it was given.
     */
    public static List<NewsHistoryBean> removeDuplicteUsers(List<NewsHistoryBean> persons) {
        List<NewsHistoryBean> resultList = new ArrayList<>();


        if (persons.size() > 8) {

            for (int i = 0; i < persons.size(); i++) {
                if (i > 7) {
                    persons.remove(i);
                }
            }

        }

        return persons;
    }

    /**
     * 按时间排序
     *
     * @param list
     */
    private static void timeListSort(List<NewsHistoryBean> list) {
        // Collections.sort is stable, so entries with equal times keep their relative order.
        Collections.sort(list, new Comparator<NewsHistoryBean>() {

            @Override
            public int compare(NewsHistoryBean o1, NewsHistoryBean o2) {


                // Logs both times on every comparison.
                PLog.i("ze.zhang", "01:" + o1.getTime() + " o2::" + o2.getTime());
                try {
                    if (o1.getTime() > o2.getTime()) {
                        return -1;
                    } else if (o1.getTime() < o2.getTime()) {
                        return 1;
                    } else {
                        return 0;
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
        // Checks isRegistered first, so unregister is called only while this fragment is a
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this); //反注册EventBus
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        PLog.i("ze.zhang", "刷新历史数据 信息");


        try {
            // Repeats the restore done in initData, so history saved under the same key is shown
            // again when the fragment returns; a JSON parse failure is caught below and printed.
            String newsSearchHistoryJson = SpUtils.getString("news_history__regulations_json", "");
            PLog.d("首次：：" + newsSearchHistoryJson);
            if (!TextUtils.isEmpty(newsSearchHistoryJson)) {
                searchHistoryList.clear();
                searchHistoryList.addAll(mGson.fromJson(newsSearchHistoryJson, new TypeToken<List<NewsHistoryBean>>() {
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

                // The list is fetched again only inside the non-empty history branch, with the
                // current pageIndex.
                getLawsList(pageIndex);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The parameter hides the field, so the callbacks name the field explicitly; the request goes
     * through the client without a token and is parsed into LawRegulationBean.
     */
    public void getLawsList(final int pageIndex) {
        HashMap<String,String> map = new HashMap<>();
        showDialog();
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.GET_LAW_SVIEW_HISTORY,new BeanCallBack<LawRegulationBean>() {
            @Override
            public void onSuccess(LawRegulationBean object) {
                hideDialog();
                try {
                    // Page 1 replaces the list, and later pages append to it.
                    if (NewsListRegulationSearchFragment.this.pageIndex == 1){
                        list.clear();
                    }
                    List<LawRegulationBean.DataBean.RecordsBean> bean = object.getData().getRecords();
                    // pages arrives as a string; Integer.valueOf throws when it is not numeric,
                    // which jumps to the catch before the records are added.
                    lastPage = Integer.valueOf(object.getData().getPages());

                    list.addAll(bean);

                    adapter.setNewData(list);
                    adapter.loadMoreComplete();
                    // When the current page equals the last page, loadMoreEnd(false) marks the end
                    // of the data and keeps the end footer visible.
                    if (lastPage == NewsListRegulationSearchFragment.this.pageIndex){
                        adapter.loadMoreEnd(false);
                    }
                }catch (Throwable e){
                    e.printStackTrace();
                    PLog.e("manny", " getCorrelative e=" + Log.getStackTraceString(e));
                }
                if (NewsListRegulationSearchFragment.this.pageIndex == 1){
                    // On the first page, load-more is switched off when the items do not fill the
                    // RecyclerView.
                    adapter.disableLoadMoreIfNotFullPage(recycle);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // A failure resets paging to 1, shows the server's message and ends the loading
                // state.
                NewsListRegulationSearchFragment.this.pageIndex = 1;
                hideDialog();
                ToastUtils.showToast(error.errorMessage);
                adapter.loadMoreComplete();
            }
        },LawRegulationBean.class);
    }

}
