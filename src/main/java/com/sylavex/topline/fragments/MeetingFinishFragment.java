/*
 * Shows finished meetings a page at a time. onCreateView binds the views, puts an adapter over the
 * shared mBeanList, sets up the refresh layout and asks the presenter for the first page of ten.
 * The presenter replies through getMeetingFinishList, which appends rows and advances the page, or
 * through handleError. mLoading stays true from a request until either reply, so load-more
 * gestures in between send nothing.
 */
package com.sylavex.topline.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.viewInter.MeetingListView;
import com.sylavex.topline.adapters.MeetingFinishAdapter;
import com.sylavex.topline.model.bean.ConsultationAppointmentBean;
import com.sylavex.topline.presenter.MeetingListPresenter;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class MeetingFinishFragment extends MvpFragment<MeetingListPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, MeetingListView {
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.empty_view)
    TextView empty_view;

    FragmentActivity mActivity;

    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;

    MeetingFinishAdapter mAdapter;

    private List<ConsultationAppointmentBean> mBeanList;

    /**
     * Pages are numbered from 1.
     */
    private int mFirstPageIndex = 1;
    /**
     * The next page to request. It rises only after a non-empty page arrives.
     */
    private int mPageIndex = mFirstPageIndex;
    private boolean mLoading;
    private int mPageSize = 10;


    public static MeetingFinishFragment newInstance() {
        return new MeetingFinishFragment();
    }

    @Override
    protected MeetingListPresenter createPresenter() {
        return new MeetingListPresenter(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_meeting_finish_item, container, false);
        ButterKnife.bind(this, rootView);
        mActivity = getActivity();

        initViews();
        initRefreshLayout(mRefreshLayout);
        // A new view starts again from the first page.
        mPageIndex = mFirstPageIndex;
        mLoading = true;
        mvpPresenter.getMeetingFinishList("finish", mPageIndex, mPageSize);

        return rootView;
    }


    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        refreshLayout.setDelegate(this);
        // Uses the application context rather than the activity.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity().getApplicationContext(), true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(false);
        // Pull-down refresh is off, so more rows are requested only through load-more; the
        // begin-refreshing callback below does nothing.
        refreshLayout.setPullDownRefreshEnable(false);

        refreshViewHolder.setPullDownRefreshText("下拉加载更多");
        refreshViewHolder.setLoadingMoreText("加载更多");
        refreshViewHolder.setRefreshViewBackgroundDrawableRes(R.color.white);
    }

    private void initViews() {
        mBeanList = new ArrayList<>();

        // The adapter shares mBeanList, so changing the list and then calling notifyDataSetChanged
        // updates the rows.
        mAdapter = new MeetingFinishAdapter(getActivity(), mBeanList, this);
        list.setAdapter(mAdapter);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public void handleError(com.sylavex.topline.Base.Error e) {
        super.handleError(e);
        // Clearing the flag lets the next load-more gesture retry the same page.
        mLoading = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Requests the current page without advancing mPageIndex, so a failed request asks for the
        // same page again; a gesture before the reply is ignored.
        if (mLoading) {
            return false;
        }
        mLoading = true;
        mvpPresenter.getMeetingFinishList("finish", mPageIndex, mPageSize);
        return false;
    }

    @Override
    public void getMeetingList(boolean isSucceed, String msg, List<ConsultationAppointmentBean> list) {

    }

    @Override
    public void getMeetingFinishList(boolean isSucceed, String msg, List<ConsultationAppointmentBean> list) {
        // Cleared on every reply, whether it succeeded or failed, so another request can follow.
        mLoading = false;
        disDialog();
        if (isSucceed) {
            // An empty first page shows the empty view; an empty later page only shows a "no more
            // records" toast.
            if (list == null || list.size() == 0) {
                if (mPageIndex == mFirstPageIndex) {
                    empty_view.setText("暂无数据");
                    this.list.setEmptyView(empty_view);
                    empty_view.setVisibility(View.VISIBLE);
                }
                if (mPageIndex != 1) {
                    CustomToast.showToast(getActivity(), "没有更多记录");
                }
            } else {
                // A first page replaces any rows already shown. For example, with mPageIndex at 1
                // and 10 beans returned, the list holds 10 and the index becomes 2; the next page
                // is appended and the index becomes 3.
                if (mPageIndex == mFirstPageIndex) {
                    mAdapter.clear();
                    mBeanList.clear();
                }
                empty_view.setVisibility(View.GONE);
                mBeanList.addAll(list);
                mAdapter.notifyDataSetChanged();
                mPageIndex++;
            }

        } else {
            // On failure the page index is unchanged, so the next request asks for the same page.
            AvToast.makeText(mActivity, msg);
        }
    }

    @Override
    public void cancelAppointment(boolean isSucceed, String msg) {

    }
}
