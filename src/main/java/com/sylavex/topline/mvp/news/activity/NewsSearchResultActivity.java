/*
 * Shows search results in three tabs, each a NewsSearchListFragment given a different channelCode,
 * and lets the user search again from the same screen. The search box starts filled with
 * NewsSearchActivity.SEARCH_TEXT. A new search from the keyboard or the search button appends
 * non-blank text to the shared searchHistoryList and saves it under "news_history_json". It then
 * updates SEARCH_TEXT and calls lazyLoad only on the fragment of the selected tab; the other tabs
 * are not told to reload here.
 */
package com.sylavex.topline.mvp.news.activity;

import static com.sylavex.topline.mvp.news.activity.NewsSearchActivity.SEARCH_TEXT;
import static com.sylavex.topline.mvp.news.activity.NewsSearchActivity.searchHistoryList;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseNewFragment.CaseShanghaiPageAdapter;
import com.sylavex.topline.mvp.news.bean.NewsHistoryBean;
import com.sylavex.topline.mvp.news.fragment.NewsSearchListFragment;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.PLog;

import java.util.ArrayList;

//新闻检索结果页
public class NewsSearchResultActivity extends BaseActivity  {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_search_result)
    TabLayout tabSearchResult;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.searchView)
    EditText searchView;


    /**
     * Kept in the same order as the tab titles built in initView, since the pager adapter pairs
     * them by index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private  NewsSearchListFragment newsFragment0;      //综合 channelCode = 2
    private  NewsSearchListFragment newsFragment1;      //资讯 channelCode = 0
    private  NewsSearchListFragment newsFragment2;      //视频 channelCode = 1



    private Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBar(false,R.color.theme_news_color);
        setContentView(R.layout.activity_news_search_result);
        ButterKnife.bind(this);


        initView();
    }

    private void initView() {
        searchView.setText(SEARCH_TEXT);
        // Puts the cursor after the prefilled text; SEARCH_TEXT starts as "", so a length of 0 is
        // still a valid position.
        searchView.setSelection(SEARCH_TEXT.length());
        ArrayList<String> title = new ArrayList<>();
        title.add("综合");
        title.add("资讯");
        title.add("视频");


        // Each fragment gets its channel code through arguments: tab 0 "综合" gets "2", tab 1 "资讯"
        // gets "0", tab 2 "视频" gets "1".
        newsFragment0 = new NewsSearchListFragment();
        newsFragment1 = new NewsSearchListFragment();
        newsFragment2 = new NewsSearchListFragment();
        Bundle bundle0 = new Bundle();
        bundle0.putString("channelCode", "2");
        newsFragment0.setArguments(bundle0);
        fragments.add(newsFragment0);
        Bundle bundle1 = new Bundle();
        bundle1.putString("channelCode", "0");
        newsFragment1.setArguments(bundle1);
        fragments.add(newsFragment1);
        Bundle bundle2 = new Bundle();
        bundle2.putString("channelCode", "1");
        newsFragment2.setArguments(bundle2);
        fragments.add(newsFragment2);

        // Titles and fragments must stay index-aligned: three titles for three fragments.
        CaseShanghaiPageAdapter adapter = new CaseShanghaiPageAdapter(getSupportFragmentManager(), title, fragments);
        vpContent.setAdapter(adapter);
        // Ties the tab strip to the pager so tab selection and page swipes stay in step.
        tabSearchResult.setupWithViewPager(vpContent);
        tabSearchResult.setTabsFromPagerAdapter(adapter);

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank text is not saved to history, and unlike NewsSearchActivity there is
                    // no toast: SEARCH_TEXT is still set to the trimmed, possibly empty, text and
                    // the current tab still reloads.
                    if (!TextUtils.isEmpty(searchView.getText().toString().trim())) {
                        // Appended without removing repeats; NewsSearchActivity drops them when it
                        // next reloads the JSON in onResume.
                        searchHistoryList.add(new NewsHistoryBean(searchView.getText().toString().trim()));
                        String newsSearchText = mGson.toJson(searchHistoryList);
                        PLog.d("搜索文本333：：:"+newsSearchText);
                        SpUtils.putString("news_history_json", newsSearchText);
                    }
                    // Updated before the reload calls below.
                    SEARCH_TEXT = searchView.getText().toString().trim();
                    //刷新fragment
                    int selectedTabPosition = tabSearchResult.getSelectedTabPosition();
                    // Maps the selected index to its fragment; -1 (no tab selected) matches no
                    // case, so nothing reloads.
                    switch (selectedTabPosition){
                        case 0:
                            newsFragment0.lazyLoad();
                            break;
                        case 1:
                            newsFragment1.lazyLoad();
                            break;
                        case 2:
                            newsFragment2.lazyLoad();
                            break;
                    }
                }
                // Returning false leaves the editor action unconsumed.
                return false;
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is bound to this handler.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @OnClick(R.id.tv_search)
    public void search() {
        // Same steps as the keyboard search action above: save non-blank text, update SEARCH_TEXT,
        // reload the selected tab.
        if (!TextUtils.isEmpty(searchView.getText().toString().trim())) {
            searchHistoryList.add(new NewsHistoryBean(searchView.getText().toString().trim()));
            String newsSearchText = mGson.toJson(searchHistoryList);
            PLog.d("搜索文本333：：:"+newsSearchText);
            SpUtils.putString("news_history_json", newsSearchText);
        }

        SEARCH_TEXT = searchView.getText().toString().trim();
        //刷新fragment
        int selectedTabPosition = tabSearchResult.getSelectedTabPosition();
        switch (selectedTabPosition){
            case 0:
                newsFragment0.lazyLoad();
                break;
            case 1:
                newsFragment1.lazyLoad();
                break;
            case 2:
                newsFragment2.lazyLoad();
                break;
        }

    }
}
