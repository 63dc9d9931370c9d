/*
 * Lets the user pick a case from a paged, searchable list loaded from the GET_CASE_LIST endpoint,
 * then hands the choice back to the caller or forwards it to a measure screen. onCreate wires the
 * views, loads the first unfiltered page through http, fills the year list and asks the server for
 * case-number types that feed the type spinner. The search box, spinner and pull-up gesture all
 * reset or advance the shared pageIndex before calling http or seachHttp. Each response writes the
 * server's pageIndex and last back, so pull-up knows whether another page exists. Adding a case
 * goes through AddCaseActivity (request 2), and the new case is returned directly or routed to one
 * of two measure activities (request 1010), whose result is then passed back.
 */
package com.sylavex.topline.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.CaseNumberAdapter;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.beans.TheGetCaseListBean;
import com.sylavex.topline.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.topline.mvp.mainFragment.addcase.AddCaseActivity;
import com.sylavex.topline.mvp.newExecutiveMeasure.NewExecutiveMeasureActivity;
import com.sylavex.topline.mvp.utilFragment.SpinnerAdapter;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.CKDateSpinner;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CaseNumberSearchActivity extends BaseActivity {
    /**
     * Intent extra key whose value is stored in mType and handed to the adapter's setSelectType.
     */
    public static final String SELECT_TYPE = "select_type";
    public static final String ONE_SELECT = "ONE_select";
    public static final String MULTI_SELECT = "multi_select";
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.tv_daizi)
    TextView tv_daizi;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.ll_add_case)
    LinearLayout ll_add_case;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.case_number_tv)
    TextView caseNumberTv;
    ListView list;
    String user_id;
    CaseNumberAdapter mAdapter;
    WeakHandler mHandler = new WeakHandler(this);
    String word;
    /**
     * Lets the spinner ignore its first selection callback, so filling the spinner does not start
     * a search.
     */
    boolean isFirst = true;
    private String daiziStr;
    private String yearStr;
    private String typeStr;
    private MaterialDialog mTypeDialog;
    private MaterialDialog mYearDialog;
    private MaterialDialog mDaiziDialog;
    /**
     * One-based page number. New searches reset it to 1, pull-up increments it, and every
     * successful response overwrites it with the page the server reports.
     */
    private int pageIndex = 1;
    private int caseNumber;
    /**
     * Last page number reported by the server. Pull-up fetches more only while last is greater
     * than pageIndex.
     */
    private int last;
    private boolean isToMeasure = true; //do the same thing, but add the case obj into the result and resturn only.
    CKDateSpinner spSelectType;

    /**
     * Case-number type filter sent with both request kinds. It is empty until the user picks a
     * spinner entry, then holds the code at the same index in listCaseNotype.
     */
    private String caseNoCode = "";
    private List<String> listYear = new ArrayList<>();
    /**
     * listType (labels) and listCaseNotype (codes) are parallel lists filled together, so index i
     * in one matches index i in the other. listType also backs the spinner adapter and the type
     * dialog.
     */
    private List<String> listType = new ArrayList<>();
    private List<String> listCaseNotype = new ArrayList<>();
    private SpinnerAdapter loanAdapter;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pullrefresh_single_listview);
        ButterKnife.bind(this);
        topview.setTitle("选择案号");
        topview.setFinishActivity(this);
        Intent intent = getIntent();
        mType = intent.getStringExtra(CaseNumberSearchActivity.SELECT_TYPE);
        // The extra key is spelled "isToMeasue". When the extra is absent, isToMeasure stays true.
        if(intent.hasExtra("isToMeasue")){
            isToMeasure = intent.getBooleanExtra("isToMeasue",true);
        }
        spSelectType = (CKDateSpinner) findViewById(R.id.sp_select_type);
        // Must run before the adapter is set up, because it assigns list, which initializedSetters
        // receives below.
        initRefreshLayout();
        user_id = ContextApplicationLike.getUserInfo(getApplicationContext()).user_id;
        mAdapter = new CaseNumberAdapter(CaseNumberSearchActivity.this,0,isToMeasure);
        mAdapter.setSelectType(mType);
        mAdapter.initializedSetters(list);
        searchView.setEditHintText("请输入案号或当事人");
        // A search started here always begins at page 1 and replaces the current rows. The active
        // caseNoCode filter still applies.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                word = searchView.getEditText();
                pageIndex = 1;
                seachHttp(user_id, word, true);
            }
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the text reloads page 1 with an empty keyword, so the list returns to
                // everything matching the current type filter.
                if (TextUtils.isEmpty(s.toString())) {
                    word = "";
                    pageIndex = 1;
                    seachHttp(user_id, word, true);
                }
            }
        });

        // caseNoCode is still empty here, so this first load is unfiltered.
        http(true);
        initList();
        // typeSelect builds the spinner adapter over listType. The type-list response adds entries
        // to that same list and then calls notifyDataSetChanged on the adapter.
        getCaseNoTypeList();
        typeSelect();
        // The add-case row is hidden only when "add_case_show" is present and true.
        if(getIntent().hasExtra("add_case_show")&&getIntent().getBooleanExtra("add_case_show",false))
        {
            ll_add_case.setVisibility(View.GONE);
        }
    }

    private void initList() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Builds the current year and the two before it, newest first; for year Y the list is Y,
        // Y-1, Y-2. The first entry becomes the default yearStr.
        for (int i = 0; i < 3; i++) {
            listYear.add((year - i) + "");
        }
        tv_year.setText(listYear.get(0));
        yearStr = listYear.get(0);
        // The remarks from the cached user info preset the daizi label when that info is loaded.
        // Otherwise daiziStr stays null.
        if (ContextApplicationLike.userInfoBean != null) {
            tv_daizi.setText(ContextApplicationLike.userInfoBean.remarks);
            daiziStr = ContextApplicationLike.userInfoBean.remarks;
        }
    }

    private void initRefreshLayout() {
        list = mPullRefreshListView.getRefreshableView();
        // Only pulling from the end is enabled, so the gesture loads further pages and never
        // refreshes from the top.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with last = 3 and pageIndex = 2, the next call fetches page 3. A later
                // pull with pageIndex = 3 disables the gesture and ends the spinner after 200 ms.
                if (last > pageIndex) {
                    pageIndex++;
                    // Uses the plain list only when there is no keyword and no type filter;
                    // otherwise later pages come from seachHttp so the filters stay in effect.
                    if (TextUtils.isEmpty(word)&&TextUtils.isEmpty(caseNoCode)) {
                        http(false);
                    } else {
                        seachHttp(user_id, word, false);
                    }
                } else {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                    AppUtils.getHandler().postDelayed(() -> {
                        if (mPullRefreshListView.isRefreshing()) {
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }, 200);
                }
            }
        });
    }

    /**
     * isClear is passed to addHolders: first loads pass true, pull-up pages pass false so new rows
     * follow the existing ones.
     */
    void http(boolean isClear) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("renyuanbiaoshi", user_id);
        map.put("type", "1");
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "15");
        map.put("caseNoCode", caseNoCode);

        HttpWorkUtils.getInstance().post(Constants.GET_CASE_LIST, map, new BeanCallBack<TheGetCaseListBean>() {
            @Override
            public void onSuccess(TheGetCaseListBean bean) {
                dismissDialog();
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                }
                // A missing list shows the empty message but leaves any rows already in the
                // adapter.
                if (bean == null || bean.data == null || bean.data.list == null) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText("暂无查到案件");
                    return;
                }
                if (mAdapter != null) {
                    caseNumber = bean.data.count;
                    last = bean.data.last;
                    // The server's page number wins over the local one. When it equals last,
                    // load-more is switched off; otherwise it is re-enabled, which undoes a
                    // DISABLED set by an earlier pull.
                    pageIndex = bean.data.pageIndex;
                    if (last == pageIndex) {
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                    } else {
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    }
                    // The total line is shown only for a positive count and is hidden at zero.
                    if (caseNumber > 0) {
                        caseNumberTv.setText("案件总数：" + caseNumber + " 件");
                        caseNumberTv.setVisibility(View.VISIBLE);
                    } else {
                        caseNumberTv.setVisibility(View.GONE);
                    }
                    emptyView.setVisibility(View.GONE);
                    mAdapter.addHolders(bean.data.list, isClear);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                dismissDialog();
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                }
                // Only the text changes. The empty view keeps its current visibility, so the
                // message may stay hidden.
                emptyView.setText("暂无查到案件");
            }
        }, TheGetCaseListBean.class);
    }

    /**
     * s is the user id and s1 the keyword. Unlike http, this sends the keyword, empties the list
     * on a missing result and shows a toast on failure.
     */
    void seachHttp(String s, String s1, boolean isClear) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("renyuanbiaoshi", s);
        map.put("type", "1");
        map.put("keyWorld", s1);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "15");
        map.put("caseNoCode", caseNoCode);

        HttpWorkUtils.getInstance().post(Constants.GET_CASE_LIST, map, new BeanCallBack<TheGetCaseListBean>() {
            @Override
            public void onSuccess(TheGetCaseListBean bean) {
                dismissDialog();
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                }
                // Here an empty result clears the adapter and sets a zero total, so stale rows
                // from a previous query disappear.
                if (bean == null || bean.data == null || bean.data.list == null) {
                    if (mAdapter != null) {
                        caseNumberTv.setText("案件总数：0 件");
                        emptyView.setVisibility(View.VISIBLE);
                        mAdapter.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                if (mAdapter != null) {
                    emptyView.setVisibility(View.GONE);
                    pageIndex = bean.data.pageIndex;
                    last = bean.data.last;
                    if (last == pageIndex) {
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                    } else {
                        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    }
                    // The total text is set even when the count is zero, but its visibility is
                    // left unchanged.
                    caseNumber = bean.data.count;
                    caseNumberTv.setText("案件总数：" + caseNumber + " 件");
                    mAdapter.addHolders(bean.data.list, isClear);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                dismissDialog();
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                }
                CustomToast.showToast("网络或服务器异常");
            }
        }, TheGetCaseListBean.class);
    }

    @OnClick(R.id.tv_year)
    void tv_year() {
        showYearDialog();
    }


    @OnClick(R.id.tv_type)
    void tv_type() {
        showTypeDialog();
    }

    @OnClick(R.id.iv_search)
    void iv_search() {
        // Reads the separate et_number field, not the search view. Blank input only shows a toast
        // and sends no request.
        String caseCode = et_number.getText().toString().trim();
        if (TextUtils.isEmpty(caseCode)) {
            CustomToast.showToast("请输入案号");
            return;
        }
        word = caseCode;
        pageIndex = 1;
        seachHttp(user_id, word, true);
    }

    @OnClick(R.id.iv_add)
    void iv_add() {
        Intent intent = new Intent(CaseNumberSearchActivity.this, AddCaseActivity.class);
        // Request code 2 is handled in onActivityResult as a newly added case.
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A caseBean from the measure screens (1010, any result code), or from request 0 with
        // RESULT_OK, is passed unchanged to this activity's caller, and the activity closes.
        if ((requestCode == 1010 || (requestCode == 0 && resultCode == RESULT_OK))
                && data != null && data.hasExtra("caseBean")) {
            setResult(RESULT_OK, data);
            finish();
        } else if (requestCode == 2 && resultCode == RESULT_OK
                && data != null && data.hasExtra("caseBean")) {
            CaseBean caseBean = data.getParcelableExtra("caseBean");
            // The reply carries only the caseBean, not the other extras from AddCaseActivity.
            Intent res = new Intent();
            res.putExtra("caseBean",caseBean);
            if(isToMeasure){
                Intent calintent;
                // A case number containing any of the five listed markers opens
                // NewExecutiveMeasureActivity; any other opens ExecutiveMeasureActivity. Both use
                // request 1010, so their result comes back through the first branch above.
                if ((caseBean.ah.contains("执异"))|| (caseBean.ah.contains("执复"))
                        || (caseBean.ah.contains("执监")) || (caseBean.ah.contains("执他"))
                        || (caseBean.ah.contains("执协"))) {
                    calintent = new Intent(CaseNumberSearchActivity.this, NewExecutiveMeasureActivity.class);
                } else {
                    calintent = new Intent(CaseNumberSearchActivity.this, ExecutiveMeasureActivity.class);
                }
                calintent.putExtra("caseBean", caseBean);
                startActivityForResult(calintent, 1010);
            }
            else {
                setResult(RESULT_OK,res);
                finish();
            }
        }
    }

    private void showYearDialog() {
        // The dialog is built once on first use over listYear and reused after that. Each call
        // toggles it between shown and dismissed.
        if (mYearDialog == null) {
            mYearDialog = new MaterialDialog.Builder(this)
                    .title("年份选择")
                    .items(listYear)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, final CharSequence s) {
                            dialog.dismiss();
                            // Picking a year updates the label and yearStr only; no request is
                            // sent.
                            tv_year.setText(s);
                            yearStr = s.toString();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build();
        }

        if (mYearDialog.isShowing()) {
            mYearDialog.dismiss();
        } else {
            mYearDialog.show();
        }
    }

    private void showTypeDialog() {
        // Built lazily over listType, like the year dialog. Picking an entry sets tv_type and
        // typeStr without starting a search.
        if (mTypeDialog == null) {
            mTypeDialog = new MaterialDialog.Builder(this)
                    .title("类型选择")
                    .items(listType)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, final CharSequence s) {
                            dialog.dismiss();
                            tv_type.setText(s);
                            typeStr = s.toString();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build();
        }

        if (mTypeDialog.isShowing()) {
            mTypeDialog.dismiss();
        } else {
            mTypeDialog.show();
        }
    }

    private void typeSelect() {
        loanAdapter = new SpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, listType);
        spSelectType.setAdapter(loanAdapter);

        spSelectType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The log reads listCaseNotype at the spinner position, which relies on both lists
                // having the same length.
                PLog.e("dev", "typeSelect..............." + listCaseNotype.get(position));
                TextView tv = ((TextView) view);
                // the initial automatic selection does not trigger a search
                if (isFirst) {
                    isFirst = false;
                    caseNoCode = "";
                    return;
                }
                // The selected row view is recoloured and relabelled from listType at the same
                // position.
                tv.setTextColor(getResources().getColor(R.color.content_color));
                tv.setText(listType.get(position));
                // Rows are cleared before the request, so old results are not visible while the
                // filtered page loads.
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.GONE);

                // Maps the spinner position to its code; position 2 selects listCaseNotype.get(2).
                // The search then restarts at page 1 with the current keyword.
                caseNoCode = listCaseNotype.get(position);
                pageIndex = 1;
                seachHttp(user_id, word, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    void getCaseNoTypeList() {
        // The request sends an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_NOTYPE_LIST, map, new BeanCallBack<GetCaseNoTyleListBean>() {
            @Override
            public void onSuccess(GetCaseNoTyleListBean bean) {
                // Each LABEL and VALUE pair is appended at the same index, which keeps the label
                // list and code list aligned for the spinner lookup.
                for (int i = 0; i < bean.getData().size(); i++) {
                    listType.add(bean.getData().get(i).getLABEL());
                    listCaseNotype.add(bean.getData().get(i).getVALUE());
                }

                loanAdapter.notifyDataSetChanged();
            }

            // On failure both lists stay as they were, so the spinner and type dialog have no new
            // entries.
            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {

            }
        }, GetCaseNoTyleListBean.class);
    }

    /**
     * Holds the activity through a WeakReference so queued messages do not keep it alive. Each
     * message refreshes the adapter only while the activity still exists.
     */
    static class WeakHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        public WeakHandler(Activity s) {
            this.mActivityReference = new WeakReference<>(s);
        }

        @Override
        public void handleMessage(Message msg) {
            // get() returns null once the activity has been collected, and the message is then
            // ignored.
            Activity activity = mActivityReference.get();
            if (activity != null) {
                ((CaseNumberSearchActivity) activity).mAdapter.notifyDataSetChanged();
            }
        }
    }
}
