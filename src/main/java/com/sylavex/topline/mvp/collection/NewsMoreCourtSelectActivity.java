/*
 * Shows a court-news screen with a top bar, a search box and four tabs, each tab paging a
 * NewsMoreLeft fragment inside a ViewPager through CaseShanghaiPageAdapter. onCreate sets the
 * layout and binds the views with ButterKnife, and only then touches the views and builds the
 * tabs. onDestroy releases the bindings. The load-more hook and the presenter list callbacks have
 * empty bodies in this class.
 */
package com.sylavex.topline.mvp.collection;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.mvp.caseNewFragment.CaseShanghaiPageAdapter;
import com.sylavex.topline.mvp.collection.bean.NewNewsMoreListBean;
import com.sylavex.topline.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsMoreCourtSelectActivity extends MvpActivity<NewsMorePresent> implements BaseQuickAdapter.RequestLoadMoreListener,
        DialogView, NewsMoreView {
    private Unbinder bind;
    private Context mContext;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private List<String> beanList;
    private CaseShanghaiPageAdapter caseShanghaiPageAdapter;

    private CaseDetailBean caseDetailBean;
    private ArrayList<String> titleDatas;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_more_fy_select_layout);
        // Binding must come before any use of topview, searchView, tablayout or viewPager, which
        // are null until then.
        bind = ButterKnife.bind(this);
        mContext = this;
        topview.setFinishActivity(this);
        searchView.setEditHintText("输入新闻标题搜索");
        initTab();
    }

    @Override
    protected NewsMorePresent createPresenter() {
        return new NewsMorePresent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards unbinding when onCreate did not reach the bind call.
        if (bind != null) {
            bind.unbind();
        }
    }


    /**
     * Builds four titles and four fragments and hands both lists to the pager adapter together.
     */
    public void initTab() {
        titleDatas = new ArrayList<>();
        titleDatas.add("最高院发布");
        titleDatas.add("高院发布");
        titleDatas.add("中院发布");
        titleDatas.add("本院发布");
        // The loop runs once per titleLists entry, creating four fragments, and each fragment
        // receives an empty Bundle as its arguments.
        String[] titleLists = {"最高", "本院", "本院", "本院"};
        for (int i = 0; i < titleLists.length; i++) {
            String searchNewsTitle = titleLists[i];
            Bundle bundle = new Bundle();
            NewsMoreLeft rFragment = NewsMoreLeft.newInstance();
            rFragment.setArguments(bundle);
            fragments.add(rFragment);
        }
        caseShanghaiPageAdapter = new CaseShanghaiPageAdapter(getSupportFragmentManager(), titleDatas, fragments);

        viewPager.setAdapter(caseShanghaiPageAdapter);
        // Called after setAdapter, so the tabs are created from the adapter's pages.
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void setList(NewsMoreListBean bean) {

    }

    @Override
    public void setNewList(NewNewsMoreListBean bean) {

    }


}
