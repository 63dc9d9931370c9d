/*
 * Shows one proposal. IdDetailActivity fetches it from GET_TIAN_DETAIL by the passed id, and show
 * fills six text views, routing every value through textOrNone so that empty values read "无".
 */
package com.sylavex.topline.mvp.contactdesk.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.contactdesk.bean.TiAnCaseDetail;
import com.sylavex.topline.utils.ExecuteConstants;

/**
 * 建议提案详情：由“我的建议提案”带 id 打开，从 GET_TIAN_DETAIL 取提案号、题目、来文日期、承办情况和内容。
 */
public class MyTiAnDetailActivity extends IdDetailActivity<TiAnCaseDetail> {

    private TextView tvTianhao, tvTitle, tvDate, tvCourt, tvUndertaker, tvContent;

    public MyTiAnDetailActivity() {
        super(R.layout.activity_my_tian_detail, "建议提案详情", TiAnCaseDetail.class);
    }

    @Override
    String detailUrl() {
        return ExecuteConstants.GET_TIAN_DETAIL;
    }

    @Override
    void findViews() {
        tvTianhao = findViewById(R.id.tv_tianhao);
        tvTitle = findViewById(R.id.tv_title);
        tvDate = findViewById(R.id.tv_time);
        tvCourt = findViewById(R.id.tv_court);
        tvUndertaker = findViewById(R.id.tv_undertaker);
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    void show(TiAnCaseDetail bean) {
        TiAnCaseDetail.DataBean data = bean.getData();
        // A response without data leaves the views untouched.
        if (data == null) {
            return;
        }
        // Null parts become empty before they are joined: niandu "A" with tianhao "12" gives
        // "A12", and both null gives "", which textOrNone turns into "无".
        tvTianhao.setText(textOrNone((data.getNiandu() == null ? "" : data.getNiandu()) + (data.getTianhao() == null ? "" : data.getTianhao())));
        tvTitle.setText(textOrNone(data.getLaiwentimu()));
        tvDate.setText(textOrNone(data.getLaiwenriqi()));
        // The name field is preferred and chengbanfayuan is used when it is empty; the undertaker
        // line below does the same with chengbanrenname and chengbanren.
        tvCourt.setText(textOrNone(TextUtils.isEmpty(data.getChengbanfayuanname()) ? data.getChengbanfayuan() : data.getChengbanfayuanname()));
        tvUndertaker.setText(textOrNone(TextUtils.isEmpty(data.getChengbanrenname()) ? data.getChengbanren() : data.getChengbanrenname()));
        tvContent.setText(textOrNone(data.getLaiwenneirong()));
    }

    /**
     * Maps null or empty to "无", so no detail view is left blank.
     */
    private static String textOrNone(String s) {
        return TextUtils.isEmpty(s) ? "无" : s;
    }
}
