/*
 * Lets the user pick one of up to four execution-measure types for a case and returns the choice
 * to the caller. onCreate reads an optional caseBean extra and calls http, which fetches a list of
 * types and fills dataBeans and labels. Each image button maps by position to entries 0 to 3 of
 * those lists, and a tap made before any labels exist repeats the request instead. A pick, or the
 * right-hand "skip" text, sets result -1 (RESULT_OK) with the caseBean, adds an incidentType only
 * for a pick, and finishes.
 */
package com.sylavex.topline.mvp.newExecutiveMeasure;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.NewGetIncidentType;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewRightTextLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewExecutiveMeasureActivity extends BaseActivity {


    @BindView(R.id.survey)
    ImageView survey;
    @BindView(R.id.delivery)
    ImageView delivery;
    @BindView(R.id.ask)
    ImageView ask;
    @BindView(R.id.hearing)
    ImageView hearing;
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    /**
     * ajbs stays null when no caseBean extra is passed, and http then uses the general type query.
     */
    String ajbs, url;
    private CaseBean caseBean;
    private Intent intent;
    private IncidentType incidentType;
    ArrayList<IncidentType> rows = new ArrayList<>();
    ArrayList<NewGetIncidentType.DataBean> dataBeans = new ArrayList<>();
    /**
     * labels gets one label per entry of dataBeans, in the same order, so index n of one matches
     * index n of the other.
     */
    List<String> labels = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_executive_measure);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setRightText("跳过");
        topview.setRightTextSize(R.dimen.font_14);

        //获取CaseBean
        Intent getintent = getIntent();
        // This single Intent is reused as the result for both the skip path and the pick path.
        intent = new Intent();
        if (getintent.hasExtra("caseBean")) {
            caseBean = getintent.getParcelableExtra("caseBean");
            ajbs = caseBean.ajbs;
        }
        http(ajbs);

        topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("caseBean", caseBean);
                // Skipping returns only the caseBean, with no incidentType extra.
                setResult(-1, intent);
                finish();
            }
        });

    }

    /**
     * Shows a progress dialog and posts to one of two endpoints. A non-empty ajbs asks for that
     * case's list; otherwise vtype=execution_phase asks for the general list. Both replies are
     * parsed as NewGetIncidentType.
     */
    void http(String ajbs) {
        showDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(ajbs)) {
            hashMap.put("ajbs", ajbs);
            url = Constants.NEW_MUASURES_SHOWLIST;
        } else {
            hashMap.put("vtype", "execution_phase");
            url = Constants.GET_INCIDENT_TYPE;
        }
        HttpWorkUtils.getInstance().post(url, hashMap, new BeanCallBack<NewGetIncidentType>() {
            @Override
            public void onSuccess(NewGetIncidentType newGetIncidentType) {
                dismissDialog();
                // A null data list keeps the previous dataBeans. labels is appended to and never
                // cleared; new requests happen only while it is empty, which keeps it in step with
                // dataBeans.
                if (newGetIncidentType.getData() != null) {
                    dataBeans = (ArrayList<NewGetIncidentType.DataBean>) newGetIncidentType.getData();
                }
                for (NewGetIncidentType.DataBean dataBean : dataBeans) {
                    labels.add(dataBean.getLabel());
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // On failure labels stays empty, so the next tap on a type button sends the
                // request again.
                dismissDialog();
            }
        }, NewGetIncidentType.class);
    }


    @OnClick({R.id.survey, R.id.delivery, R.id.ask, R.id.hearing, R.id.topview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.survey:
                // An empty labels means no reply yet, or an empty one. The request is sent again
                // and the tap is otherwise ignored, so the user must tap again.
                if (labels.size() == 0) {
                    http(ajbs);
                    return;
                }
                incidentType = new IncidentType(labels.get(0), dataBeans.get(0).getValue());
                intent.putExtra("incidentType", incidentType);
                intent.putExtra("caseBean", caseBean);
                setResult(-1, intent);
                finish();
                break;
            case R.id.delivery:
                if (labels.size() == 0) {
                    http(ajbs);
                    return;
                }
                // Each later button needs at least its position plus one entries, so delivery
                // needs 2, ask 3 and hearing 4; with fewer the tap does nothing.
                if (dataBeans.size() < 2) return;
                incidentType = new IncidentType(labels.get(1), dataBeans.get(1).getValue());
                intent.putExtra("incidentType", incidentType);
                intent.putExtra("caseBean", caseBean);
                setResult(-1, intent);
                finish();
                break;
            case R.id.ask:
                if (labels.size() == 0) {
                    http(ajbs);
                    return;
                }
                if (dataBeans.size() < 3) return;
                incidentType = new IncidentType(labels.get(2), dataBeans.get(2).getValue());
                intent.putExtra("incidentType", incidentType);
                intent.putExtra("caseBean", caseBean);
                setResult(-1, intent);
                finish();
                break;
            case R.id.hearing:
                if (labels.size() == 0) {
                    http(ajbs);
                    return;
                }
                if (dataBeans.size() < 4) return;
                incidentType = new IncidentType(labels.get(3), dataBeans.get(3).getValue());
                intent.putExtra("incidentType", incidentType);
                intent.putExtra("caseBean", caseBean);
                setResult(-1, intent);
                finish();
                // A tap on topview matches no case and does nothing.
                break;
        }

    }
}
