/*
 * Shows the list of pending assistance requests that a given query bean selects, and opens the
 * detail screen for a tapped row. onCreate binds the views, sets up pull-to-refresh, then reads
 * the query bean from the intent's "bundle" extra into the static currNeedApproveBean. onResume
 * and pull-down each send that bean to the presenter. The presenter answers through
 * NeedApproveBeans, which refills the list that the adapter shares. Because onResume runs after
 * onCreate, the first fetch already sees the bean from the intent, and returning from the detail
 * screen fetches the list again.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.needApproveInfo.NeedApproveInfoActivity;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：协助办案待办列表
 */

public class NeedApproveActivity extends MvpActivity<NeedApprovePresenter> implements NeedApproveContract.View, View.OnClickListener {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.empty_view)
    TextView emptyView;


    /**
     * Built in init over needApproveBeanList itself, so the clear and addAll in NeedApproveBeans
     * are what the adapter draws after notifyDataSetChanged.
     */
    NeedApproveAdapter mAdapter;
    /**
     * Static, so it is shared by every instance and keeps its value after this screen closes; it
     * is both the request body for the list and the source of the approver role passed to the
     * detail screen.
     */
    public static NeedApproveBean currNeedApproveBean;
    List<NeedApproveBean> needApproveBeanList = new ArrayList<>();
    ListView mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_need_approve);
        ButterKnife.bind(this);
        initRefreshLayout();
        init();
    }
    @Override
    public void onResume() {
        super.onResume();
        // With no query bean nothing is fetched and the list stays empty.
        if(currNeedApproveBean!=null){
            mvpPresenter.getNeedApproveList(currNeedApproveBean);
        }
    }

    private void init() {
        topview.setFinishActivity(this);
        mAdapter = new NeedApproveAdapter(this, needApproveBeanList);
        mList = mPullRefreshListView.getRefreshableView();
        mList.setAdapter(mAdapter);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // When the intent has no bundle, currNeedApproveBean keeps whatever an earlier instance
        // stored there.
        if (bundle != null) {
            currNeedApproveBean = (NeedApproveBean) bundle.getSerializable("needApproveBean");

        }
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position - 1: the pull-to-refresh header occupies the first row
                NeedApproveBean needApproveBean = needApproveBeanList.get(position - 1);
                // The tapped item comes from the server list, so it has no approver role of its
                // own; the role and second approver are copied from the query bean so the detail
                // screen knows which step it is acting on.
                needApproveBean.currApproveType = NeedApproveActivity.currNeedApproveBean.currApproveType;//类型变化到下个界面
                needApproveBean.setDiershenpiren(NeedApproveActivity.currNeedApproveBean.getDiershenpiren());
                Bundle bundle = new Bundle();
                Intent intent = new Intent(NeedApproveActivity.this, NeedApproveInfoActivity.class);
                // The bean is passed whole in the bundle and its id also as a separate "id" extra.
                bundle.putSerializable("needApproveBean", needApproveBean);
                intent.putExtra("bundle", bundle);
                intent.putExtra("id", needApproveBean.getId());
                startActivity(intent);

            }
        });
    }
    private void initRefreshLayout() {
        mPullRefreshListView=  findViewById(R.id.pull_refresh_list);
        // Only pull-down is enabled, so the empty onPullUpToRefresh is never reached by a gesture.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if(currNeedApproveBean!=null){
                    mvpPresenter.getNeedApproveList(currNeedApproveBean);
                }
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }



    @Override
    public void onClick(View v) {

    }

    @Override
    public void NeedApproveBeans(NeedApproveBean.GetListNeedApproveBean getListNeedApproveBean) {
        // Ends the pull-down animation when the response came from a refresh; a load started in
        // onResume finds it not refreshing and skips this.
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        // Clearing first means a null response, a null data list or an empty data list all leave
        // the list empty.
        needApproveBeanList.clear();
        if (getListNeedApproveBean != null && getListNeedApproveBean.data != null && getListNeedApproveBean.data.size() > 0) {
            needApproveBeanList.addAll(getListNeedApproveBean.data);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyDataSetChanged();
            // The empty view is set only on this branch; once set, ListView shows it by itself
            // whenever the adapter has no rows.
            mList.setEmptyView(emptyView);
        }
    }

    @Override
    protected NeedApprovePresenter createPresenter() {
        return new NeedApprovePresenter(this);
    }

}
