/*
 * Shows a news list in a RecyclerView backed by NewsMoreAdapter, with a custom load-more footer,
 * and opens NewsDetailsActivity with the tapped item's id. onCreateView inflates the layout, binds
 * the views, then sets up the adapter. onDestroyView releases the bindings. Instances come from
 * newInstance, and NewsMoreCourtSelectActivity creates one per tab. The load-more and presenter
 * callbacks have empty bodies here, so the list is filled only by what the adapter was created
 * with.
 */
package com.sylavex.topline.mvp.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.collection.bean.NewNewsMoreListBean;
import com.sylavex.topline.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.mvp.news.details.NewsDetailsActivity;

import java.util.List;

/**
 * 新闻的左边fragment
 */

public class NewsMoreLeft extends MvpFragment<NewsMorePresent> implements BaseQuickAdapter.RequestLoadMoreListener,
        DialogView, NewsMoreView {
    private Unbinder bind;
    private Context mContext;
    @BindView(R.id.rv_news_more)
    RecyclerView rvnewsMore;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private List<NewsMoreListBean.DataBean.ListBean> beanList;
    private NewsMoreAdapter mAdapter;
    /**
     * Paging counters starting at page 1 with ten items per page; nothing in this class changes
     * them.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;

    /**
     * Attaches an empty arguments Bundle, so getArguments returns a non-null Bundle for fragments
     * made this way.
     */
    public static NewsMoreLeft newInstance() {
        Bundle args = new Bundle();
        NewsMoreLeft fragment = new NewsMoreLeft();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root layout parameters are not applied.
        View view = inflater.inflate(R.layout.news_more_left, null);
        mContext = getContext();
        // Views must be bound before initAdapter, which uses rvnewsMore.
        bind = ButterKnife.bind(this, view);
        initAdapter();
        initAdapterAll();
        getArguments();
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
        }
    }

    private void initAdapter() {

        // 数据内容
        mAdapter = new NewsMoreAdapter(beanList);
        rvnewsMore.setLayoutManager(new LinearLayoutManager(getContext()));
        rvnewsMore.setAdapter(mAdapter);
        // Passing the RecyclerView lets the adapter trigger onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, rvnewsMore);
        rvnewsMore.setLayoutManager(new LinearLayoutManager(mContext));
        rvnewsMore.setAdapter(mAdapter);
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        // Text the footer shows once loading has ended.
        loadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(loadMoreView);
        mAdapter.setEnableLoadMore(true);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                // position is an index into the adapter's data list, and that item's id is passed
                // to the details screen as "newsId".
                intent.putExtra("newsId", mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected NewsMorePresent createPresenter() {
        return new NewsMorePresent(this);
    }



    private void initAdapterAll() {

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
