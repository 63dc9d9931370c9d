/*
 * Shows the enforcement measures available for a case as grouped steps in a ProcessView, and
 * returns the one the user taps to the calling screen. onCreate reads an optional CaseBean from
 * the launching intent and calls http, which loads either that case's measure list or the generic
 * execution-phase incident types. On success, the rows are kept in rows and their labels in
 * labels. getTextShow and getMeasureRecorde then cut the rows into seven sections for
 * ProcessView.setData. A tap handled by onItemClick, or the skip button, fills the shared result
 * intent, sets RESULT_OK and finishes.
 */
package com.sylavex.topline.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.ProcessView;
import com.sylavex.topline.view.TopViewRightTextLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

//执法措施
public class ExecutiveMeasureActivity extends BaseActivity implements  ProcessView.OnItemClickListener{


    @BindView(R.id.process_view)
    ProcessView processView;
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;

    /**
     * Endpoint chosen by http for the current request; it is set again on every call.
     */
    private String url;
    String ajbs;
    /**
     * Rows from the last successful response, in server order, which the section builders index by
     * fixed position. The list stays empty until a load succeeds, and onItemClick uses that to
     * decide whether to reload.
     */
    ArrayList<IncidentType> rows = new ArrayList<>();
    private IncidentType incidentType;

    private Unbinder mUnbinder;
    /**
     * Result intent shared by the skip button and onItemClick; it is distinct from the launching
     * intent read in onCreate.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_executive_measure_layout);
        mUnbinder = ButterKnife.bind(this);

        processView.setOnItemClickListener(this);

        topview.setFinishActivity(this);
        topview.setRightText("跳过");
        topview.setRightTextSize(R.dimen.font_14);
        // Created once here so that both exit paths fill the same result intent.
        intent = new Intent();

        // This local shadows the result-intent field and holds the intent that started the screen.
        Intent intent = getIntent();

        // With a case, its ajbs selects the case-specific list; without one, an empty string makes
        // http fall back to the generic types.
        if (intent.hasExtra("caseBean")) {
            caseBean = intent.getParcelableExtra("caseBean");
            http(caseBean.ajbs);
        } else {
            http("");
        }

        // Skip returns RESULT_OK carrying only the case and no incidentType extra. The case is
        // null if none was passed in.
        topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExecutiveMeasureActivity.this.intent.putExtra("caseBean" ,caseBean);
                setResult(Activity.RESULT_OK, ExecutiveMeasureActivity.this.intent);
                ExecutiveMeasureActivity.this.finish();
            }
        });
    }

    /**
     * Case passed in by the caller; it is null when the intent had no caseBean extra, and is then
     * returned as null.
     */
    private CaseBean caseBean;

    /**
     * Labels kept parallel to rows, used by onItemClick to find the tapped row by its text.
     */
    List<String> labels = new ArrayList<>();

    /**
     * Chooses the endpoint by ajbs. A non-empty value such as "A1" posts ajbs to
     * MUASURES_SHOWLIST, while null or "" posts vtype=execution_phase to GET_INCIDENT_TYPE. Both
     * responses are parsed as TheGetIncidentType, and the dialog shown here is dismissed on
     * success and on failure.
     */
    void http(String ajbs) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(ajbs)) {
            params.put("ajbs", ajbs);
            url = Constants.MUASURES_SHOWLIST;
        } else {
            params.put("vtype", "execution_phase");
            url = Constants.GET_INCIDENT_TYPE;
        }
        HttpWorkUtils.getInstance().post(url, params, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(final TheGetIncidentType getBaseBean) {
                // Catching Throwable also absorbs the IndexOutOfBoundsException that the section
                // builders throw when fewer than 19 rows arrive; the view is then left without
                // data.
                try {
                    dismissDialog();
                    // A null body or null data leaves rows, labels and the view unchanged; the
                    // loading dialog is still dismissed just above.
                    if (null != getBaseBean && null != getBaseBean.data) {
                        rows = getBaseBean.data;
                        // Labels are appended in row order, so on the first load each label's
                        // index equals its row's index in rows.
                        for (IncidentType incidentType : rows) {
                            labels.add(incidentType.label);
                        }

                        HashMap<Integer, List<Boolean>> measureRecorde = getMeasureRecorde();
                        HashMap<Integer, List<String>> text = getTextShow();
                        // Both maps use section keys 0 to 6 with lists of equal length, so each
                        // label lines up with its recorded flag.
                        processView.setData(text, measureRecorde);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                dismissDialog();
            }
        }, TheGetIncidentType.class);
    }

    @Override
    public void onItemClick(int section, int item, String item_text) {
        // An empty rows list means nothing has loaded yet, so a tap retries the load for the same
        // case instead of returning a result.
        if (rows.size() == 0) {
            http(null != caseBean ? caseBean.ajbs : "");
        } else {
            // indexOf returns the first matching label, so with duplicate labels the first such
            // row's value is used.
            int index = labels.indexOf(item_text);
            // A fresh IncidentType pairs the tapped text with the row's value, and both it and the
            // case go back under "incidentType" and "caseBean".
            incidentType = new IncidentType(item_text ,rows.get(index).value);
            intent.putExtra("incidentType", incidentType);
            intent.putExtra("caseBean" ,caseBean);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the unbinder after unbinding stops it from running twice, since the binding's
        // unbind throws IllegalStateException on a second call.
        if (null != mUnbinder) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Maps rows to seven sections by fixed position, with sizes 1, 1, 3, 4, 1, 6 and 3. These
     * cover indices 0, 1, 2–4, 5–8, 9, 10–15 and 16–18, so at least 19 rows are needed. A flag is
     * true unless isrecord equals "0", so "1" or "2" gives true.
     */
    private HashMap<Integer, List<Boolean>> getMeasureRecorde() {
        List<Boolean> recoder1 = Arrays.asList(!rows.get(0).isrecord.equals("0"));
        List<Boolean> recoder2 = Arrays.asList(!rows.get(1).isrecord.equals("0"));
        List<Boolean> recoder3 = Arrays.asList(
                !rows.get(2).isrecord.equals("0")
                , !rows.get(3).isrecord.equals("0")
                , !rows.get(4).isrecord.equals("0")
        );
        List<Boolean> recoder4 = Arrays.asList(
                !rows.get(5).isrecord.equals("0")
                , !rows.get(6).isrecord.equals("0")
                , !rows.get(7).isrecord.equals("0")
                , !rows.get(8).isrecord.equals("0")
        );
        List<Boolean> recoder5 = Arrays.asList(!rows.get(9).isrecord.equals("0"));
        List<Boolean> recoder6 = Arrays.asList(
           !rows.get(10).isrecord.equals("0"),
           !rows.get(11).isrecord.equals("0"),
           !rows.get(12).isrecord.equals("0"),
           !rows.get(13).isrecord.equals("0"),
           !rows.get(14).isrecord.equals("0"),
           !rows.get(15).isrecord.equals("0"));
        List<Boolean> recoder7 = Arrays.asList(
                !rows.get(16).isrecord.equals("0"),
                !rows.get(17).isrecord.equals("0"),
                !rows.get(18).isrecord.equals("0")
        );

        HashMap<Integer, List<Boolean>> recoders = new HashMap<>();
        recoders.put(0, recoder1);
        recoders.put(1, recoder2);
        recoders.put(2, recoder3);
        recoders.put(3, recoder4);
        recoders.put(4, recoder5);
        recoders.put(5, recoder6);
        recoders.put(6, recoder7);
        return recoders;
    }

    /**
     * Cuts rows into the same seven sections as getMeasureRecorde, using labels instead of flags.
     * The two layouts must change together, or text and flags fall out of step.
     */
    public HashMap<Integer, List<String>> getTextShow(){
        List<String> groupText1 = Arrays.asList(rows.get(0).label);
        List<String> groupText2 = Arrays.asList(rows.get(1).label);
        List<String> groupText3 = Arrays.asList(
                rows.get(2).label,
                rows.get(3).label,
                rows.get(4).label
        );
        List<String> groupText4 = Arrays.asList(
                rows.get(5).label,
                rows.get(6).label,
                rows.get(7).label,
                rows.get(8).label
        );
        List<String> groupText5 = Arrays.asList(rows.get(9).label);
        List<String> groupText6 = Arrays.asList(
                rows.get(10).label,
                rows.get(11).label,
                rows.get(12).label,
                rows.get(13).label,
                rows.get(14).label,
                rows.get(15).label);
        List<String> groupText7 = Arrays.asList(
                rows.get(16).label,
                rows.get(17).label,
                rows.get(18).label
        );
        HashMap<Integer, List<String>> groupTexts = new HashMap<>();
        groupTexts.put(0, groupText1);
        groupTexts.put(1, groupText2);
        groupTexts.put(2, groupText3);
        groupTexts.put(3, groupText4);
        groupTexts.put(4, groupText5);
        groupTexts.put(5, groupText6);
        groupTexts.put(6, groupText7);

        return groupTexts;
    }
}
