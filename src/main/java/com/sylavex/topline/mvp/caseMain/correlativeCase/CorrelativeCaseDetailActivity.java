/*
 * Shows the details of one case. onCreate reads the ajbs, type and optional bzxr extras from the
 * launching Intent, sets the header title from type, and calls getCaseDetail. getCaseDetail posts
 * those values to the server and fills the bound TextViews when the response arrives. Parties in
 * the response are sorted by their falvdiwei code into two comma-joined name strings, kept in
 * sqr/sqrStr and bzxr/bzxrStr. Views are bound in onCreate and released in onDestroy, so the
 * asynchronous callback checks a view for null before writing, and tapping tv_case_develop opens
 * CaseDevelopActivity with the same ajbs.
 */
package com.sylavex.topline.mvp.caseMain.correlativeCase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetCorrelativeCaseDetailBean;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CorrelativeCaseDetailActivity extends BaseActivity {
    Context mContext;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.topview)
    TopViewLayout topview;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CaseDetailBean caseDetailBean;
    /**
     * Both are set only when the Intent carries both extras; if either is missing they stay null
     * and no request is made.
     */
    private String ajbs, type;
    /**
     * Returned by ButterKnife.bind in onCreate; unbinding it in onDestroy sets every bound view
     * field back to null.
     */
    private Unbinder bind;
    private ArrayList<String> titleDatas;


    @BindView(R.id.tv_case_develop)
    TextView tvCaseDevelop;
    @BindView(R.id.tv_date_title)
    TextView tvDateTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_ah_title)
    TextView tvAhTitle;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_case_type_title)
    TextView tvCaseTypeTitle;
    @BindView(R.id.tv_case_type)
    TextView tvCaseType;
    @BindView(R.id.tv_case_reason_title)
    TextView tvCaseReasonTitle;
    @BindView(R.id.tv_case_reason)
    TextView tvCaseReason;
    @BindView(R.id.tv_type_of_target_title)
    TextView tvTypeOfTargetTitle;
    @BindView(R.id.tv_type_of_target)
    TextView tvTypeOfTarget;
    @BindView(R.id.tv_type_of_count_title)
    TextView tvTypeOfCountTitle;
    @BindView(R.id.tv_type_of_count)
    TextView tvTypeOfCount;
    //申请执行总额
    @BindView(R.id.tv_sqzxze_title)
    TextView tvSqzxzeTitle;
    @BindView(R.id.tv_sqzxze)
    TextView tvSqzxze;
    //执行到位总额
    @BindView(R.id.tv_zxdwze_title)
    TextView tvZxdwzeTitle;
    @BindView(R.id.tv_zxdwze)
    TextView tvZxdwze;
    @BindView(R.id.tv_zxr_title)
    TextView tvZxrTitle;
    @BindView(R.id.tv_zxr)
    TextView tvZxr;
    @BindView(R.id.tv_bzxr_title)
    TextView tvBzxrTitle;
    @BindView(R.id.tv_bzxr)
    TextView tvBzxr;
    @BindView(R.id.tv_fy_title)
    TextView tvFyTitle;
    //经办法院
    @BindView(R.id.tv_fy)
    TextView tvFy;
    @BindView(R.id.tv_cbr_title)
    TextView tvCbrTitle;
    //承办人
    @BindView(R.id.tv_cbr)
    TextView tvCbr;
    @BindView(R.id.tv_finish_date_title)
    TextView tvFinishDateTitle;
    //结案日期
    @BindView(R.id.tv_finish_date)
    TextView tvFinishDate;
    @BindView(R.id.tv_zbsy)
    TextView tvZbsy;
    /**
     * Each collects party names for one falvdiwei code, with a comma after each name; the trailing
     * comma is cut off when the text is copied into bzxrStr or sqrStr.
     */
    StringBuffer bzxr = new StringBuffer();
    StringBuffer sqr = new StringBuffer();
    String bzxrStr = "";
    String sqrStr = "";
    private GetCorrelativeCaseDetailBean.DataBean detailBean;
/**
 * Taken from the optional bzxr extra and stays empty without it; it is sent as
 * dangshiren.mingcheng and shown in the name view.
 */
String mingcheng = "";
    /**
     * Replaced by the response's party list, which may be null; the loop in onSuccess checks for
     * that.
     */
    List<GetCorrelativeCaseDetailBean.DataBean.DsrListBean> mListDsr = new ArrayList<GetCorrelativeCaseDetailBean.DataBean.DsrListBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correlative_case_detail_laytout);
        // Must follow setContentView, because the binding looks views up under the window's decor
        // view and throws if a required id is not found.
        bind = ButterKnife.bind(this);
        mContext = this;
        // Default title, kept when type matches none of the cases below or the extras are missing.
        topview.setTitle("终本案件");
        topview.setFinishActivity(this);
        Intent intent = getIntent();
        if (intent.hasExtra("bzxr")) {
            mingcheng = intent.getStringExtra("bzxr");
        }
        // Without both ids there is nothing to request, so the screen keeps the default title and
        // blank fields.
        if (!intent.hasExtra("ajbs") || !intent.hasExtra("type")) return;
        ajbs = intent.getStringExtra("ajbs");
        type = intent.getStringExtra("type");
        PLog.i("manny", "type...." + type);
        // Each known type key picks a header title; any other key leaves the default set above.
        switch (type) {
            case "zhongben":
                topview.setTitle("终本案件");
                break;
            case "zaizhi":
                topview.setTitle("在执案件");
                break;
            case "pochan":
                topview.setTitle("破产案件");
                break;
            case "shizongsiwang":
                topview.setTitle("失踪死亡案件");
                break;
            case "zaisu":
                topview.setTitle("在诉案件");
                break;
        }
        getCaseDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls all view fields; the request callback relies on that to detect that the
        // screen is gone.
        if (bind != null) {
            bind.unbind();
        }
    }


    /**
     * Shows a progress dialog, posts ajbs, type and mingcheng to GET_CASES_DETAIL, and maps the
     * parsed GetCorrelativeCaseDetailBean onto the views. The dialog is dismissed in both the
     * success and failure callbacks.
     */
    public void getCaseDetail() {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        params.put("type", type);
        // Always sent, as an empty string when no bzxr extra was given.
        params.put("dangshiren.mingcheng", mingcheng);
        HttpWorkUtils.getInstance().post(Constants.GET_CASES_DETAIL, params, new BeanCallBack<GetCorrelativeCaseDetailBean>() {
            @Override
            public void onSuccess(GetCorrelativeCaseDetailBean getCorrelativeCaseDetailBeans) {
                disDialog();
                // Views are cleared by unbind() in onDestroy; nothing to show once the screen is gone.
                if (tvDate == null) return;
                // With no data the dialog is already dismissed and the fields stay blank.
                if (getCorrelativeCaseDetailBeans.getData() == null) return;
                detailBean = getCorrelativeCaseDetailBeans.getData();
                mListDsr = detailBean.getDsrList();
                if (mListDsr != null && mListDsr.size() > 0) {
                    for (int i = 0; i < mListDsr.size(); i++) {
                        // Matched ignoring case; a party with any other falvdiwei, or a null one,
                        // goes into neither list.
                        if ("09_05036-1".equalsIgnoreCase(mListDsr.get(i).getFalvdiwei())) {
                            sqr.append(mListDsr.get(i).getMingcheng() + ",");
                        } else if ("09_05036-2".equalsIgnoreCase(mListDsr.get(i).getFalvdiwei())) {
                            bzxr.append(mListDsr.get(i).getMingcheng() + ",");
                        }
                    }
                }
                // Drops the trailing comma: parties A and B build "A,B," which becomes "A,B"; an
                // empty buffer leaves sqrStr as "".
                if (!TextUtils.isEmpty(sqr)) {
                    sqrStr = sqr.substring(0, sqr.length() - 1);
                }
                if (!TextUtils.isEmpty(bzxr)) {
                    bzxrStr = bzxr.substring(0, bzxr.length() - 1);
                }
                // Each field falls back to "" when its value is null or empty, so TextView never
                // gets a null.
                tvDate.setText(TextUtils.isEmpty(detailBean.getLianriqi()) ? "" : detailBean.getLianriqi());
                tvAh.setText(TextUtils.isEmpty(detailBean.getAnhao()) ? "" : detailBean.getAnhao());
                tvCaseType.setText(TextUtils.isEmpty(detailBean.getAnjianleixing()) ? "" : detailBean.getAnjianleixing());
                tvCaseReason.setText(TextUtils.isEmpty(detailBean.getAnyoumiaoshu()) ? "" : detailBean.getAnyoumiaoshu());
                tvTypeOfTarget.setText(TextUtils.isEmpty(detailBean.getBdzl()) ? "" : detailBean.getBdzl());
                // Amounts get the " (元)" suffix only when present, e.g. "5000" shows as "5000 (元)"
                // while an empty value stays blank.
                tvTypeOfCount.setText(TextUtils.isEmpty(detailBean.getBdse()) ? "" : detailBean.getBdse() + " (元)");
                tvSqzxze.setText(TextUtils.isEmpty(detailBean.getSqzxze()) ? "" : detailBean.getSqzxze() + " (元)");
                tvZxdwze.setText(TextUtils.isEmpty(detailBean.getZxdwze()) ? "" : detailBean.getZxdwze() + " (元)");
                // tvZxr shows the names collected under the first code, and tvBzxr those under the
                // second.
                tvZxr.setText(TextUtils.isEmpty(sqrStr) ? "" : sqrStr);
                tvBzxr.setText(TextUtils.isEmpty(bzxrStr) ? "" : bzxrStr);
                tvFy.setText(TextUtils.isEmpty(detailBean.getJingbanfayuan()) ? "" : detailBean.getJingbanfayuan());
                tvCbr.setText(TextUtils.isEmpty(detailBean.getChengbanrenname()) ? "" : detailBean.getChengbanrenname());
                tvFinishDate.setText(TextUtils.isEmpty(detailBean.getJieanriqi()) ? "" : detailBean.getJieanriqi());
                tvZbsy.setText(TextUtils.isEmpty(detailBean.getZbsy()) ? "" : detailBean.getZbsy());
                // Shows the name passed in the Intent, not one taken from the response.
                name.setText("被执行人："+(TextUtils.isEmpty(mingcheng)?"":mingcheng));

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // Handled by the inherited handleError before the dialog is dismissed; the views
                // keep whatever they showed.
                handleError(error);
                disDialog();
            }
        }, GetCorrelativeCaseDetailBean.class);
    }

    @OnClick(R.id.tv_case_develop)
    public void onCaseDevelopClicked() {
        Intent intent = new Intent(mContext, CaseDevelopActivity.class);
        intent.putExtra("ajbs", ajbs);
        startActivity(intent);
    }
}
