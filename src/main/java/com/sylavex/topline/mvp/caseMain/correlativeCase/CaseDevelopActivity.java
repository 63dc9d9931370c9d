/*
 * Shows a vertical list of CaseDevBean.CaseDev entries for the case identifier passed in the
 * "ajbs" intent extra. onCreate binds the views and attaches a CaseDevAdapter, over an initially
 * empty list, to the RecyclerView. It then either posts that identifier to the GET_CASES_DEVELOP
 * endpoint or, if the extra is missing, shows the empty view straight away. The request callback
 * switches between the list and the empty view: success shows the list and hands the returned data
 * to the adapter, and failure hides the list and passes the error to handleError.
 */
package com.sylavex.topline.mvp.caseMain.correlativeCase;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.correlativeCase.adapter.CaseDevAdapter;
import com.sylavex.topline.mvp.caseMain.correlativeCase.bean.CaseDevBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CaseDevelopActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.rcv_case_dev)
    RecyclerView rcvCaseDev;
    /**
     * The adapter is built over this list, but fetched results reach the adapter only through
     * setNewData in getDevelop, and nothing in this class adds to the list itself.
     */
    List<CaseDevBean.CaseDev> caseDevList = new ArrayList<>();
    private CaseDevAdapter caseDevAdapter;
    @BindView(R.id.empty_view)
    TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_develop);
        // Binding has to run after setContentView and before topview, rcvCaseDev or emptyView are
        // used, because until then those fields are null.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);

        caseDevAdapter = new CaseDevAdapter(R.layout.item_case_develop, caseDevList);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcvCaseDev.setLayoutManager(manager);
        rcvCaseDev.setAdapter(caseDevAdapter);

        // Without the extra no request is sent, so the empty view is the only content for the life
        // of the screen.
        if (getIntent().hasExtra("ajbs")) {
            getDevelop(getIntent().getStringExtra("ajbs"));
        } else {
            rcvCaseDev.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void getDevelop(String ajbs){
        // Both callbacks below call disDialog, so the dialog opened here is closed whether the
        // request succeeds or fails.
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASES_DEVELOP, params, new BeanCallBack<CaseDevBean>() {
            @Override
            public void onSuccess(CaseDevBean caseDevBean) {
                disDialog();
                // Visibility is set explicitly here too, so a success always shows the list and
                // hides the empty view.
                rcvCaseDev.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                List<CaseDevBean.CaseDev> data = caseDevBean.getData();
                caseDevAdapter.setNewData(data);
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                rcvCaseDev.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                handleError(error);
            }
        }, CaseDevBean.class);
    }
}
