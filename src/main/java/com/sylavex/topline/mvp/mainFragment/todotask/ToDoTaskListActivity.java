/*
 * Lists the cases under one group, identified by the jdbh and jdmc extras, fetched from the to-do
 * case endpoint and opened in CaseActivity on tap. onCreate reads the extras and loads page 1.
 * Pulling up from the end of the list loads page+1 and appends it, while a search replaces the
 * list with up to 100 matches and turns paging off. caseBeanList is shared by both request paths
 * and by PullCaseAdapter, and every change to it is followed by notifyDataSetChanged.
 */
package com.sylavex.topline.mvp.mainFragment.todotask;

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
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.adapters.PullCaseAdapter;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.beans.TheGetCaseListBean;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToDoTaskListActivity extends BaseActivity {
    /**
     * Moves forward only inside http, and only when a page comes back non-empty, so a failed or
     * empty pull-up leaves it unchanged and the next pull asks for the same page again.
     */
    int page=1;
    int pageSize=30;
    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    ListView mList;
    List<CaseBean> caseBeanList;
    PullCaseAdapter mAdapter;
    String jdbh;
    String jdmc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todo_the_case_activity_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);

        initListview();
        initRefreshLayout();
        // The loading dialog opened here is closed by the callback of the first request.
        showDialog();
        // The extras must be read before http runs, because every request sends jdbh.
        jdbh = getIntent().getStringExtra("jdbh");
        jdmc = getIntent().getStringExtra("jdmc");
        http(1, pageSize);
        searchView.setEditHintText("请输入案号或当事人");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editText = searchView.getEditText();
                // Search always asks for the first page, with at most 100 results.
                searchHttp(1,100,editText);
            }
        });
    }
    void initListview() {
        // The ListView inside the pull-to-refresh wrapper is what carries the adapter and the
        // click handling.
        mList = mPullRefreshListView.getRefreshableView();
        caseBeanList = new ArrayList<>();
        mAdapter = new PullCaseAdapter(this, caseBeanList);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i,
                                    long l) {
                Intent intent_set = new Intent(ToDoTaskListActivity.this, CaseActivity.class);
                // The clicked position counts one row ahead of the data, so position 1 maps to
                // caseBeanList index 0.
                CaseBean caseBean = caseBeanList.get(i - 1);
                intent_set.putExtra("ajbs", caseBean.ajbs);
                intent_set.putExtra("jdmc",jdmc);
                intent_set.putExtra("jdbs",caseBean.jdbs);
                startActivity(intent_set);
            }
        });
    }
    private void initRefreshLayout() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Only pulling from the bottom is enabled, so onPullDownToRefresh stays empty and pulling
        // serves purely as load-more.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The loading row shows the current date and time, abbreviated, as its
                // last-updated label.
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Asks for the page after the last one that returned data; for example, with page
                // at 2 this requests page 3 of 30 rows.
                http(page+1, pageSize);
            }
        });
    }
    void searchHttp(int index, int pagesize, String keyWorld) {
        showDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        UserInfoBean userInfo = ContextApplicationLike.getUserInfo(ToDoTaskListActivity.this);
        // With no logged-in user, the request simply leaves out renyuanbiaoshi.
        if (userInfo != null) {
            map.put("renyuanbiaoshi", userInfo.user_id);
        }
        map.put("type", "3");
        map.put("keyWorld", keyWorld);
        map.put("pageIndex", index + "");
        map.put("pageSize", pagesize + "");
        map.put("jdbh",jdbh);
        HttpWorkUtils.getInstance().post(Constants.GET_TODO_CASE_LIST, map,
                new BeanCallBack<TheGetCaseListBean>() {
                    @Override
                    public void onSuccess(TheGetCaseListBean bean) {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                    // After any search, whatever its result, pull-up paging is
                                    // switched off, so pages of the unfiltered list are not
                                    // appended under the search results.
                                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                                    if (bean != null && bean.data != null
                                            && bean.data.list != null && bean.data.list.size() != 0) {
                                        // Search results replace the list instead of being
                                        // appended to it, unlike the paging path in http.
                                        caseBeanList.clear();
                                        caseBeanList.addAll(bean.data.list);
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        // When nothing matches, the previous rows stay on screen
                                        // and only a toast is shown.
                                        AvToast.makeText(ToDoTaskListActivity.this, "未查到该案件");
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Even if posting the UI work throws, the dialog is still closed.
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                }
                            });
                        }
                    }
                    @Override
                    public void onFail(com.sylavex.topline.Base.Error e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failed search only closes the dialog and shows no message.
                                dismissDialog();
                            }
                        });
                    }
                }, TheGetCaseListBean.class);
    }

    void http(final int pageIndex, int pagesize) {
        HashMap<String, String> map = new HashMap<String, String>();
        UserInfoBean userInfo = ContextApplicationLike
                .getUserInfo(getApplicationContext());
        map.put("renyuanbiaoshi", userInfo.user_id);
        map.put("type", "3");
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pagesize + "");
        map.put("jdbh",jdbh);
        HttpWorkUtils.getInstance().post(Constants.GET_TODO_CASE_LIST, map, new BeanCallBack<TheGetCaseListBean>() {
            @Override
            public void onSuccess(TheGetCaseListBean theGetCaseListBean) {
                dismissDialog();
                // Ends the pull-up spinner both for the first load and for later pages.
                mPullRefreshListView.onRefreshComplete();
                // An empty page adds nothing and leaves page as it was.
                if (theGetCaseListBean.data != null && theGetCaseListBean.data.list != null && theGetCaseListBean.data.list.size() != 0) {
                    page = pageIndex;
                    caseBeanList.addAll(theGetCaseListBean.data.list);
                    mAdapter.notifyDataSetChanged();
                    empty_view.setText("没有在执案件");
                }
            }
            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the dialog and spinner are closed and a retry message is
                        // shown, while page stays unchanged.
                        dismissDialog();
                        mPullRefreshListView.onRefreshComplete();
                        AvToast.makeText(ToDoTaskListActivity.this, "加载失败，请稍后重试");
                    }
                });
            }
        }, TheGetCaseListBean.class);
    }
    /**
     *
     * 页面销毁处理
     */
    @Override
    protected void onDestroy() {
        // Drops the activity's reference to the adapter before the base teardown runs.
        if (mAdapter != null) {
            mAdapter = null;
        }
        super.onDestroy();
    }
}
