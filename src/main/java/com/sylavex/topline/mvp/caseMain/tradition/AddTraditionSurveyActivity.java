/*
 * Shows a vertical list whose rows come from a string array resource, under a top bar that closes
 * the screen. The base class gets its presenter from createPresenter, with this screen as the
 * view. onCreate sets the layout, binds views and then builds the list, and onDestroy releases the
 * bindings.
 */
package com.sylavex.topline.mvp.caseMain.tradition;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 新增直执纹补充调查
 *
 */
public class AddTraditionSurveyActivity extends MvpActivity<TradtitionSurveyPresent> implements TraditionSurveyView {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.rg_recycle)
    RecyclerView rgRecycle;
    private Unbinder unbinder;
    TraditionAdapter traditionAdapter;
    private List<String> title = new ArrayList<>();


    @Override
    protected TradtitionSurveyPresent createPresenter() {
        return new TradtitionSurveyPresent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtraditin_survey_layout);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set; topView and rgRecycle stay null before it.
        unbinder = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        initAdapter();

    }

    /**
     * 初始话适配器
     */
    private void initAdapter() {
        // Arrays.asList returns a fixed-size list backed by the array, so the adapter's data
        // cannot grow or shrink through add or remove.
        title = Arrays.asList(AppUtils.getStringArray(R.array.tradition_title));
        traditionAdapter = new TraditionAdapter(R.layout.item_radio_group,title);
        rgRecycle.setLayoutManager(new LinearLayoutManager(this));
        rgRecycle.setAdapter(traditionAdapter);
        rgRecycle.setHasFixedSize(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

}
