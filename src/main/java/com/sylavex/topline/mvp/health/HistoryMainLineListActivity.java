/*
 * Shows a paged list of history command items fetched through HistoryMainLinePresenter. onCreate
 * binds the views, sets up the refresh layout and asks for the first page, and later pages are
 * requested from the load-more gesture. Replies arrive in getHistoryCommandDataSuccess or
 * handleError, and both clear the mLoading flag that the gesture handler checks.
 */
package com.sylavex.topline.mvp.health;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.viewInter.HistoryMainLineView;
import com.sylavex.topline.adapters.HistoryMainLineAdapter;
import com.sylavex.topline.beans.GetHistoryCommandItemBean;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.mvp.mainFragment.commanding.CommandItemBean;
import com.sylavex.topline.presenter.HistoryMainLinePresenter;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryMainLineListActivity extends MvpActivity<HistoryMainLinePresenter> implements HistoryMainLineView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.topview)
    TopViewLayout mTopViewLayout;

    @BindView(R.id.lv_command_history)
    ListView mListView;

    private HistoryMainLineAdapter mAdapter;
    private List<CommandItemBean> mBeanList;

    @BindView(R.id.empty_view)
    TextView empty_view;

    /**
     * mPageIndex starts equal to mFirstPageIndex and only grows after a non-empty reply, so it
     * names the next page to fetch: with mPageSize 20, after two filled pages the next request is
     * page 3 of 20 items.
     */
    private int mFirstPageIndex = 1;
    private int mPageIndex = 1;
    private int mPageSize = 20;
    /**
     * True while a request is out; it is set before each presenter call and cleared by both the
     * success and the error callback.
     */
    private boolean mLoading;


    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_main_line_list);
        // Binding must follow setContentView, because the generated binder looks the views up in
        // the window's decor view.
        ButterKnife.bind(this);
        mTopViewLayout.setFinishActivity(this);
        initRefreshLayout(mRefreshLayout);
        initViews();
        mLoading = true;
        // Index and size are sent as strings, so this first request is page "1" with size "20".
        mvpPresenter.getHistoryCommandData(mPageIndex+"",mPageSize + "");
    }

    private void initViews() {
        mBeanList = new ArrayList<>();
        mAdapter = new HistoryMainLineAdapter(this, mBeanList);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected HistoryMainLinePresenter createPresenter() {
        return new HistoryMainLinePresenter(this);
    }

    @Override
    public void getHistoryCommandDataSuccess(GetHistoryCommandItemBean obj) {
        mLoading = false;
        mRefreshLayout.endRefreshing();
        if (obj != null && obj.data != null && obj.data != null && obj.data.list != null &&obj.data.list.size() != 0) {
            // Because mPageIndex only grows, this runs only for the first successful page and
            // drops whatever the list held before.
            if(mPageIndex == mFirstPageIndex) {
                mAdapter.clear();
                mBeanList.clear();
            }
            mBeanList.addAll(obj.data.list);
            mAdapter.notifyDataSetChanged();
            mPageIndex++;
        } else {
            // An empty reply to the first page shows the empty text in place of the list. On later
            // pages only the toast appears, and mPageIndex stays the same, so the next gesture
            // asks for that page again.
            if(mPageIndex == mFirstPageIndex) {
                empty_view.setText("没有连线视频");
                mListView.setEmptyView(empty_view);
            }
            CustomToast.showToast(this, "没有更多连线视频");
        }
    }

    @Override
    public void setBlockChainState(BlockChainDetailBean bean) {

    }

    private void initRefreshLayout(BGARefreshLayout mRefreshLayout) {
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getApplicationContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setIsShowLoadingMoreView(false);
        // Pull-down refresh is disabled and the loading-more view is hidden, so further pages come
        // only from onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout.setPullDownRefreshEnable(false);
        refreshViewHolder.setPullDownRefreshText("下拉加载更多");
        refreshViewHolder.setLoadingMoreText("加载更多");
        refreshViewHolder.setRefreshViewBackgroundDrawableRes(R.color.white);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public void handleError(com.sylavex.topline.Base.Error e) {
        super.handleError(e);
        // A failed page leaves mPageIndex as it was, and the next gesture asks for it again.
        mLoading = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Only the success callback advances mPageIndex, so a gesture before the reply is ignored.
        if (mLoading) {
            return false;
        }
        mLoading = true;
        mvpPresenter.getHistoryCommandData(mPageIndex+"",mPageSize + "");
        return false;
    }

}
