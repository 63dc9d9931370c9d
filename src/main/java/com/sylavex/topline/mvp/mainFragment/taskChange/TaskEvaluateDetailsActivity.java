/*
 * Shows the evaluation of one task, whose id comes from the launching intent. onCreate binds the
 * views, sets up a five-column star grid backed by the shared list, then posts the id to
 * Constants.ASSESS through HttpWorkUtils. On success the case number, measure and comment texts
 * are filled in, and the star value becomes that many list entries for StarAdapter. A loading
 * dialog is shown before the request and dismissed in both callbacks.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.StarAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.EvaDetailsBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskEvaluateDetailsActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_case_anhao_text)
    TextView tvCaseAnhaoText;
    @BindView(R.id.tv_wait_measure_text)
    TextView tvWaitMeasureText;
    @BindView(R.id.rcv_star)
    RecyclerView rcvStar;
    @BindView(R.id.ll_eva_details)
    LinearLayout llEvaDetails;
    @BindView(R.id.tv_evalute_text)
    TextView tvEvaluteText;
    private StarAdapter taskImageAdapter;
    private String id;
    /**
     * The same list is handed to the adapter at construction and passed again through setNewData
     * after onSuccess appends entries. It is never cleared, so its size is the number of stars
     * added so far.
     */
    List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_evalute);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // When the intent lacks the "id" extra, id stays null and is still put into the request
        // map.
        if (getIntent().hasExtra("id"))
            id = getIntent().getStringExtra("id");
        // Five spans in a vertical grid, so stars wrap after five: a value of 3 fills one row with
        // three icons, and 7 shows a row of five and a row of two.
        rcvStar.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        // Each list entry becomes one item inflated from item_star_yellow, so the number of
        // entries is the number of stars drawn.
        taskImageAdapter = new StarAdapter(R.layout.item_star_yellow, list);
        rcvStar.setAdapter(taskImageAdapter);
        gettaskEvaluateDetails(id);
    }

    private void gettaskEvaluateDetails(String id) {
        // Shown before the request starts. onSuccess and onFail each call disDialog, so whichever
        // one runs closes it.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.ASSESS, map, new BeanCallBack<EvaDetailsBean>() {
            @Override
            public void onSuccess(EvaDetailsBean data) {
                // The case number and measure text are shown exactly as the server returns them,
                // with no empty-value fallback, unlike the comment text below.
                tvCaseAnhaoText.setText(data.getData().getAh());
                tvWaitMeasureText.setText(data.getData().getZxcs());
                // A null or empty comment shows the fixed "暂无评价" text instead of a blank line.
                if (data.getData().getExRwlzBl().getPlsm() == null || "".equals(data.getData().getExRwlzBl().getPlsm())) {
                    tvEvaluteText.setText("暂无评价");
                } else {
                    tvEvaluteText.setText(data.getData().getExRwlzBl().getPlsm());
                }

                // one list entry per star to display
                int i;
                try {
                    i = Integer.valueOf(data.getData().getExRwlzBl().getStar());
                } catch (NumberFormatException e) {
                    i = 0;
                }
                // getStar() should hold a decimal integer; null, empty or non-numeric text shows
                // no stars. A zero or negative value adds no entries.
                for (int j = 0; j < i; j++) {
                    list.add("0");
                }
                // Rebinds the adapter after the loop, so a star value of "4" ends with four
                // entries and four icons.
                taskImageAdapter.setNewData(list);
                disDialog();
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                // On failure only a toast is shown, and the views keep whatever the layout set
                // initially.
                CustomToast.showToast("获取评价失败");
            }
        }, EvaDetailsBean.class);
    }

}
