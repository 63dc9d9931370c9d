/*
 * Shows the cases related to one case in five tabs, each a CorrelativeCaseFragmentLeft that
 * receives the case's ajbs and a category key as arguments. onCreate reads the CaseDetailBean from
 * the "caseBean" extra, builds the tabs with zero counts, and then posts to GET_CASES_LIST_NUM. A
 * successful response rewrites the tab titles and the page title with the real counts. titleDatas
 * is handed to the page adapter and later refilled and passed to it again through setPageTitle.
 * Clicking the right-arrow view moves the selection one tab to the right, and the Unbinder taken
 * in onCreate is released in onDestroy.
 */
package com.sylavex.topline.mvp.caseMain.correlativeCase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetCaseListNumberBean;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.mvp.caseNewFragment.CaseShanghaiPageAdapter;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 关联案件
 */
public class CorrelativeCaseActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tablayout_correlative_case)
    TabLayout tablayoutCorrelativeCase;
    @BindView(R.id.viewpager_correlative_case)
    ViewPager viewpagerCorrelativeCase;
    private CaseShanghaiPageAdapter caseShanghaiPageAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titleDatas;
    private Unbinder bind;
    Context mContext;
    //案件详情bean
    private CaseDetailBean caseDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correlative_case_laytout);
        bind = ButterKnife.bind(this);
        mContext = this;

        // This placeholder count stays until getCaseNumber's response sets the total.
        topview.setTitle("关联案件(0)");
        topview.setFinishActivity(this);
        Intent intent = getIntent();
        if (intent.hasExtra("caseBean")) {
            caseDetailBean = intent.getParcelableExtra("caseBean");
        }
        // initTab and getCaseNumber both read caseDetailBean.ajbs, so the extra must be read
        // before either of them runs.
        initTab();
        //获取该案件的关联列表数目
        getCaseNumber();
    }


    public void initTab() {
        titleDatas = new ArrayList<>();
        titleDatas.add("终本案件(0)");
        titleDatas.add("在执案件(0)");
        titleDatas.add("破产案件(0)");
        titleDatas.add("在诉案件(0)");
        titleDatas.add("宣告失踪死亡案件(0)");

        // types[i] pairs with titleDatas index i, so the fragment at position i loads the category
        // whose count the title at i shows. The loop bound of 5 matches both lists.
        String[] types = {"zhongben", "zaizhi", "pochan", "zaishu", "swsz"};
        for (int i = 0; i < 5; i++) {
            String type = types[i];
            Bundle bundle = new Bundle();
            bundle.putString("ajbs", caseDetailBean.ajbs);
            bundle.putString("type", type);
            CorrelativeCaseFragmentLeft fragmentLeft = CorrelativeCaseFragmentLeft.newInstance();
            fragmentLeft.setArguments(bundle);
            fragments.add(fragmentLeft);
        }
        caseShanghaiPageAdapter = new CaseShanghaiPageAdapter(getSupportFragmentManager(), titleDatas, fragments);
        viewpagerCorrelativeCase.setAdapter(caseShanghaiPageAdapter);
        // setupWithViewPager creates one tab per adapter page and labels each tab with that page's
        // title from the adapter.
        tablayoutCorrelativeCase.setupWithViewPager(viewpagerCorrelativeCase);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is null only if onCreate did not get as far as ButterKnife.bind.
        if (bind != null) {
            bind.unbind();
        }
    }

    public void getCaseNumber() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", caseDetailBean.ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASES_LIST_NUM, params, new BeanCallBack<GetCaseListNumberBean>() {
            @Override
            public void onSuccess(GetCaseListNumberBean data) {
                // The list is cleared so that the five titles added below take indexes 0 to 4, the
                // same order as the fragments.
                titleDatas.clear();
                // Any exception while the counts are read is logged and dropped, and because
                // setPageTitle is then not reached, the adapter keeps its previous titles.
                try {
                    if (data.getData() != null) {
                        titleDatas.add("终本案件(" + data.getData().getZhongben() + ")");
                        titleDatas.add("在执案件(" + data.getData().getZaizhi() + ")");
                        titleDatas.add("破产案件(" + data.getData().getPochan() + ")");
                        titleDatas.add("在诉案件(" + data.getData().getZaisu() + ")");
                        titleDatas.add("宣告失踪死亡案件(" + data.getData().getShizongsiwang() + ")");
                        // For example, a total of 7 gives the page title 关联案件(7).
                        topview.setTitle("关联案件(" + data.getData().getTotal() + ")");
                        caseShanghaiPageAdapter.setPageTitle(titleDatas);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    PLog.d("manny", " getCaseNumber " + e.getMessage());
                }
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
            }
        }, GetCaseListNumberBean.class);
    }

    @OnClick(R.id.rl_right_arrow)
    public void onViewClicked() {
        // Tab positions run from 0 to 4. A click on tab 2 selects tab 3, and a click on tab 4
        // shows a toast instead of moving past the last tab.
        int position = tablayoutCorrelativeCase.getSelectedTabPosition();
        if (position < 4) {
            tablayoutCorrelativeCase.getTabAt(position + 1).select();
        } else {
            CustomToast.showToast("已到最后一条栏目");
        }

    }
}
