/*
 * Lists finished conference videos page by page and shows block-chain details for a chosen one.
 * onCreateView binds the views and sets up the refresh layout for load-more only. It then requests
 * the first page through ConferencePresenter and builds the list and adapter. Each non-empty page
 * is appended and moves mPageIndex forward. A chain click passes that row's video path to the
 * presenter, and the answer appears in a centered popup that dims the activity until it is
 * dismissed.
 */
package com.sylavex.topline.mvp.mainFragment.videoBack;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.GetHistoryCommandItemBean;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.mvp.mainFragment.commanding.CommandItemBean;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.LawUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议视频
 */

public class ConferenceFragment extends MvpFragment<ConferencePresenter> implements ConferenceView, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * ConferenceFragment_ViewBinding assigns these fields directly, so they can't be private.
     */
    @BindView(R.id.lv_command_history)
    ListView mListView;
    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;

    private List<CommandItemBean> mBeanList;
    /**
     * Pages count from 1. mPageIndex is the next page to request, and it advances only after a
     * non-empty page arrives.
     */
    private int mFirstPageIndex = 1;
    private int mPageIndex = mFirstPageIndex;
    private int mPageSize = 20;
    /**
     * True from a load-more gesture until its answer or error comes back; it blocks a second
     * request in the meantime.
     */
    private boolean mLoadingMore = false;
    private Activity mActivity;
    private ConferenceAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.conference_fragment_layout, null);
        ButterKnife.bind(this, rootView);
        initRefreshLayout(mRefreshLayout);
        mActivity = getActivity();
        // Reset so that a recreated view starts again from the first page.
        mPageIndex = mFirstPageIndex;
        // The request goes out before initViews creates mBeanList and mAdapter.
        // getConferenceViewDataSuccess uses both, so it depends on the answer arriving after this
        // method returns.
        mvpPresenter.getHistoryCommandData(mPageIndex + "", false + "");
        initViews();
        return rootView;
    }

    private void initViews() {
        mBeanList = new ArrayList<>();
        mAdapter = new ConferenceAdapter(getActivity(), mBeanList);
        mListView.setAdapter(mAdapter);
        // The row position indexes mBeanList, the same list the adapter shows, to find the video
        // path.
        mAdapter.setOnClickChain(position -> {
            mvpPresenter.getBlockChainState(mBeanList.get(position).getVideopath());
        });
    }

    public static ConferenceFragment newInstance() {
        return new ConferenceFragment();
    }

    private void initRefreshLayout(BGARefreshLayout mRefreshLayout) {
        mRefreshLayout.setDelegate(this);
        // Only load-more is used here: pull-down refresh is turned off just below, and the refresh
        // callback is empty.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity().getApplicationContext(), true);
        //设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setIsShowLoadingMoreView(false);
        mRefreshLayout.setPullDownRefreshEnable(false);
        refreshViewHolder.setPullDownRefreshText("下拉加载更多");
        refreshViewHolder.setLoadingMoreText("加载更多");
        refreshViewHolder.setRefreshViewBackgroundDrawableRes(R.color.white);
    }

    @Override
    protected ConferencePresenter createPresenter() {
        return new ConferencePresenter(this);
    }

    @Override
    public void getConferenceViewDataSuccess(GetHistoryCommandItemBean historyCommandItemBean) {
        // Both are cleared first, so the layout's indicator stops even for an empty page or the
        // end of the data.
        mLoadingMore = false;
        mRefreshLayout.endRefreshing();

        // A missing level or an empty list counts as no data. On the first page this shows the
        // empty view; on later pages it shows a toast. In neither case does mPageIndex advance, so
        // the next load-more asks for the same page.
        if (historyCommandItemBean == null || historyCommandItemBean.data == null || historyCommandItemBean.data == null || historyCommandItemBean.data.list == null || historyCommandItemBean.data.list.size() == 0) {
            if (mPageIndex == mFirstPageIndex) {
                empty_view.setText("没有会议视频");
                mListView.setEmptyView(empty_view);
                empty_view.setVisibility(View.VISIBLE);
            }
            if (mPageIndex != 1) {
                CustomToast.showToast(getActivity(), "没有更多会议视频");
            }
            return;
        }
        // A first page replaces what is shown, so the adapter and the backing list are both
        // cleared before the new items are added.
        if (mPageIndex == mFirstPageIndex) {
            mAdapter.clear();
            mBeanList.clear();
        }
        empty_view.setVisibility(View.GONE);
        mBeanList.addAll(historyCommandItemBean.data.list);
        mAdapter.notifyDataSetChanged();
        // Example: after page 1 arrives, mPageIndex becomes 2, and the next load-more gesture asks
        // for page 2.
        mPageIndex++;
    }

    @Override
    public void handleError(com.sylavex.topline.Base.Error e) {
        super.handleError(e);
        // A failed page leaves mPageIndex as it was, and the next gesture asks for it again.
        mLoadingMore = false;
    }

    @Override
    public void setBlockChainState(BlockChainDetailBean blockChainState) {
        // If the answer carries no data, no popup is shown.
        if (blockChainState.getData() != null) {
            showChainMsg(blockChainState);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // While a request is pending, further load-more gestures are ignored.
        if (mLoadingMore) {
            return false;
        }
        // The flag is set before the request, so a quick second gesture is turned away.
        mLoadingMore = true;
        mvpPresenter.getHistoryCommandData(mPageIndex + "", false + "");
        return false;
    }

    /**
     * Builds the popup from the block-chain detail. The case number, submitter, device and
     * location are hidden when empty; the check result, upload time and hash are always shown.
     */
    private void showChainMsg(BlockChainDetailBean blockChainDetailBean) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow chainPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set, which older platform versions need before an outside touch
        // can dismiss a PopupWindow.
        chainPopWindow.setBackgroundDrawable(new BitmapDrawable());
        //案号
        TextView tv_chain_ah = view.findViewById(R.id.tv_chain_ah);
        TextView tv_commit_uesr = view.findViewById(R.id.tv_commit_uesr);
        //文件内容types
        TextView tv_chain_content_type = view.findViewById(R.id.tv_chain_content_type);
        // 测量属性
        TextView tv_chain_measure = view.findViewById(R.id.tv_chain_measure);
        //一致性校验
        TextView tv_chain_check = view.findViewById(R.id.tv_chain_check);
        //设备号码
        TextView tv_chain_device = view.findViewById(R.id.tv_chain_device);
        TextView tv_chain_date = view.findViewById(R.id.tv_chain_date);
        TextView tv_chain_address = view.findViewById(R.id.tv_chain_address);
        TextView tv_chain_hashcode = view.findViewById(R.id.tv_chain_hashcode);

        //案号
        if (TextUtils.isEmpty(blockChainDetailBean.getData().getAnhao())) {
            tv_chain_ah.setVisibility(View.GONE);
        } else {
            tv_chain_ah.setText("案号：" + blockChainDetailBean.getData().getAnhao());
        }
        //types
        List<String> types = new ArrayList<>();
        List<String> measurements = new ArrayList<>();
        List<String> checks = new ArrayList<>();
        //提交人
        if (TextUtils.isEmpty(blockChainDetailBean.getData().getUserName())) {
            tv_commit_uesr.setVisibility(View.GONE);
        } else {
            tv_commit_uesr.setVisibility(View.VISIBLE);
            tv_commit_uesr.setText("提交人：" + blockChainDetailBean.getData().getUserName());
        }
        // The file type is judged from the block-chain URL, checking audio, then picture, then
        // video; if none matches, the layout's default text stays.
        if (FTPUtils.isAudio(blockChainDetailBean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(blockChainDetailBean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(blockChainDetailBean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：视频");
        }
        //不显示测量属性
        tv_chain_measure.setVisibility(View.GONE);
        //一致性校验
        tv_chain_check.setText("一致性校验：" + blockChainDetailBean.getData().getBlockchainUniformity());
        //设备号码
        if (TextUtils.isEmpty(blockChainDetailBean.getData().getSbhm())) {
            tv_chain_device.setVisibility(View.GONE);
        } else {
            tv_chain_device.setVisibility(View.VISIBLE);
            tv_chain_device.setText("设备号码：" + blockChainDetailBean.getData().getSbhm());
        }
        //上链时间
        tv_chain_date.setText("上链时间：" + blockChainDetailBean.getData().getUploadTime());

        //采集地点
        if (TextUtils.isEmpty(blockChainDetailBean.getData().getLocaleName())) {
            tv_chain_address.setVisibility(View.GONE);
        } else {
            tv_chain_address.setVisibility(View.VISIBLE);
            tv_chain_address.setText("采集地点：" + blockChainDetailBean.getData().getLocaleName());
        }
        //hashcode
        tv_chain_hashcode.setText(blockChainDetailBean.getData().getBlockchainHash());

        // Making the popup focusable and outside-touchable lets a tap outside or the back key
        // close it, and either way the dismiss listener below runs.
        chainPopWindow.setOutsideTouchable(true);
        chainPopWindow.setFocusable(true);
        chainPopWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The activity window is dimmed to 0.4 while the popup is open and restored to 1.0 when it
        // is dismissed.
        LawUtils.backgroundAlpha(mActivity, 0.4f);
        chainPopWindow.setOnDismissListener(() -> {
            LawUtils.backgroundAlpha(mActivity, 1.0f);
        });

    }
}
