/*
 * Builds the assist screen from three stored flags and handles its add button. The flags decide
 * whether the tab strip and view pager hold a police page, a grid page or both. When the screen
 * was opened with an "ajbs" extra, each resume fetches that case's detail through http and caches
 * it in bean. The add button then opens BeExcuterListActivity, either at once with the cached bean
 * or from the fetch callback. Without the extra, the add button opens RewardCaseSelecteActivity.
 * The presenter reports assist codes back through the two contract callbacks, grid code first and
 * police code second.
 */
package com.sylavex.topline.mvp.command.myassist;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.FragmentAdapter;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.ThegetCaseDetailBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuterListActivity;
import com.sylavex.topline.mvp.command.myassist.police.PoliceAssistFragment;
import com.sylavex.topline.mvp.mainFragment.reward.caseSelect.RewardCaseSelecteActivity;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyAssistActivity extends MvpActivity<MyAssistPersenter> implements MyAssistContract.View {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.iv_add_assist)
    ImageView ivAddAssist;


    Resources mRes;
    FragmentAdapter mFragmentAdapter;
    /**
     * Pages for the pager, filled only by initView, so it must exist before initView runs.
     */
    ArrayList<Fragment> mLists;
    /**
     * Set by the grid code callback; mPoliceAssistCode is filled by the request that callback
     * starts.
     */
    String mGridAssistCode;
    String mPoliceAssistCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_assist);
        // The bound views are null until this call, so it must come before any use of topview,
        // mTabs or the pager.
        ButterKnife.bind(this);
        // A default title that initView overwrites in each of its three branches.
        topview.setTitle("执行协作");
        topview.setFinishActivity(this);

        mRes = getResources();
        mTabs.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        mTabs.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        mTabs.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));

        mLists = new ArrayList<>();

        initView();
    }

    @Override
    protected MyAssistPersenter createPresenter() {
        return new MyAssistPersenter(this);
    }

    @Override
    public void getGridAssistCode(String code) {
        mGridAssistCode = code;
        // Chains the lookups: the police code is requested only after the grid code arrives, so
        // mPoliceAssistCode is never set before mGridAssistCode.
        mvpPresenter.getPoliceAssistCode("policeAssist");
    }

    @Override
    public void getPoliceAssistCode(String code) {
        mPoliceAssistCode = code;
    }

    private void initView() {
        // Unset flags read as the empty default, so a user with none of the three flags saved
        // matches no branch below and the pager gets zero pages.
        String gongAnValue = SpUtils.getString("gongAn", "");
        String wanggeScValue = SpUtils.getString("wanggeSc", "");
        String wanggeTbValue = SpUtils.getString("wanggeTb", "");
        List<String> titles = new ArrayList<>();
        // Police only: a single page, so the tab strip and the add button are both hidden.
        if (gongAnValue.equals("yes") && wanggeScValue.equals("no") && wanggeTbValue.equals("no") ) {
            titles.add("公安协助");
            topview.setTitle("公安协助");
            mTabs.setVisibility(View.GONE);
            mLists.add(PoliceAssistFragment.newInstance());
            ivAddAssist.setVisibility(View.GONE);
        } else if (gongAnValue.equals("yes") && (wanggeScValue.equals("yes")||wanggeTbValue.equals("yes"))) {
            titles.add("公安协助");
            titles.add("网格协助");
            topview.setTitle("执行协作");
            mLists.add(PoliceAssistFragment.newInstance());
            mLists.add(GridAssistTypeFragment.newInstance());
        } else if (gongAnValue.equals("no") && (wanggeScValue.equals("yes")||wanggeTbValue.equals("yes"))) {
            titles.add("网格协助");
            if ("3020".equals(ContextApplicationLike.getUserInfo(this).unit_code)) {
                topview.setTitle("网格陪执");
            } else {
                topview.setTitle("网格协助");
            }
            mTabs.setVisibility(View.GONE);
            mLists.add(GridAssistTypeFragment.newInstance());

        }

        // Titles and pages are added together in the same branch, so index i of this array labels
        // page i of mLists.
        String[] titlesArray = new String[titles.size()];
        for (int i = 0; i < titles.size(); i++) {
            titlesArray[i] = titles.get(i);
        }
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mLists, titlesArray);

        mViewpager.setAdapter(mFragmentAdapter);
        // The tab strip reads its tabs from the pager, so the adapter must be set before this
        // call.
        mTabs.setViewPager(mViewpager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent().hasExtra("ajbs")) {
            // Refreshes the cached detail on every resume with to false, so no dialog shows and
            // nothing opens.
            http(getIntent().getStringExtra("ajbs"), false);
        }

    }

    /**
     * Cached case detail; null until a fetch returns non-null data, and a later empty response
     * keeps the old value.
     */
    CaseDetailBean bean;

    @OnClick(R.id.iv_add_assist)
    void add_assist() {
        if (getIntent().hasExtra("ajbs")) {
            // No detail yet, either because the resume fetch has not returned or it failed, so
            // fetch with to true and let the success callback open the list.
            if (bean == null)
                http(getIntent().getStringExtra("ajbs"), true);
            else {
                PLog.i("案件表示");
                // Forwards the incoming case extras along with the cached bean to the executor
                // list.
                Intent intent = new Intent(getApplicationContext(), BeExcuterListActivity.class);
                intent.putExtra("ajbs", getIntent().getStringExtra("ajbs"));
                intent.putExtra("ah", getIntent().getStringExtra("ah"));
                intent.putExtra("bean", bean);
                intent.putExtra("isSingle", getIntent().getStringExtra("isSingle"));
                intent.putExtra("isReward", getIntent().getStringExtra("isReward"));
                intent.putExtra("position", getIntent().getStringExtra("position"));
                intent.putExtra("assistType", getIntent().getStringExtra("assistType"));
                intent.putExtra("isMessage", getIntent().getStringExtra("isMessage"));
                startActivity(intent);
            }
        } else {
            PLog.i("无案件表示");

            // No case was given, so the user first picks a case, with assistType fixed to "1".
            Intent intent = new Intent(this, RewardCaseSelecteActivity.class);
            intent.putExtra("assistType", "1");
            startActivity(intent);

        }
    }

    /**
     * 获取详情
     */
    void http(String ajbs, boolean to) {
        // The dialog shows only for the button-driven fetch, while both callbacks dismiss it
        // whatever to is.
        if (to)
            showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, params, new BeanCallBack<ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean aBoolean) {
                disDialog();
                // With null data, bean keeps its previous value and no screen opens.
                if (aBoolean.data != null) {
                    bean = aBoolean.data;
                    // Only the button path navigates; resume fetches just update bean.
                    if (to) {
                        PLog.i("案件表示");
                        Intent intent = new Intent(getApplicationContext(), BeExcuterListActivity.class);
                        intent.putExtra("ajbs", getIntent().getStringExtra("ajbs"));
                        intent.putExtra("ah", getIntent().getStringExtra("ah"));
                        intent.putExtra("bean", bean);
                        intent.putExtra("isSingle", getIntent().getStringExtra("isSingle"));
                        intent.putExtra("isReward", getIntent().getStringExtra("isReward"));
                        intent.putExtra("position", getIntent().getStringExtra("position"));
                        intent.putExtra("assistType", getIntent().getStringExtra("assistType"));
                        intent.putExtra("isMessage", getIntent().getStringExtra("isMessage"));
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
            }
        }, ThegetCaseDetailBean.class);
    }
}
