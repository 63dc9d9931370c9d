/*
 * Shows one unit's records in a paged list. The first page is requested when the view is created,
 * and later pages come from the refresh layout's load-more gesture; pull-down refresh is disabled.
 * mLoading keeps requests from overlapping, and mPageIndex names the next page to ask for; it
 * moves on only when a page arrives with items. Page 1 replaces the list contents, later pages are
 * appended, and an empty first page shows the empty view. Tapping a row's chain badge asks the
 * presenter for the block-chain detail of that item's video path.
 */
package com.sylavex.topline.mvp.command.leaveTrace.LeaveTraceingFragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.mvp.mainFragment.commanding.CommandItemBean;
import com.sylavex.topline.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class LeaveTraceingFragment extends MvpFragment<LeaveTracePresenter> implements LeaveTraceView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.lv_command_history)
    ListView mListView;

    @BindView(R.id.empty_view)
    TextView empty_view;

    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;

    /**
     * mPageIndex starts at the first page, 1, and goes up by one after each non-empty page, so
     * after two loaded pages the next request sends "3".
     */
    private int mFirstPageIndex = 1;
    private int mPageIndex = mFirstPageIndex;
    private int mPageSize = 20;
    /**
     * True from sending a page request until its success or error callback resets it.
     */
    private boolean mLoading;

    private List<CommandItemBean> mBeanList;
    private LeaveTraceAdapter mAdapter;
    private Activity mActivity;

    String unit_code;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_leave_traceing, null);
        ButterKnife.bind(this, rootView);
        initRefreshLayout(mRefreshLayout);
        initViews();
        // unit_code comes from the arguments set by newInstance and is read before the first
        // request below uses it.
        unit_code = getArguments().getString("unit_code");
        mLoading = true;
        // Asks for page 1 with the fixed state "0". mLoading is set beforehand, so a load-more
        // gesture cannot start a second request for the same page.
        mvpPresenter.getHistoryCommandData(mPageIndex + "", "0", unit_code);
        return rootView;
    }

    /**
     * Passing unit_code through the arguments Bundle lets the system recreate the fragment with
     * the same value.
     */
    public static LeaveTraceingFragment newInstance(String unit_code) {
        Bundle args = new Bundle();
        args.putString("unit_code", unit_code);
        LeaveTraceingFragment leaveTraceingFragment = new LeaveTraceingFragment();
        leaveTraceingFragment.setArguments(args);
        return leaveTraceingFragment;
    }

    private void initViews() {
        mBeanList = new ArrayList<>();
        // The adapter holds this same mBeanList object, so adding to mBeanList and then calling
        // notifyDataSetChanged is how the rows change.
        mAdapter = new LeaveTraceAdapter(getActivity(), mBeanList, LeaveTraceingFragment.this);
        mListView.setAdapter(mAdapter);

        mAdapter.setOnClickChain(p -> {
            // p is the tapped row's position in mBeanList, and the reply arrives in
            // setBlockChainState.
            mvpPresenter.getBlockChainState(mBeanList.get(p).getVideopath());
        });
    }

    @Override
    protected LeaveTracePresenter createPresenter() {
        return new LeaveTracePresenter(this);
    }

    /**
     * 初始化BGA刷新布局
     */
    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity().getApplicationContext(), true);

        refreshLayout.setRefreshViewHolder(refreshViewHolder);

        //设置是否显示加载更多
        refreshLayout.setIsShowLoadingMoreView(false);
        refreshLayout.setPullDownRefreshEnable(false);//禁用下拉刷新


        refreshViewHolder.setPullDownRefreshText("下拉加载更多");
        refreshViewHolder.setLoadingMoreText("加载更多");
        refreshViewHolder.setRefreshViewBackgroundDrawableRes(R.color.white);
    }


    @Override
    public void getHistoryCommandDataSuccess(GetLeaveTraceItemBean result) {
        mLoading = false;
        mRefreshLayout.endRefreshing();
        // A missing result, data or list, or an empty list, ends loading without touching the
        // list. Only on page 1 are the empty view and the toast shown, so an empty later page just
        // adds nothing.
        if (result == null || result.data == null || result.data == null || result.data.list == null || result.data.list.size() == 0) {
            if (mPageIndex == mFirstPageIndex) {
                empty_view.setText("没有直播");
                mListView.setEmptyView(empty_view);
                CustomToast.showToast("没有直播");
            }
            return;
        }

        // On the first page the adapter and the list are both emptied before the new items are
        // added; later pages append to what is already there.
        if (mPageIndex == mFirstPageIndex) {
            mAdapter.clear();
            mBeanList.clear();
        }

        mBeanList.addAll(result.data.list);
        mAdapter.notifyDataSetChanged();
        // Advanced only after a non-empty page: once page 1 arrives, the next load-more sends "2".
        mPageIndex++;
    }

    @Override
    public void setBlockChainState(BlockChainDetailBean result) {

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
        // Load-more requests the next page with state "0" for this fragment's unit_code; a gesture
        // before the reply is ignored.
        if (mLoading) {
            return false;
        }
        mLoading = true;
        mvpPresenter.getHistoryCommandData(mPageIndex + "", "0", unit_code);
        // Returning false keeps the layout from entering its own loading-more state; the new page
        // arrives through getHistoryCommandDataSuccess.
        return false;
    }
}
