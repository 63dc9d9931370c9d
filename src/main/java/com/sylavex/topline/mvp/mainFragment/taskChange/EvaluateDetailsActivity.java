/*
 * Shows a finished evaluation read entirely from intent extras: case number, measures, star count
 * and comment text. No network call is made. The star count becomes that many list entries for a
 * five-column star grid. A missing comment hides the details block and sets placeholder text
 * instead.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.StarAdapter;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDetailsActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_case_anhao_text)
    TextView tvCaseAnhaoText;
    @BindView(R.id.tv_wait_measure_text)
    TextView tvWaitMeasureText;
    @BindView(R.id.tv_evalute_text)
    TextView tvEvaluteText;
    @BindView(R.id.rcv_star)
    RecyclerView rcvStar;
    @BindView(R.id.ll_eva_details)
    LinearLayout llEvaDetails;


    List<String> list = new ArrayList<>();

    private String caseNo;
    private String measuresText;
    private String starText;
    private String evaContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_evalute);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);


        // Each extra is optional; a missing one leaves its field null, and a null case number or
        // measures text simply gives an empty TextView.
        if (getIntent().hasExtra("anhao")) {
            caseNo = getIntent().getStringExtra("anhao");
        }
        if (getIntent().hasExtra("measures")) {
            measuresText = getIntent().getStringExtra("measures");
        }
        if (getIntent().hasExtra("star")) {
            starText = getIntent().getStringExtra("star");
        }
        if (getIntent().hasExtra("evaContent")) {
            evaContent = getIntent().getStringExtra("evaContent");
        }

        // The extra must be a decimal integer or Integer.valueOf throws NumberFormatException; "3"
        // adds three entries, and zero or a negative value adds none.
        if (starText != null) {
            for (int i = 0; i < Integer.valueOf(starText); i++) {
                list.add("1");
            }
        }

        tvCaseAnhaoText.setText(caseNo);
        tvWaitMeasureText.setText(measuresText);

        if (evaContent != null) {
            tvEvaluteText.setText(evaContent);
        } else {
            llEvaDetails.setVisibility(View.GONE);
            tvEvaluteText.setText("暂时没有评价");
        }


        // Five columns, so star counts up to five fit on one row.
        rcvStar.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        StarAdapter starAdapter = new StarAdapter(R.layout.item_star_yellow, list);
        rcvStar.setAdapter(starAdapter);

    }
}
