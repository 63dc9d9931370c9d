/*
 * Loads paged lists of overdue cases from the server and shows them in a pull-to-refresh ListView,
 * as either whole-case or phase overdue depending on the isAll argument. onCreateView reads the
 * arguments, sets up the list and adapter, and requests page 1; each pull-up asks for the page
 * after the last one received. httpServer posts the user's codes, the overdue kind, paging values
 * and, when a unit is selected, a company code. The response is appended through PhasedOutAdapter,
 * its count is pushed to the hosting OverdueCaseCaseActivity, and the pull mode follows whether
 * more pages remain.
 */
package com.sylavex.topline.fragments;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.OverdueCaseCaseActivity;
import com.sylavex.topline.adapters.PhasedOutAdapter;
import com.sylavex.topline.beans.TheGetPhasedOutCase;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class PhasedOutFragment extends MvpFragment<BasePresenter> {
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.empty_view)
    TextView empty_view;

    FragmentActivity mActivity;
    PhasedOutAdapter mAdapter;
    private ListView mList;
    boolean isAll;
    private String companyId;
    private boolean isSelectedUnit;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go straight through HttpWorkUtils.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.phased_out_fragment, null);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        // Requires the arguments set by the three-argument newInstance; the no-argument
        // newInstance sets none.
        isAll = getArguments().getBoolean("isAll");
        isSelectedUnit = getArguments().getBoolean("isSelectedUnit");
        companyId = getArguments().getString("companyId");

        // initListview relies on the ButterKnife-bound mPullRefreshListView; initRefreshLayout
        // then looks the same view up again and attaches the pull listener.
        initListview();
        initRefreshLayout(view);
        // extendType: 0 = whole-case overdue, 1 = phase overdue
        type = isAll ? 0 : 1;
        httpServer(type, 1, companyId, isSelectedUnit);
        return view;
    }

    /**
     * The overdue kind sent as extendType. It is fixed once in onCreateView and reused for every
     * later page.
     */
    private int type = 0;

    private void initRefreshLayout(View view) {
        mPullRefreshListView = view.findViewById(R.id.pull_refresh_list);
        // Only pulling up from the bottom is enabled, so a pull loads further pages rather than
        // reloading.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Requests the page after the last one the server reported; the pageIndex field
                // changes only in onSuccess.
                httpServer(type, pageIndex + 1, PhasedOutFragment.this.companyId, isSelectedUnit);
            }
        });
    }

    void initListview() {
        // The inner ListView is handed to the adapter through initializedSetters.
        mList = mPullRefreshListView.getRefreshableView();

        mAdapter = new PhasedOutAdapter(mActivity, 0);
        mAdapter.initializedSetters(mList);
    }

    public static PhasedOutFragment newInstance() {

        PhasedOutFragment fragment = new PhasedOutFragment();
        return fragment;
    }

    public static PhasedOutFragment newInstance(boolean isAll, String companyId, boolean isSelectedUnit) {

        Bundle arg = new Bundle();
        arg.putBoolean("isAll", isAll);
        arg.putBoolean("isSelectedUnit", isSelectedUnit);
        arg.putString("companyId", companyId);
        PhasedOutFragment fragment = new PhasedOutFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * The last page number returned by the server; it starts at 1 to match the first request.
     */
    private int pageIndex = 1;
    /**
     * Rows requested per page.
     */
    private int pageSize = 30;

    /**
     * The pageIndex parameter is the page to request. It shadows the field of the same name, which
     * holds the last page received.
     */
    void httpServer(int extendType, int pageIndex, String companyCode, boolean isSelectUnit) {
        showDialog();
        UserInfoBean userInfo = ContextApplicationLike.getUserInfo(mActivity);
        String url;
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("user_code", userInfo.user_Code);
        requestMap.put("unit_code", userInfo.unit_code);
        requestMap.put("extendType", String.valueOf(extendType));
        requestMap.put("pageIndex", String.valueOf(pageIndex));
        requestMap.put("pageSize", String.valueOf(pageSize));
        // With a selected unit, the company code is added and the by-unit URL is used; otherwise
        // neither applies.
        if (isSelectUnit) {
            requestMap.put("companyCode", companyCode);
        }
        url = isSelectUnit ? Constants.GET_EXTENDED_CASELIST_BYUNIT : Constants.GET_EXTENDED_CASELIST;

        HttpWorkUtils.getInstance().post(url, requestMap, new BeanCallBack<TheGetPhasedOutCase>() {

            @Override
            public void onSuccess(TheGetPhasedOutCase beanResult) {
                disDialog();
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                }
                // The cast assumes the host is OverdueCaseCaseActivity. A null activity means the
                // fragment is no longer attached, so the response is dropped after the dialog and
                // refresh state are cleared.
                OverdueCaseCaseActivity overdueCaseCaseActivity = (OverdueCaseCaseActivity) getActivity();
                if (overdueCaseCaseActivity == null) return;
                if (beanResult != null && beanResult.data != null && beanResult.data.list != null && beanResult.data.list.size() != 0) {
                    //数量赋值
                    if (extendType == 1) {
                        overdueCaseCaseActivity.setJdcqNub(beanResult.data.count);
                    } else {
                        overdueCaseCaseActivity.setQacqNub(beanResult.data.count);
                    }

                    // Example: a response with pageIndex 2 and last 3 keeps pull-up on, so the
                    // next pull asks for page 3. If that returns pageIndex 3 and last 3, pulling
                    // is disabled.
                    PhasedOutFragment.this.pageIndex = beanResult.data.pageIndex;
                    if (beanResult.data.last > PhasedOutFragment.this.pageIndex) {
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    } else {
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                    }
                    // onDestroyView clears mAdapter, so a response that arrives afterwards builds
                    // a new one before appending.
                    if (mAdapter == null) {
                        mAdapter = new PhasedOutAdapter(mActivity, 0);
                    }

                    // Rows are appended, so successive pages accumulate in the list.
                    mAdapter.addHolders(beanResult.data.list);
                } else {
                    //数量赋值
                    if (extendType == 1) {
                        overdueCaseCaseActivity.setJdcqNub(0);
                    } else {
                        overdueCaseCaseActivity.setQacqNub(0);
                    }
                    // The ListView shows the empty view only while its adapter has no rows.
                    String emptText = isAll ? "没有全案超期案件" : "没有阶段超期案件";
                    empty_view.setText(emptText);
                    mList.setEmptyView(empty_view);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // Failure hides the progress dialog and ends the pull. pageIndex keeps its value,
                // so the next pull asks for the same page again.
                disDialog();
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                }
            }
        }, TheGetPhasedOutCase.class);
    }

    @Override
    public void onDestroyView() {
        // Drops the adapter reference together with the view; the success path in httpServer
        // recreates it if a response arrives later.
        if (mAdapter != null)
            mAdapter = null;
        super.onDestroyView();
    }

}
