/*
 * Reads the court and ajbs extras from the launching intent, requests that case's details with a
 * GET call only when both are non-empty, and writes the returned case fields into the labelled
 * text views. The network callback closes the loading dialog on both outcomes and hands the parsed
 * bean to setDetail on success, which is the only place the views get case data.
 */
package com.sylavex.topline.mvp.contactdesk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.contactdesk.bean.AttentionCaseDetail;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

import java.util.HashMap;

/**
 * Shows one case's details; it needs both "court" and "ajbs" extras.
 */
public class MyCaseDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.tv_anhao)
    TextView tvAnhao;
    @BindView(R.id.case_type)
    TextView caseType;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_sqr)
    TextView tvSqr;
    @BindView(R.id.tv_sqr_text)
    TextView tvSqrText;
    @BindView(R.id.tv_bzxr)
    TextView tvBzxr;
    @BindView(R.id.tv_bzxr_text)
    TextView tvBzxrText;
    @BindView(R.id.tv_undertaker)
    TextView tvUndertaker;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.implementation_base)
    TextView implementationBase;
    @BindView(R.id.execution_phase)
    TextView executionPhase;
    @BindView(R.id.case_reason)
    TextView caseReason;
    @BindView(R.id.ll_case_sqr)
    LinearLayout llCaseSqr;
    @BindView(R.id.ll_case_bzxr)
    LinearLayout llCaseBzxr;

    /**
     * Both stay null when the matching extra is absent, which the emptiness check in onCreate
     * treats the same as an empty string.
     */
    private String court;
    private String ajbs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_case_detail_activity_layout);
        // Binding runs after setContentView because the views are looked up in the inflated
        // layout; a required view missing from it fails here.
        ButterKnife.bind(this);
        topView.setFinishActivity(this);
        Intent intent = getIntent();
        if (intent.hasExtra("court")) {
            court = intent.getStringExtra("court");
        }
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        // String concatenation prints an absent extra as "null", e.g. "courtnullajbs=123".
        PLog.i("ze.zhang", "court" + court + "ajbs=" + ajbs);
        // If either extra is missing or empty, no request is made and the views keep their layout
        // text.
        if (!TextUtils.isEmpty(court) && !TextUtils.isEmpty(ajbs)) {
            getDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Nothing is paged on this screen, so load-more requests are ignored.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * 获取案件详情
     */
    public void getDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        params.put("court", court);

        // ajbs and court are appended as they are, so they must not contain characters that need
        // URL encoding.
        String url = ExecuteConstants.GET_CASE_INFO + "?ajbs=" + ajbs + "&court=" + court;
        // On success the parsed bean goes straight to setDetail; on failure only the dialog is
        // closed, so the views keep their layout text.
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<AttentionCaseDetail>() {
            @Override
            public void onSuccess(AttentionCaseDetail bean) {
                disDialog();
                setDetail(bean);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
            }
        }, AttentionCaseDetail.class);
    }

    /**
     * Empty text fields show "无" and an empty amount shows 0, e.g. bdse "" gives "0元" and "1500"
     * gives "1500元". Fields are set in order, so an exception partway leaves the later ones
     * unchanged.
     */
    public void setDetail(AttentionCaseDetail bean) {
        try {
            // TextUtils.isEmpty is true for both null and "", so a missing field and a blank field
            // both display "无".
            tvAnhao.setText(TextUtils.isEmpty(bean.getData().getCaseInfo().getAnhao()) ? "无"
                    : bean.getData().getCaseInfo().getAnhao());
            caseType.setText(TextUtils.isEmpty(bean.getData().getCaseInfo().getAnjianleixing()) ? "无"
                    : bean.getData().getCaseInfo().getAnjianleixing());
            tvSqrText.setText(TextUtils.isEmpty(bean.getData().getCaseInfo().getSqr()) ? "无"
                    : bean.getData().getCaseInfo().getSqr());
            tvBzxrText.setText(TextUtils.isEmpty(bean.getData().getCaseInfo().getBzxr()) ? "无"
                    : bean.getData().getCaseInfo().getBzxr());
            tvUndertaker.setText(TextUtils.isEmpty(bean.getData().getCaseInfo().getChengbanrenname()) ? "无"
                    : bean.getData().getCaseInfo().getChengbanrenname());
            // The amount is shown as the server's string, not parsed as a number, so any non-empty
            // value, e.g. "12.50", becomes "12.50元".
            String s = TextUtils.isEmpty(bean.getData().getCaseInfo().getBdse()) ? "0"
                    : bean.getData().getCaseInfo().getBdse();
            money.setText(s + "元");
            // The condition is written the other way round from the lines above, but the result is
            // the same: a non-empty description is shown, otherwise "无".
            caseReason.setText(!TextUtils.isEmpty(bean.getData().getCaseInfo().getAnyoumiaoshu()) ? bean.getData().getCaseInfo().getAnyoumiaoshu() : "无");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
