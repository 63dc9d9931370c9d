/*
 * Shows a paged list of remarks for the case whose key arrives as the "ajbs" intent extra.
 * onCreate wires the pull-to-refresh list to a CaseRemarkAdapter and asks the presenter for page
 * 1. The presenter calls back into getCaseCommentList, which merges each page into beans and
 * rebuilds one image adapter per bean. Pulling up requests the next page, and a successful return
 * from the add screen reloads from page 1. The adapter reads beans and adapterArrayList by the
 * same position, so both lists must stay the same length and order.
 */
package com.sylavex.topline.mvp.mainFragment.remark;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.interview.AImageAdapter;
import com.sylavex.topline.mvp.mainFragment.remark.add.AddCaseRemarkActivity;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class CaseRemarkActivity extends MvpActivity<CaseRemarkPresenter> implements CaseRemarkContract.View {

    private String ajbs;
    private boolean isClear;

    /**
     * Holds the page the server last reported. It starts at 1 and is overwritten from each
     * response, so the next pull asks for that page plus one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private CaseRemarkAdapter mAdapter;

    ListView mList;


    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Every loaded row across all pages. It is cleared only when a page-1 response arrives.
     */
    List<CaseRemaekBean> beans = new ArrayList<>();
    private int ADD_CASE_REMARK = 100;
    /**
     * One image adapter per entry in beans, matched by index. The same list object is handed to
     * the adapter through setPic, so clearing it here also empties what the adapter reads.
     */
    ArrayList<AImageAdapter> adapterArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_remark);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mAdapter = new CaseRemarkAdapter(this, 0);
        mList = mPullRefreshListView.getRefreshableView();
        mList.setAdapter(mAdapter);
        // The list view must exist before the adapter is given it, so getRefreshableView comes
        // first.
        mAdapter.initializedSetters(mList);
        initRefreshLayout();
        // ajbs must be read before the first request, because the presenter sends it as a request
        // parameter.
        ajbs = getIntent().getStringExtra("ajbs");
        mvpPresenter.getCaseCommentList(pageIndex, pageSize, ajbs);
    }

    private void initRefreshLayout() {
        // Looks the same view up again by id. The field still refers to the list that ButterKnife
        // bound.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Only pulling from the bottom is enabled, for loading more. Pull-down is a no-op, and
        // page 1 is reloaded only from onActivityResult.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Asks for the page after the last one received. For example, after page 2 this
                // requests page 3.
                mvpPresenter.getCaseCommentList(pageIndex + 1, pageSize, ajbs);
                // Clears the list because the response handler rebuilds an image adapter for every
                // accumulated bean, not just the new page. Without this, indexes would drift
                // against beans.
                adapterArrayList.clear();
            }
        });
    }


    @Override
    protected CaseRemarkPresenter createPresenter() {
        return new CaseRemarkPresenter(this, this);
    }


    @OnClick(R.id.tv_add_remark)
    void tv_add_remark() {
        Intent intent = new Intent(this, AddCaseRemarkActivity.class);
        intent.putExtra("ajbs", ajbs);
        intent.putExtra("caseBeanAh", getIntent().getStringExtra("caseBeanAh"));
        startActivityForResult(intent, ADD_CASE_REMARK);

    }

    @Override
    public void getCaseCommentList(GetCaseRemaekBaseBean data) {
        // Runs for any response, so the pull indicator is stopped even when the page turns out
        // empty.
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        if (data.data != null && data.data.list != null) {
            pageIndex = data.data.pageIndex;
            // Loading more stays enabled only while pages remain. For example, pageIndex 2 with
            // last 3 keeps the pull, and pageIndex 3 with last 3 disables it.
            if (data.data.last > pageIndex) {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            } else {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            if (mAdapter != null && data.data.list.size() > 0) {
                emptyView.setVisibility(android.view.View.GONE);
                // A page-1 response replaces the rows, for example after a remark was added. Any
                // later page appends to them.
                if (pageIndex == 1) {
                    beans.clear();
                }
                beans.addAll(data.data.list);
                mAdapter.addHolders(beans, true);
                // Builds one image adapter per row in beans. A row with no vpath keeps its empty
                // adapter, so position i always has an entry.
                for (int i = 0; i < beans.size(); i++) {
                    ArrayList<String> prevImages = new ArrayList<String>();
                    AImageAdapter aImageAdapter = new AImageAdapter(prevImages, this, false);
                    if (!TextUtils.isEmpty(beans.get(i).vpath)) {
                        prevImages.addAll(TextMessageUtils.imageUrlFormat(beans.get(i).vpath));
                        aImageAdapter = new AImageAdapter(prevImages, this, false);
                    }
                    adapterArrayList.add(aImageAdapter);
                }
                // The adapter receives the rebuilt list before notifyDataSetChanged, because
                // getView indexes it by position.
                mAdapter.setPic(adapterArrayList);
                mAdapter.notifyDataSetChanged();

            } else {
                mAdapter.notifyDataSetChanged();
                emptyView.setVisibility(android.view.View.VISIBLE);
            }
        } else {
            emptyView.setVisibility(android.view.View.VISIBLE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add-remark screen triggers a reload. Resetting
        // pageIndex and the image adapters lets the page-1 response replace the list.
        if (resultCode == RESULT_OK && requestCode == ADD_CASE_REMARK) {
            isClear = true;
            adapterArrayList.clear();
            pageIndex = 1;
            mvpPresenter.getCaseCommentList(pageIndex, pageSize, ajbs);
        }
    }
}
