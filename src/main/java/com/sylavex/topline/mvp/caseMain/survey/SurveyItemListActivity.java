/*
 * Lists the survey records of a case, one page at a time, with pull-down reload and pull-up
 * paging, and lets the user add a survey. onCreate binds views and fetches incident types. It then
 * reads the case identifiers and requests page 1, and builds the adapter and the list.
 * initHttpServer posts the page request, and its callback updates adapter, paging state and
 * counters. Returning from InquiryActivity with an OK result on request code 1009 reloads page 1.
 */
package com.sylavex.topline.mvp.caseMain.survey;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.InquiryActivity;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.InquiryDataBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class SurveyItemListActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    Intent intent;
    /**
     * Shared by this screen's add button and SurveyAdapter.open, so both paths trigger the reload
     * in onActivityResult.
     */
    public static final int REQUEST_COEDE = 1009;
    String ajbs;
    String ah;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_total_number)
    TextView textTotalNumber;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private ListView mList;
    SurveyAdapter adapter;
    MaterialDialog mDialog;
    @BindView(R.id.pull_sur_refresh_list)
    PullToRefreshListView pullSurRefreshList;
    int pageSize = 10;
    /**
     * Last page number reported by the server. A pull-up stops requesting once pageIndex reaches
     * it.
     */
    int last;
    @BindView(R.id.btn_add_dire)
    Button btnAddDire;
    private SurveyListBean bean;
    /**
     * Current page, taken from the server's response rather than from the page that was asked for.
     */
    int pageIndex = 1;
    /**
     * Incident types for 'ccdc', filled by getData. A null response keeps the previous empty list.
     */
    ArrayList<IncidentType> rows = new ArrayList<>();
    BaseActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_one);

        ButterKnife.bind(this);
        // initView starts the page 1 request. Its callback uses adapter and mList, which initList
        // creates right after it.
        getData();
        initView();
        initList();
        initRefreshLayout();

    }

    void initView() {
        mActivity = this;
        topview.setTitle("财产查扣");
        topview.setFinishActivity(this);
        btnAddDire.setText("添加调查");

        intent = getIntent();
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }

        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        // When the Intent has no 'ah' extra, the title shows the text 'null'.
        textTitle.setText(ah + "");
        // The ajbs value travels to the server as the 'ahdm' parameter.
        initHttpServer(ajbs, pageSize, 1, true);
    }

    private void initList() {
        mList = pullSurRefreshList.getRefreshableView();
        adapter = new SurveyAdapter(this, 0, ah, ajbs);
        mList.setDividerHeight(6);
        mList.setDivider(getResources().getDrawable(R.color.gray_color));
        adapter.initializedSetters(mList);
    }

    private void initRefreshLayout() {
        pullSurRefreshList = (PullToRefreshListView) findViewById(R.id.pull_sur_refresh_list);
        // BOTH enables pull-down to reload and pull-up to fetch the next page.
        pullSurRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullSurRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                initHttpServer(ajbs, pageSize, pageIndex, true);
            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
                // At the last page no request is sent, for example when last is 3 and pageIndex is
                // 3. The refresh indicator is still closed after 1 second so that it does not spin
                // forever.
                if (pageIndex == last) {
                    pullSurRefreshList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pullSurRefreshList.onRefreshComplete();
                        }
                    }, 1000);
                } else {
                    // Asks for the next page and appends it, since isRenew is false. pageIndex
                    // advances only when the response arrives, so a failed load retries the same
                    // page.
                    initHttpServer(ajbs, pageSize, pageIndex + 1, false);
                }
            }
        });
    }

    /**
     * isRenew is passed to addHolders: true replaces the rows and false appends them.
     */
    private void initHttpServer(String ahdm, int pageSize, int pageIndex, final boolean isRenew) {
        showDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("ahdm", ahdm);
        params.put("pageSize", pageSize + "");
        params.put("pageIndex", pageIndex + "");

        HttpWorkUtils.getInstance().post(Constants.GET_CTCK_DCLIST, params, new BeanCallBack<InquiryDataBean>() {
            @Override
            public void onSuccess(InquiryDataBean bean) {
                LogUtils.i("GetSurveyBean", bean.message + "**" + bean.getData().getCount() + "**");
                disDialog();
                // Closes the pull indicator for both pull-down and pull-up requests.
                if (pullSurRefreshList.isRefreshing()) {
                    pullSurRefreshList.onRefreshComplete();
                }
                // With a count of zero, the list switches to the empty view with its message.
                if (bean.getData().getCount() == 0) {
                    emptyView.setText("暂无直接调查结果");
                    mList.setEmptyView(emptyView);
                }
                last = bean.getData().getLast();
                ArrayList<InquiryDataBean.DataBean.ListBean> rows = new ArrayList<>();
                // A null list is swapped for an empty one, so addHolders still runs and a renewing
                // request can clear old rows.
                if (bean.getData().getList() == null) {
                    adapter.addHolders(rows, isRenew);
                } else {
                    adapter.addHolders(bean.getData().getList(), isRenew);
                }
                // Stores the server's page index so that the next pull-up asks for one page beyond
                // it.
                SurveyItemListActivity.this.pageIndex = bean.getData().getPageIndex();
                adapter.notifyDataSetChanged();

                // Shows the server's total record count, not the number of rows loaded so far.
                textTotalNumber.setText("调查记录(共" + bean.getData().getCount() + "条)");
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                if (pullSurRefreshList.isRefreshing()) {
                    pullSurRefreshList.onRefreshComplete();
                }
                // On failure the rows already loaded stay in place. The empty message shows only
                // if the list has no rows.
                emptyView.setText("暂无直接调查结果");
                mList.setEmptyView(emptyView);
            }
        }, InquiryDataBean.class);
    }

    @OnClick(R.id.btn_add_dire)
    public void onClick() {
        Intent intent = new Intent(this, InquiryActivity.class);
        intent.putExtra("ah", ah);
        intent.putExtra("ajbs", ajbs);
        startActivityForResult(intent, REQUEST_COEDE);
    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("vtype", "ccdc");
        // Fetches incident types of kind 'ccdc'. A failure is ignored, so rows keeps its previous
        // value.
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, param, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType theGetSweepType) {
                if (theGetSweepType != null) {
                    rows = theGetSweepType.data;
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, TheGetIncidentType.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK. Only an OK result for request 1009 reloads page 1 and replaces
        // the list.
        if (resultCode == -1 && REQUEST_COEDE == requestCode) {
            initHttpServer(ajbs, pageSize, 1, true);
        }
    }
}
