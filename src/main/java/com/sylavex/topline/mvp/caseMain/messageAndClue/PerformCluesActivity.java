/*
 * Shows a case's clue feedback list. onCreate reads the case identifiers and names from the
 * launching intent. httpGetEventType then loads clue-type labels into mCluseMap and puts a fresh
 * adapter on the list. It calls getPerformClues only after that, so a row response always has an
 * adapter to go into. Coming back from SaveCluesActivity with RESULT_OK runs the whole chain again
 * and replaces the adapter. The image button opens CaseWebActivity for the same ajbs.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.CaseWebActivity;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.TheGetPerformCluesBean;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.TheGetPerformCluesStatus;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.HashMap;

/**
 * 线索反馈
 */

public class PerformCluesActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView list;

    @BindView(R.id.empty_view)
    TextView empty_view;

    @BindView(R.id.case_name)
    TextView case_name;

    PerfomCluesAdapter mAdapter;

    String ah;
    String ajbs;
    String pkEmergency;
    /**
     * Case position from the intent, 0 if absent. It is handed to the adapter, which passes it on
     * to SaveCluesActivity.
     */
    int position;

    //cluesstatus
    HashMap<String, String> mCluseMap = new HashMap<>();
    private String bzxrsfz;
    private String sqrName;
    private String bzxrName;
    private String cbrName;

    /**
     * Stops with a toast asking the user to log in again when ajbs is null or empty, because
     * CaseWebActivity receives only ajbs.
     */
    @OnClick(R.id.imageView)
    public void onViewClicked() {
        if(TextUtils.isEmpty(ajbs)){
            CustomToast.showToast(this,"案件信息错误，请重新登录！");
            return;
        }

        Intent intent = new Intent(this, CaseWebActivity.class);
        intent.putExtra("ajbs",ajbs);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perform_clues_layout);
        // Binding has to follow setContentView, since the bound views are looked up in the layout
        // it sets.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        Intent intent = getIntent();
        ajbs = intent.getStringExtra("ajbs");
        ah = intent.getStringExtra("ah");
        // If the extra is absent, pkEmergency keeps its previous value, which is null on first
        // creation.
        if(intent.hasExtra("pkEmergency")){
            pkEmergency = intent.getStringExtra("pkEmergency");
        }
        bzxrName = intent.getStringExtra("bzxr");
        cbrName = intent.getStringExtra("cbr");
        sqrName = intent.getStringExtra("sqr");

        position = intent.getIntExtra("position", 0);
        case_name.setText(ah);
        httpGetEventType();
    }

    @BindView(R.id.topview)
    TopViewLayout topview;

    /**
     * Posts vtype=clueType to GET_INCIDENT_TYPE behind a progress dialog. The dialog is dismissed
     * on both success and failure before the result is looked at.
     */
    void httpGetEventType(){

        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("vtype","clueType");
            HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetPerformCluesStatus>() {
                @Override
                public void onSuccess(TheGetPerformCluesStatus result) {
                    disDialog();

                    try {
                        // Clearing first drops labels from an earlier load. The adapter holds this
                        // same map object, so it sees the refilled contents too.
                        mCluseMap.clear();
                        // An empty or null response builds no adapter and skips getPerformClues,
                        // so the list keeps whatever it showed before.
                        if(result != null && result.data != null && result.data.size() > 0) {
                            int size = result.data.size();
                            for (int i = 0 ; i < size ; i ++) {
                                IncidentType status = result.data.get(i);
                                // If two entries share a value, the later label overwrites the
                                // earlier one.
                                mCluseMap.put(status.value, status.label);
                            }
                            // The adapter is created and attached on the UI thread, replacing any
                            // earlier adapter on each reload.
                            PerformCluesActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter = new PerfomCluesAdapter(PerformCluesActivity.this, 0, mCluseMap, position, pkEmergency, cbrName, sqrName, bzxrName);
                                    mAdapter.initializedSetters(list);
                                }
                            });
                            // Called only after the adapter-creation Runnable has been handed to
                            // the UI thread, so the rows fetched next have an adapter to fill.
                            getPerformClues(ajbs);
                        }
                    }catch (Exception e){
                        // Parsing errors are only printed; the dialog has already been dismissed.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(com.sylavex.topline.Base.Error error) {

                    disDialog();

                }
            }, TheGetPerformCluesStatus.class);


    }

    /**
     * Any RESULT_OK reloads both labels and rows. Other result codes leave the list unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            httpGetEventType();
        }
    }

    /**
     * Posts ajbs to GET_PERFORM_CLUES and applies the rows on the UI thread. It relies on mAdapter
     * having been set by httpGetEventType.
     */
    void getPerformClues(String ajbs) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_PERFORM_CLUES, map, new BeanCallBack<TheGetPerformCluesBean>() {
            @Override
            public void onSuccess(TheGetPerformCluesBean bean) {
                disDialog();
                try {
                    PerformCluesActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With no rows, the empty view is attached to the list. Otherwise the
                            // rows go to addHolders. Either way the adapter is then told its data
                            // changed.
                            if (bean == null || bean.data == null || bean.data.size() == 0) {
                                list.setEmptyView(empty_view);
                            } else {
                                mAdapter.addHolders(bean.data);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();

            }
        }, TheGetPerformCluesBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
