/*
 * Fragment that shows a paged list in a ListView and, when a row's chain action is tapped, fetches
 * that row's chain record and shows it in a popup. onCreateView binds the views, sets up the
 * refresh layout and the adapter, and asks HistoryMainLinePresenter for page 1 with a page size of
 * 20. Overlapping page requests are prevented by the layout's own loading state rather than by a
 * flag: load-more returns true, and every success or error reply ends that state. mPageIndex moves
 * forward only after a non-empty reply. showChainMsg builds a new popup for each chain reply and
 * calls LawUtils.backgroundAlpha on the activity until the popup is dismissed.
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
import com.sylavex.topline.activitys.viewInter.HistoryMainLineView;
import com.sylavex.topline.adapters.HistoryMainLineAdapter;
import com.sylavex.topline.beans.GetHistoryCommandItemBean;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.mvp.mainFragment.commanding.CommandItemBean;
import com.sylavex.topline.presenter.HistoryMainLinePresenter;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.LawUtils;

import java.util.ArrayList;
import java.util.List;

public class LigatureFragment extends MvpFragment<HistoryMainLinePresenter> implements HistoryMainLineView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.lv_command_history)
    ListView mListView;
    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;

    private HistoryMainLineAdapter mAdapter;
    private Activity mActivity;

    private List<CommandItemBean> mBeanList;

    /**
     * Page number treated as the first page: an empty reply for it shows the empty view, and a
     * non-empty one replaces the rows already shown.
     */
    private int mFirstPageIndex = 1;
    /**
     * Next page to request; it starts at 1 and goes from 1 to 2 once the first page arrives.
     */
    private int mPageIndex = 1;
    /**
     * Sent with every request as the page size, as the string "20".
     */
    private int mPageSize = 20;

    public static LigatureFragment newInstance() {
        LigatureFragment fragment = new LigatureFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before initRefreshLayout and initViews, which both use the
        // bound fields.
        View mView = inflater.inflate(R.layout.ligature_fragment_layout, null);
        ButterKnife.bind(this, mView);
        initRefreshLayout(mRefreshLayout);
        mActivity = getActivity();
        initViews();
        // The first page is requested directly rather than through load-more, so the layout is not
        // in its loading state while it is fetched.
        mPageIndex = 1;
        mvpPresenter.getHistoryCommandData(mPageIndex + "", mPageSize + "");
        return mView;
    }

    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity().getApplicationContext(), true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(false);
        refreshLayout.setPullDownRefreshEnable(false);
        refreshViewHolder.setPullDownRefreshText("下拉加载更多");
        refreshViewHolder.setLoadingMoreText("加载更多");
        refreshViewHolder.setRefreshViewBackgroundDrawableRes(R.color.white);

    }

    private void initViews() {
        mBeanList = new ArrayList<>();
        // The adapter is built over mBeanList, and the success callback fills that same list
        // before calling notifyDataSetChanged.
        mAdapter = new HistoryMainLineAdapter(getActivity(), mBeanList);
        mListView.setAdapter(mAdapter);
        //设置查看区块链
        mAdapter.setOnClickChain(i -> {
            // The position i is used to index mBeanList, so it must follow the adapter's row
            // order; the reply returns through setBlockChainState.
            mvpPresenter.getBlockChainState(mBeanList.get(i).getVideopath());
        });
    }


    @Override
    protected HistoryMainLinePresenter createPresenter() {
        // The presenter receives this fragment as its HistoryMainLineView, so its replies land in
        // the callbacks below.
        return new HistoryMainLinePresenter(this);
    }

    @Override
    public void getHistoryCommandDataSuccess(GetHistoryCommandItemBean getHistoryCommandItemBean) {
        // The layout leaves its loading state before any early return, so a later gesture can
        // start a new request even after an empty page.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        // A null bean, null data, a null list and an empty list all count as no data.
        if (getHistoryCommandItemBean == null || getHistoryCommandItemBean.data == null || getHistoryCommandItemBean.data == null || getHistoryCommandItemBean.data.list == null || getHistoryCommandItemBean.data.list.size() == 0) {
            // For example, an empty reply for page 1 shows the empty text, while an empty reply
            // for page 3 keeps the rows, shows a toast and leaves mPageIndex at 3.
            if (mPageIndex == mFirstPageIndex) {

                empty_view.setText("没有连线视频");
                mListView.setEmptyView(empty_view);
                empty_view.setVisibility(View.VISIBLE);
            }
            if (mPageIndex != 1) {
                CustomToast.showToast(getActivity(), "没有更多连线视频");
            }
            return;
        }
        // A non-empty first page replaces whatever rows were shown before.
        if (mPageIndex == mFirstPageIndex) {
            mAdapter.clear();
            mBeanList.clear();
        }
        empty_view.setVisibility(View.GONE);
        this.mBeanList.addAll(getHistoryCommandItemBean.data.list);
        mAdapter.notifyDataSetChanged();
        // Advanced only after rows were added; once pages 1 and 2 have arrived it is 3.
        mPageIndex++;
    }

    @Override
    public void handleError(com.sylavex.topline.Base.Error e) {
        super.handleError(e);
        // A failed page leaves mPageIndex as it was, and the next gesture asks for it again.
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void setBlockChainState(BlockChainDetailBean blockChainDetailBean) {
        // When the reply carries no data, no popup is shown.
        if (blockChainDetailBean.getData() != null) {
            showChainMsg(blockChainDetailBean);
        }
    }

    /**
     * Left empty because pull-down refresh is disabled in initRefreshLayout.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Only the success callback advances mPageIndex, so the layout stays in its loading state
        // until that reply ends it, and no second gesture asks for the same page.
        mvpPresenter.getHistoryCommandData(mPageIndex + "", mPageSize + "");
        return true;
    }

    /**
     * Inflates a fresh popup on each call, so no visibility carries over from an earlier record;
     * optional text rows are hidden when their value is empty.
     */
    private void showChainMsg(BlockChainDetailBean blockChainDetailBean) {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popWnd = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWnd.setBackgroundDrawable(new BitmapDrawable());

        TextView tv_chain_ah = (TextView) contentView.findViewById(R.id.tv_chain_ah);
        TextView tv_commit_uesr = (TextView) contentView.findViewById(R.id.tv_commit_uesr);
        TextView tv_chain_content_type = (TextView) contentView.findViewById(R.id.tv_chain_content_type);
        TextView tv_chain_measure = (TextView) contentView.findViewById(R.id.tv_chain_measure);
        TextView tv_chain_check = (TextView) contentView.findViewById(R.id.tv_chain_check);
        TextView tv_chain_device = (TextView) contentView.findViewById(R.id.tv_chain_device);
        TextView tv_chain_date = (TextView) contentView.findViewById(R.id.tv_chain_date);
        TextView tv_chain_address = (TextView) contentView.findViewById(R.id.tv_chain_address);
        TextView tv_chain_hashcode = (TextView) contentView.findViewById(R.id.tv_chain_hashcode);

        //案号
        if (TextUtils.isEmpty(blockChainDetailBean.getData().getAnhao())) {
            tv_chain_ah.setVisibility(View.GONE);
        } else {
            tv_chain_ah.setText("案号：" + blockChainDetailBean.getData().getAnhao());
        }

        //查询数组
        List<String> audioLocalPaths = new ArrayList<>();
        List<String> pictureLocalPaths = new ArrayList<>();
        List<String> videoLocalPaths = new ArrayList<>();


        //提交人
        if (TextUtils.isEmpty(blockChainDetailBean.getData().getUserName())) {
            tv_commit_uesr.setVisibility(View.GONE);
        } else {
            tv_commit_uesr.setVisibility(View.VISIBLE);
            tv_commit_uesr.setText("提交人：" + blockChainDetailBean.getData().getUserName());
        }
        //文件内容类型
        if (FTPUtils.isAudio(blockChainDetailBean.getData().getBlockchainUrl())) {
            // The first of the audio, picture and video checks that matches the blockchain URL
            // picks the label; when none matches, the layout's own text stays.
            tv_chain_content_type.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(blockChainDetailBean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：照片");
        }else if (FTPUtils.isVideo(blockChainDetailBean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：视频");
        }
        //会商人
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

        tv_chain_date.setText("上链时间：" + blockChainDetailBean.getData().getUploadTime());

        //采集地点
        if (TextUtils.isEmpty(blockChainDetailBean.getData().getLocaleName())) {
            tv_chain_address.setVisibility(View.GONE);
        } else {
            tv_chain_address.setVisibility(View.VISIBLE);
            tv_chain_address.setText("采集地点：" + blockChainDetailBean.getData().getLocaleName());
        }
        tv_chain_hashcode.setText(blockChainDetailBean.getData().getBlockchainHash());
        // With the background drawable set above, an outside touch or the back key dismisses the
        // popup.
        popWnd.setOutsideTouchable(true);
        popWnd.setFocusable(true);
        popWnd.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // backgroundAlpha is called with 0.4 while the popup is shown, and the dismiss listener
        // calls it again with 1.0.
        LawUtils.backgroundAlpha(mActivity, 0.4f);
        popWnd.setOnDismissListener(() -> LawUtils.backgroundAlpha(mActivity, 1.0f));


    }

}
