/*
 * Lists grid staff for the current user's area page by page, with a search box and a tap that
 * opens the detail screen. onCreate reads the area id, sends the first page request and wires up
 * the search. The presenter answers through griderList with the page index it asked for.
 * griderList then updates page, the pull-up mode and the shared list the adapter reads. Pulling up
 * asks for page + 1, and a search or a cleared box restarts at page 1.
 */
package com.sylavex.topline.mvp.mainFragment.griderInfoMain;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.griderInfoMain.griderInfo.GriderInfoActivity;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class GriderListActivity extends MvpActivity<GriderListPresenter> implements GriderListContract.View {

    @BindView(R.id.topview)
    TopViewLayout topview;
    private GriderListAdapter mAdapter;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    ListView mList;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Backing list shared by reference with mAdapter. It is edited in place and followed by
     * notifyDataSetChanged, so replacing the object would leave the adapter reading the old one.
     */
    private List<GriderInfoBean> griderInfoBeanArrayList = new ArrayList<>();
    @BindView(R.id.searchView)
    SearchView searchView;
    private String seachContent;
    private String areaId;
    private String ajbs;

    /**
     * Index of the last page a reply has confirmed; searches reset it to 1. Next-page requests
     * only read it, so a failed request does not skip a page.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_grider);
        ButterKnife.bind(this);
        // Both calls must run before the first request, so the list, the adapter and areaId exist
        // when it is sent and when the reply arrives.
        initRefreshLayout();
        init();
        ajbs = getIntent().getStringExtra("ajbs");
        mvpPresenter.getGriderInfoList(areaId, null, 1);
        searchView.setEditHintText("请输入社区或姓名");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the search view restarts from page 1 with the box's current text.
                page = 1;
                seachContent = searchView.getEditText();
                mvpPresenter.getGriderInfoList(areaId, seachContent, page);
            }
        });
        //对输入内容的监听
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the box reloads; typing alone does not, so a search runs when the
                // search view is tapped.
                if (TextUtils.isEmpty(s.toString())) {
                    seachContent = "";
                    page = 1;
                    mvpPresenter.getGriderInfoList(areaId, seachContent, page);
                }
            }
        });
    }

    private void initRefreshLayout() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pulling starts disabled, and griderList turns on pull-from-end only when the reply
        // reports further pages.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Asks for the page after the last loaded one; page itself advances only when that
                // reply arrives.
                mvpPresenter.getGriderInfoList(areaId, seachContent, page + 1);
            }
        });
    }

    private void init() {
        // userInfoBean is shared application state. Without an area, areaId stays null and every
        // request sends it as null.
        if (ContextApplicationLike.userInfoBean.areaBean != null) {
            areaId = ContextApplicationLike.userInfoBean.areaBean.getId();
        }
        topview.setFinishActivity(this);
        mAdapter = new GriderListAdapter(this, griderInfoBeanArrayList);
        mList = mPullRefreshListView.getRefreshableView();
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GriderListActivity.this, GriderInfoActivity.class);
                // The position is shifted down by one to allow for a leading header row, so list
                // position 1 maps to element 0 of the backing list.
                intent.putExtra("id", griderInfoBeanArrayList.get(position - 1).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected GriderListPresenter createPresenter() {
        return new GriderListPresenter(this);
    }

    @Override
    public void griderList(GetGriderListBean griderListBean, int pageIndex) {
        page = pageIndex;
        // Ends the pull-up spinner whether or not the page brought any rows.
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        // For example, with last = 3, pageIndex = 2 enables pulling for page 3, while pageIndex =
        // 3 turns pulling off. A null reply also turns it off.
        if (griderListBean != null && griderListBean.data != null && griderListBean.data.last > pageIndex) {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        } else {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        // Page 1 replaces the list's contents; later pages append to them.
        if (pageIndex == 1) {
            griderInfoBeanArrayList.clear();
        }
        if (griderListBean != null && griderListBean.data != null && griderListBean.data.list != null
                && griderListBean.data.list.size() > 0) {
            griderInfoBeanArrayList.addAll(griderListBean.data.list);
            mAdapter.notifyDataSetChanged();
        } else {
            // The list is refreshed even when nothing came back, so a cleared page 1 shows as
            // empty and the empty view takes over.
            mAdapter.notifyDataSetChanged();
            mList.setEmptyView(emptyView);
        }
    }


    @Override
    public void handleError(com.sylavex.topline.Base.Error error) {
        super.handleError(error);
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        // An error empties the list, whichever page was being loaded.
        griderInfoBeanArrayList.clear();
        mAdapter.notifyDataSetChanged();
        mList.setEmptyView(emptyView);
    }
}
