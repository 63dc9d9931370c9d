/*
 * Paged, searchable list of cases for one court. onCreate reads the court and title from the
 * Intent, requests page 1, and wires up the list, the spinner and the search box. Pull-up fetches
 * page + 1 from whichever endpoint mode selects. Both response handlers take page from the
 * server's pageIndex, replace the rows on page 1, append them otherwise, and disable pull-up once
 * pageIndex equals last. Each later case-type choice in the spinner restarts from page 1 through
 * the search endpoint.
 */
package com.sylavex.topline.mvp.mainFragment.jurisdictioncase.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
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
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.topline.mvp.utilFragment.SpinnerAdapter;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.CKDateSpinner;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class JurisdictionCaseListActivity extends MvpActivity<JurisdictionCaseListPresenter> implements JurisdictionCaseListView.View {

    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    private ListView mList;
    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.searchView)
    SearchView searchView;
    private CKDateSpinner spSelectType;
    private String user_id;
    /**
     * 1-based number of the last page shown; each response's pageIndex replaces it, and pull-up
     * asks for the page after it.
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * 0 pages through getJurisdictionCase, 1 through searchJurisdictionCaseList; only the search
     * click sets it to 1.
     */
    private int mode = 0;
    private JurisdictionCaseListAdapter mAdapter;
    private List<JurisdictionListBean> caseBeanList;
    private String mCourt;
    private String seachContent;
    private SpinnerAdapter loanAdapter;
    /**
     * listType holds spinner labels and listCaseNotype the matching codes at the same index, so
     * one position picks both.
     */
    private List<String> listType = new ArrayList<>();
    /**
     * Case-type filter sent with every request; it stays empty until the user picks a spinner
     * entry after the first.
     */
    private String caseNoCode = "";
    boolean isFirst = true;
    private List<String> listCaseNotype = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urisdiction_case_list);
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);

        // Both extras are optional: without courtName the title is left unchanged, and without
        // court mCourt stays null and is sent as null.
        if (getIntent().hasExtra("courtName")){
            mTopView.setTitle(getIntent().getStringExtra("courtName"));
        }

        if (getIntent().hasExtra("court")){
            mCourt = getIntent().getStringExtra("court");
        }

        UserInfoBean info = ContextApplicationLike.getUserInfo(JurisdictionCaseListActivity.this);
        // Without stored user info no first page is requested, so the list starts empty.
        if (info != null) {
            user_id = info.user_id;
            showDialog();
            // The first browse request sends an empty search string; the response handlers use
            // caseBeanList and mAdapter, which initListview creates just after this call.
            mvpPresenter.getJurisdictionCase(mCourt, "", page, pageSize, caseNoCode);
        }
        initListview();
        initRefreshLayout();

        searchView.setEditHintText("请输入案号、承办人、当事人");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search restarts paging: mode switches pull-up to the search endpoint, and
                // requesting page 1 makes the response replace the rows instead of appending them.
                mode = 1;
                page = 1;
                seachContent = searchView.getEditText();
                mvpPresenter.searchJurisdictionCaseList(mCourt, seachContent, 1, pageSize, caseNoCode);
            }
        });

    }

    void initListview() {
        // The spinner is looked up by hand because typeSelect needs it, and the type-list request
        // comes after typeSelect so that setCaseNoTypeList has an adapter to notify.
        spSelectType =  findViewById(R.id.sp_select_type);
        typeSelect();
        mvpPresenter.getCaseNoTypeList();
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        mList = mPullRefreshListView.getRefreshableView();
        caseBeanList = new ArrayList<>();
        mAdapter = new JurisdictionCaseListAdapter(JurisdictionCaseListActivity.this, caseBeanList);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code treats adapter position 0 as a non-data row, so position - 1 indexes
                // caseBeanList; tapping position 3 opens the third case.
                JurisdictionListBean bean = caseBeanList.get(position - 1);

                Intent intent = new Intent(JurisdictionCaseListActivity.this, CaseActivity.class);
                intent.putExtra("isMessage", 0);
                intent.putExtra("isClue", 0);
                intent.putExtra("isCcck", 0);
                intent.putExtra("isSingle", 0);
                intent.putExtra("isReward", 0);
                intent.putExtra("ajbs", bean.ajbs);
                intent.putExtra("position", position - 1);
                intent.putExtra("callCbr", true);
                intent.putExtra("isgone","1");
                startActivity(intent);

            }
        });
    }


    private void initRefreshLayout() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Only pull-up is enabled, for loading the next page; the pull-down handler is empty.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Update the last-updated label
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                               | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Asks for page + 1, but page itself only advances when the handler reads the
                // response's pageIndex; on page 2 a pull asks for 3.
                if (mode == 0) {
                    mvpPresenter.getJurisdictionCase(mCourt, seachContent, page + 1, pageSize, caseNoCode);
                }else {
                    mvpPresenter.searchJurisdictionCaseList(mCourt, seachContent, page + 1, pageSize, caseNoCode);
                }
            }

        });
    }

    @Override
    protected JurisdictionCaseListPresenter createPresenter() {
        return new JurisdictionCaseListPresenter((JurisdictionCaseListView.View) JurisdictionCaseListActivity.this);
    }

    @Override
    public void getJurisdictionCaseList(GetJurisdictionListBean bean) {
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        if (bean != null && bean.data != null) {
            // Takes the page number from the server, not from the request that was sent.
            page = bean.data.pageIndex;
            if (bean.data.list != null && bean.data.list.size() > 0) {
                // Reaching the last page turns pull-up off: with last = 4, pageIndex 3 keeps
                // PULL_FROM_END and pageIndex 4 disables it.
                if (page == bean.data.last) {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                } else {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                }

                // Page 1 replaces the rows and scrolls back to the top; any later page is
                // appended.
                if (page == 1) {
                    caseBeanList.clear();
                }
                caseBeanList.addAll(bean.data.list);
                mAdapter.notifyDataSetChanged();

                if (page == 1) {
                    mList.setSelection(0);
                }

            } else {
                // An empty page ends paging; the empty-list text is set only when page 1 is empty,
                // but the toast shows on any empty page.
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (page == 1) {
                    empty_view.setText("没有案件");
                    mList.setEmptyView(empty_view);
                }
                CustomToast.showToast(JurisdictionCaseListActivity.this, "没有更多的案件了");
            }
        }
    }

    @Override
    public void searchJurisdictionCaseList(GetJurisdictionListBean bean) {
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        if (bean != null && bean.data != null) {
            page = bean.data.pageIndex;
            // Unlike the browse handler, a search result counts as found when last > 0, not when
            // the list is non-empty.
            if (bean.data.list != null && bean.data.last > 0) {
                if (page == bean.data.last) {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                } else {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                }

                if (page == 1) {
                    caseBeanList.clear();
                }
                caseBeanList.addAll(bean.data.list);
                mAdapter.notifyDataSetChanged();

                if (page == 1) {
                    mList.setSelection(0);
                }

            } else {
                // A search with no results clears the existing rows, shows the empty view with a
                // search-specific text and turns pull-up off.
                empty_view.setText("没有相关案件");
                caseBeanList.clear();
                mList.setEmptyView(empty_view);
                mAdapter.notifyDataSetChanged();
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }

        }

    }

    @Override
    public void setCaseNoTypeList(List<GetCaseNoTyleListBean.DataBean> list) {
        // Appends to the two parallel lists in step, so label i and code i stay paired; each call
        // adds to the entries already there.
        for (int i = 0; i < list.size(); i++) {
            listType.add(list.get(i).getLABEL());
            listCaseNotype.add(list.get(i).getVALUE());
        }
        loanAdapter.notifyDataSetChanged();

    }

    private void typeSelect() {
        loanAdapter = new SpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, listType);
        spSelectType.setAdapter(loanAdapter);
        spSelectType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView txt = (TextView) view;
                // The spinner fires once on setup; skip that first call
                if (isFirst) {
                    isFirst = false;
                    caseNoCode = "";
                } else {
                    // Looks up the code at the chosen position and shows the label in the selected
                    // view, then clears the rows before a page 1 search with the current search
                    // text.
                    caseNoCode = listCaseNotype.get(position);
                    txt.setTextColor(getResources().getColor(R.color.content_color));
                    txt.setText(listType.get(position));
                    caseBeanList.clear();
                    mAdapter.notifyDataSetChanged();
                    mvpPresenter.searchJurisdictionCaseList(mCourt, seachContent, 1, pageSize, caseNoCode);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
