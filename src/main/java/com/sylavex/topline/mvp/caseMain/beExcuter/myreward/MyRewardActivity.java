/*
 * Shows the reward entries for a case. On creation it reads the ajbs extra and the optional zjhm
 * extra, then asks MyRewardPresenter for the list. The list arrives through getRewardList, which
 * copies it into mCooRewards and into MyRewardAdapter. The same request runs again from the
 * pull-up listener, which stays inactive while the mode is DISABLED, and whenever a
 * GetMyRewardListEvent is posted on EventBus. For that reason the register call in onCreate is
 * matched by the unregister in onDestroy. Tapping a row opens BountyInfoDetailsActivity with that
 * entry's id, fbrid and ajbs.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.myreward;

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
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooReward;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details.BountyInfoDetailsActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details.GetMyRewardListEvent;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyRewardActivity extends MvpActivity<MyRewardPresenter> implements MyRewardContract.View {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    ListView mList;
    private List<CooReward> mCooRewards = new ArrayList<>();
    private String ajbs, zjhm;
    private MyRewardAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reward);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initRefreshLayout();
        init();
        // ajbs is needed for every request, while zjhm stays null when the intent lacks that extra
        // and is then sent as null.
        ajbs = getIntent().getStringExtra("ajbs");
        if (getIntent().hasExtra("zjhm")) {
            zjhm = getIntent().getStringExtra("zjhm");
        }
        mvpPresenter.getRewardList(ajbs, zjhm);
    }

    private void initRefreshLayout() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // 设置上拉刷新,下拉刷新模式,BOTH:同时支持上拉下拉 PULL_FROM_START：下拉 DISABLED：不允许拉动
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled( false );
        // Only the pull-up callback does work, and it fetches the whole list again with the same
        // ajbs and zjhm rather than a next page.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉刷新
                mvpPresenter.getRewardList(ajbs, zjhm);
            }

        });

    }


    private void init() {
        topview.setFinishActivity(this);
        mAdapter = new MyRewardAdapter(this, 0);//创建一个适配器

        mList = mPullRefreshListView.getRefreshableView();
        mList.setAdapter( mAdapter );
        mAdapter.initializedSetters( mList );

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MyRewardActivity.this,BountyInfoDetailsActivity.class);
                // The click position runs one ahead of the data index, so position 1 opens entry 0
                // of mCooRewards.
                i.putExtra("id", mCooRewards.get(position - 1).id );
                i.putExtra("fbrid", mCooRewards.get(position - 1).fbrid );
                i.putExtra("ajbs", mCooRewards.get(position - 1).ajbs );
                startActivity(i);
            }
        });
    }

    @Override
    protected MyRewardPresenter createPresenter() {
        return new MyRewardPresenter(this);
    }

    @Override
    public void getRewardList(List<CooReward> mData) {
        // Stops the refresh indicator before the list is replaced, so a pull-up that led to this
        // reply stops spinning.
        if (mPullRefreshListView.isRefreshing()){
            mPullRefreshListView.onRefreshComplete();
        }
        // The list is rebuilt on every reply, so repeated requests never duplicate entries in
        // mCooRewards.
        mCooRewards.clear();
        if (mData != null && mData.size() > 0) {
            mCooRewards.addAll(mData);
            mAdapter.addHolders(mCooRewards);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyDataSetChanged();
            // With no data, the empty view is attached so the list shows the empty_view text
            // instead of a blank area.
            mList.setEmptyView(emptyView);
        }
    }

    @Override
    public void handleError(com.sylavex.topline.Base.Error error) {
        super.handleError(error);
        if (mPullRefreshListView.isRefreshing()){
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetMyRewardListEvent event) {
        // When the event asks for it, the adapter is cleared first. In both cases the list is
        // requested again with the stored ajbs and zjhm.
        if( event.getMyRewardList ){
            mAdapter.clear();
        }
        mvpPresenter.getRewardList(ajbs, zjhm);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops EventBus from delivering to an activity that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
