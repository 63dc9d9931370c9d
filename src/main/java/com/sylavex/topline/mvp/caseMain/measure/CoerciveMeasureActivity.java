/*
 * Shows the coercive measures recorded for one case as a paged pull-to-refresh list, and lets the
 * user start a new measure of a chosen type. Case values arrive as intent extras, and initView
 * reads them and requests page 1. getData loads the measure types that feed the selection dialog,
 * while initList and initRefreshLayout set up the list and its pull gestures. Every page request
 * goes through initHttpServer, whose success callback stores the server's pageIndex and last so
 * that later pull-ups know whether another page exists. Choosing a type launches the matching
 * activity for a result, and a successful return reloads page 1.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.topline.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class CoerciveMeasureActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_add_dire)
    Button btnAddDire;
    @BindView(R.id.text_total_number)
    TextView textTotalNumber;
    @BindView(R.id.pull_refresh_mesure_list)
    PullToRefreshListView pullSurRefreshList;
    @BindView(R.id.empty_view)
    TextView emptyView;

    /**
     * Set by ButterKnife.bind in onCreate and released once in onDestroy.
     */
    private Unbinder mUnBinder;
    /**
     * The ListView inside the pull-to-refresh widget; it is assigned in initList, and the request
     * callbacks use it to attach the empty view.
     */
    private ListView mList;

    Intent intent;
    String ajbs;
    String ah;
    String cbrbs;
    private String bzxr;
    /**
     * Sent as pageSize on every list request.
     */
    int pageSize = 10;
    /**
     * The page currently shown; it starts at 1 and is overwritten from each successful response,
     * not from the request.
     */
    int pageIndex = 1;
    /**
     * The last page number reported by the server; when pageIndex equals it, a pull-up loads
     * nothing.
     */
    int last;
    CoerciveAdapter adapter;
    /**
     * This activity, used as the context for the dialog and for the intents that the dialog
     * starts.
     */
    BaseActivity mActivity;

    /**
     * The request code used for every measure screen; onActivityResult reloads only for this code.
     */
    public static final int REQUEST_COEDE = 1200;
    private MediaChainAdapter aImageAdapter;
    private ArrayList<ChainPathBean> paths = new ArrayList<>();
    /**
     * Measure types for the dialog; the list starts empty and is replaced by getData's result,
     * which may be null.
     */
    ArrayList<IncidentType> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coercive_measure_detail);
        mUnBinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        // Read here, before initList runs, because initList passes bzxr to the adapter.
        if (intent.hasExtra("bzxr")) {
            bzxr = intent.getStringExtra("bzxr");
        }
        // initView already sends the page 1 request, while the adapter and mList that its success
        // callback uses are assigned afterwards in initList.
        initView();
        getData();
        initList();
        initRefreshLayout();
    }

    @OnClick({R.id.btn_add_dire})
    public void onClick() {
        showExecuteDialog();
    }

    /**
     * Fetches the type list with vtype enforcement_muasures; on failure, rows keeps its previous
     * value.
     */
    private void getData() {
        HashMap<String, String> maphzbl = new HashMap<>();
        maphzbl.put("vtype", "enforcement_muasures");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, maphzbl, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType result) {
                if (result != null) {
                    rows = result.data;
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, TheGetIncidentType.class);
    }

    void initView() {
        mActivity = this;
        topview.setTitle("强制措施");
        topview.setFinishActivity(this);
        btnAddDire.setText("新增措施");
        textTotalNumber.setText("强制措施记录(共0条)");
        intent = getIntent();
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("cbrbs")) {
            cbrbs = intent.getStringExtra("cbrbs");
        }
        textTitle.setText(ah + "");
        initHttpServer(ajbs, pageSize, 1, true);
    }

    private void initList() {
        mList = pullSurRefreshList.getRefreshableView();
        // The adapter receives ah, ajbs and bzxr as read from the intent; an extra that is absent
        // is passed as null.
        adapter = new CoerciveAdapter(this, 0, ah, ajbs, bzxr);
        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        mList.setDividerHeight(6);
        mList.setDivider(getResources().getDrawable(R.color.gray_color));
        adapter.initializedSetters(mList);
    }

    private void initRefreshLayout() {
        // BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page.
        pullSurRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullSurRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reloads page 1 with isAdd true.
                initHttpServer(ajbs, pageSize, 1, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: after page 3 of 3 has loaded, pageIndex and last are both 3, so no
                // request is sent and the spinner is only stopped after one second.
                if (pageIndex == last) {
                    pullSurRefreshList.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // The null check covers a run after onDestroy, when unbinding has
                            // cleared the field.
                            if (pullSurRefreshList != null && pullSurRefreshList.isRefreshing()) {
                                pullSurRefreshList.onRefreshComplete();
                            }
                        }
                    }, 1000);
                } else {
                    // Example: with pageIndex 1 and last 3, this requests page 2 with isAdd false,
                    // and the response then sets pageIndex to 2.
                    initHttpServer(ajbs, pageSize, pageIndex + 1, false);
                }
            }
        });
    }

    /**
     * The pageIndex parameter shadows the field, so the callback writes the field through
     * CoerciveMeasureActivity.this; ajbs and both numbers are sent as strings in the form map.
     */
    private void initHttpServer(String ajbs, int pageSize, final int pageIndex, final boolean isAdd) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        map.put("pageSize", pageSize + "");
        map.put("pageIndex", pageIndex + "");
        HttpWorkUtils.getInstance().post(Constants.MUASURES_FINDLIST, map, new BeanCallBack<CoerciveMeasureData>() {
            @Override
            public void onSuccess(CoerciveMeasureData result) {
                try {
                    // Any exception in this block, for example from a null data, is caught and
                    // printed so it does not escape the callback.
                    LogUtils.i("GetSurveyBean", result.message + "**" + result.data.count + "**");
                    disDialog();
                    // Stops the spinner for both pull directions; the first request is not a pull,
                    // so it skips this.
                    if (pullSurRefreshList.isRefreshing()) {
                        pullSurRefreshList.onRefreshComplete();
                    }

                    // The empty view is attached only when the server reports zero records.
                    if (result.data.count == 0) {
                        emptyView.setText("暂无强制措施记录");
                        mList.setEmptyView(emptyView);
                    }
                    last = result.data.last;
                    ArrayList<CoerciveMeasureBean> list = new ArrayList<>();
                    // A null list is replaced by an empty one, so addHolders always receives a
                    // list.
                    if (result.data.list == null) {
                        adapter.addHolders(list, isAdd);
                    } else {
                        adapter.addHolders(result.data.list, isAdd);
                    }
                    CoerciveMeasureActivity.this.pageIndex = result.data.pageIndex;
                    adapter.notifyDataSetChanged();
                    // The counter shows the server's total count, not the number of rows loaded so
                    // far.
                    textTotalNumber.setText("强制措施记录(共" + result.data.count + "条)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                // The view field is null after onDestroy unbinds, so a late failure stops here.
                if (pullSurRefreshList == null) {
                    return;
                }
                if (pullSurRefreshList.isRefreshing()) {
                    pullSurRefreshList.onRefreshComplete();
                }
                // On failure the empty view is attached with its own text, whether or not rows are
                // already shown.
                emptyView.setText("暂无强制执行措施");
                mList.setEmptyView(emptyView);
            }
        }, CoerciveMeasureData.class);
    }

    MaterialDialog mDialog;

    /**
     * Builds the dialog once and then toggles it: a click while it is showing dismisses it, and
     * otherwise it opens.
     */
    void showExecuteDialog() {
        // rows is null when getData's response carried no data; in that case the dialog is never
        // built.
        if (rows == null) {
            return;
        }
        if (mDialog == null) {
            // Labels are copied from rows only when the dialog is first built, so types that load
            // after the first click are not added.
            ArrayList<String> list = new ArrayList<>();

            for (int i = 0; i < rows.size(); i++) {
                list.add(rows.get(i).label);
            }

            mDialog = new MaterialDialog.Builder(mActivity)
                    .title("选择执行措施类型")
                    .items(list)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            /**
                             * 描述：1传唤/拘传 2罚款 3拘留 4遣送出境
                             **/
                            Intent intent = null;
                            // which is the position in the label list, so the order of rows
                            // decides which screen each label opens.
                            switch (which) {
                                case 0:
                                    intent = new Intent(mActivity, SummonWarrantActivity.class);
                                    break;
                                case 1:
                                    intent = new Intent(mActivity, FineActivity.class);
                                    break;
                                case 2:
                                    intent = new Intent(mActivity, DetentionActivity.class);
                                    break;
                                case 3:
                                    intent = new Intent(mActivity, CriminalDeportationActivity.class);
                                    // Only the case 3 screen receives bzxr, and only when bzxr is
                                    // non-empty.
                                    if (!TextUtils.isEmpty(bzxr)) {
                                        intent.putExtra("bzxr", bzxr);
                                    }
                                    break;
                            }
                            if (!TextUtils.isEmpty(cbrbs)) {
                                // The value read from the extra cbrbs is passed on under the key
                                // cbr.
                                intent.putExtra("cbr", cbrbs);
                            }
                            intent.putExtra("ah", ah);
                            intent.putExtra("ajbs", ajbs);
                            // type is the one-based position: which 2 sends type 3 and opens
                            // DetentionActivity.
                            intent.putExtra("type", (which + 1));
                            startActivityForResult(intent, REQUEST_COEDE);
                        }
                    })
                    .build();
        }
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            mDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes do nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_COEDE) {
            // After a measure is saved, page 1 is reloaded with isAdd true.
            initHttpServer(ajbs, pageSize, 1, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling mUnBinder keeps unbind from running twice, which the binding rejects with an
        // exception.
        if (null != mUnBinder) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }
}
