/*
 * Hosts a single reward list fragment under a row of status tabs, and lets the user either change
 * the list's filter or go on to create a new reward. onCreate reads the case id, user level and
 * unit flag from the launching intent and starts a case-detail request. It then builds the
 * fragment with the user level and unit flag as arguments. Tab clicks go through onClick to
 * alterType, which recolours the tabs, toggles the verify sub-row and passes a numeric type to the
 * fragment. The fetched case detail is kept in a field and is used only when the add button
 * forwards it to the next screen.
 */
package com.sylavex.topline.mvp.mainFragment.reward;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.ThegetCaseDetailBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuterListActivity;
import com.sylavex.topline.mvp.mainFragment.reward.caseSelect.RewardCaseSelecteActivity;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.HashMap;

public class MyRewardListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab codes used by onClick and alterType. Each alterType case passes the same number to
     * setType as a literal, so changing a value here does not change what the fragment receives.
     */
    public static final int ALL = 0;
    public static final int HAVE_CLUE = 1;
    public static final int ABORT = 2;
    public static final int CANCEL=3;
    public static final int IS_TRUE = 4;
    public static final int IS_NOT_TRUE = 5;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_have_clue)
    TextView tv_have_clue;
    @BindView(R.id.tv_abort)
    TextView tv_abort;
    @BindView(R.id.tv_cancel)
    TextView tvcancel;
    @BindView(R.id.iv_add_reward)
    ImageView ivAddReward;
    @BindView(R.id.lay_fragment)
    LinearLayout layFragment;
    @BindView(R.id.tv_need_verify)
    TextView tvNeedVerify;
    @BindView(R.id.tv_is_true)
    TextView tvIsTrue;
    @BindView(R.id.tv_is_not_true)
    TextView tvIsNotTrue;
    @BindView(R.id.lie_need_verify)
    LinearLayout lieNeedVerify;
    @BindView(R.id.lay_type)
    LinearLayout layType;

    /**
     * The one list fragment; every tab reuses it and only changes its type.
     */
    private MyRewardFragment myRewardFragment;
    /**
     * Fragment currently shown in lay_fragment, compared by reference in switchContent.
     */
    private Fragment mContent;
    FragmentActivity mActivity;
    FragmentManager fm;
    /**
     * Case detail filled in by http's success callback; it stays null until the response arrives,
     * and also if the request fails or has no data.
     */
    CaseDetailBean bean;
    /**
     * Defaults used when the intent lacks these extras; both are copied into the fragment's
     * arguments.
     */
    String userlevel = "";
    boolean isunit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reward_list);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // The request is asynchronous, so bean may still be null when the add button is first
        // pressed.
        if (getIntent().hasExtra("ajbs")) {
            http(getIntent().getStringExtra("ajbs"));
        }
        // Both extras are read before intitview, so setArguments puts the intent values, not the
        // defaults, into the fragment's bundle.
        if (getIntent().hasExtra("userlevel")) {
            userlevel = getIntent().getStringExtra("userlevel");
        }
        if (getIntent().hasExtra("isunit")) {
            isunit = getIntent().getBooleanExtra("isunit", false);
        }

        intitview();
    }

    void intitview() {
        // The verify sub-row starts hidden; only the HAVE_CLUE case makes it visible.
        lieNeedVerify.setVisibility(View.GONE);
        tv_all.setOnClickListener(this);
        tv_have_clue.setOnClickListener(this);
        tv_abort.setOnClickListener(this);
        tvcancel.setOnClickListener(this);
        tvIsTrue.setOnClickListener(this);
        tvIsNotTrue.setOnClickListener(this);
        tvNeedVerify.setOnClickListener(this);
        // The fragment gets its arguments before the add transaction. mContent is set to it so
        // that later switchContent calls treat it as already shown.
        fm = getSupportFragmentManager();
        myRewardFragment=new MyRewardFragment();
        setArguments(myRewardFragment);
        fm.beginTransaction().add(R.id.lay_fragment, myRewardFragment).commit();
        mContent = myRewardFragment;

    }

    /**
     * Builds a fresh bundle from the current userlevel and isunit fields, replacing any arguments
     * the fragment had.
     */
    private void setArguments(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("userlevel", userlevel);
        bundle.putBoolean("isunit", isunit);
        fragment.setArguments(bundle);
    }

    @Override
    public void onClick(View view) {
        // tv_need_verify and tv_have_clue both map to HAVE_CLUE, so either one opens the verify
        // sub-row with both of them highlighted.
        switch (view.getId()) {
            case R.id.tv_all:
                alterType(ALL);
                break;
            case R.id.tv_abort:
                alterType(ABORT);
                break;
            case R.id.tv_cancel:
                alterType(CANCEL);
                break;
            case R.id.tv_is_true:
                alterType(IS_TRUE);
                break;
                case R.id.tv_is_not_true:
                alterType(IS_NOT_TRUE);
                break;
            case R.id.tv_need_verify:
            case R.id.tv_have_clue:
                alterType(HAVE_CLUE);
                break;
        }
    }

    void alterType(int type) {
        // Every tab is reset to black first, so afterwards only the chosen tab is red, plus
        // tv_have_clue for the verify sub-tabs.
        tv_all.setTextColor(getResources().getColor(R.color.expert_black));
        tv_have_clue.setTextColor(getResources().getColor(R.color.expert_black));
        tv_abort.setTextColor(getResources().getColor(R.color.expert_black));
        tvcancel.setTextColor(getResources().getColor(R.color.expert_black));
        tvIsNotTrue.setTextColor(getResources().getColor(R.color.expert_black));
        tvIsTrue.setTextColor(getResources().getColor(R.color.expert_black));
        tvNeedVerify.setTextColor(getResources().getColor(R.color.expert_black));

        switch (type) {
            case ALL:
                tv_all.setTextColor(getResources().getColor(R.color.expert_red));
                switchContent(myRewardFragment);
                myRewardFragment.setType(0);
                lieNeedVerify.setVisibility(View.GONE);
                break;
            // IS_TRUE and IS_NOT_TRUE leave the row's visibility untouched, so the row stays open
            // after being reached through this tab.
            case HAVE_CLUE:
                lieNeedVerify.setVisibility(View.VISIBLE);
                tvNeedVerify.setTextColor(getResources().getColor(R.color.expert_red));
                tv_have_clue.setTextColor(getResources().getColor(R.color.expert_red));
                switchContent(myRewardFragment);
                myRewardFragment.setType(1);
                break;
            case ABORT:
                lieNeedVerify.setVisibility(View.GONE);
                tv_abort.setTextColor(getResources().getColor(R.color.expert_red));
                switchContent(myRewardFragment);
                myRewardFragment.setType(2);
                break;
                // The verify outcomes keep tv_have_clue red as their parent tab; here setType runs
                // before switchContent, the reverse of the other cases.
                case IS_TRUE:
                tv_have_clue.setTextColor(getResources().getColor(R.color.expert_red));
                tvIsTrue.setTextColor(getResources().getColor(R.color.expert_red));
                myRewardFragment.setType(4);
                switchContent(myRewardFragment);
                break;
            case IS_NOT_TRUE:
                tv_have_clue.setTextColor(getResources().getColor(R.color.expert_red));
                tvIsNotTrue.setTextColor(getResources().getColor(R.color.expert_red));
                myRewardFragment.setType(5);
                switchContent(myRewardFragment);
                break;
            case CANCEL:
                lieNeedVerify.setVisibility(View.GONE);
                tvcancel.setTextColor(getResources().getColor(R.color.expert_red));
                switchContent(myRewardFragment);
                myRewardFragment.setType(3);
                break;
        }
    }

    /**
     * 根据分页类别切换页面，复用fragment
     *
     * @param tocontent
     */
    public void switchContent(Fragment tocontent) {
        // Does nothing when the requested fragment is already current. Otherwise it hides the
        // current fragment and either adds the target with fresh arguments on first use or shows
        // it again, so fragments are kept rather than recreated.
        if (mContent != tocontent) {
            FragmentTransaction transaction = fm.beginTransaction();
            if (!tocontent.isAdded()) { // 先判断是否被add过
                setArguments(tocontent);
                transaction.hide(mContent).add(R.id.lay_fragment, tocontent).commit(); // 隐藏当前的fragment，add下一个到Activity中

            } else {
                transaction.hide(mContent).show(tocontent).commit(); // 隐藏当前的fragment，显示下一个
            }
            mContent = tocontent;
        }
    }

    @OnClick(R.id.iv_add_reward)
    void add_reward() {
        // The ah extra picks the target. With it, the case's extras and the fetched bean go to
        // BeExcuterListActivity; without it, the user first picks a case in
        // RewardCaseSelecteActivity. Extras missing from this intent are forwarded as null.
        if (getIntent().hasExtra("ah")){
            Intent i=new Intent(MyRewardListActivity.this, BeExcuterListActivity.class);
            i.putExtra("ajbs", getIntent().getStringExtra("ajbs"));
            i.putExtra("ah", getIntent().getStringExtra("ah"));
            i.putExtra("bean",bean);
            i.putExtra("isSingle",getIntent().getStringExtra("isSingle"));
            i.putExtra("isReward",getIntent().getStringExtra("isReward"));
            i.putExtra("position",getIntent().getStringExtra("position"));
            i.putExtra("assistType",getIntent().getStringExtra("assistType"));
            i.putExtra("isMessage",getIntent().getStringExtra("isMessage"));
            startActivity(i);
        }else {
            startActivity(new Intent(MyRewardListActivity.this, RewardCaseSelecteActivity.class));
        }

    }

    /**
     * Posts the case id to the case-detail endpoint and keeps only the data part of the response;
     * a failure is ignored, leaving bean as it was.
     */
    void http(String ajbs){
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, map, new BeanCallBack<ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean bean) {
                if(bean.data!=null){
                    MyRewardListActivity.this.bean=bean.data;
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {

            }
        }, ThegetCaseDetailBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results delivered to the activity are also passed on to the fragment.
        myRewardFragment.onActivityResult(requestCode, resultCode, intent);
    }
}
