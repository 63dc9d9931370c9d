/*
 * Shows a menu of execution-work tools and opens a separate screen for each entry. onCreateView
 * inflates the layout, binds the views through ButterKnife and passes the host activity to the top
 * bar. After that, each tap on one of the seven bound rows goes to onViewClicked, which picks the
 * target activity by view id and fills the extras that screen is given. Three rows open
 * WebComputerActivity with a calculator address from ExecuteConstants, one opens WebViewActivity
 * with a fixed title and address, and the rest open native screens.
 */
package com.sylavex.topline.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.ExecutiveSpecificationActivity;
import com.sylavex.topline.activitys.WebViewActivity;
import com.sylavex.topline.fragments.BaseFragment;
import com.sylavex.topline.mvp.mainFragment.thinkTank.documentStyle.DocumentStyleActivity;
import com.sylavex.topline.mvp.mainFragment.thinkTank.expertask.ExpertAskChapterActivity;
import com.sylavex.topline.mvp.utilFragment.WebComputerActivity;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.view.TopViewLayout;

public class AccountUtilFragment extends BaseFragment {
    /**
     * Set in onCreateView. The click handler and toActivity use it as the Intent context, so both
     * depend on the view having been created first.
     */
    FragmentActivity mActivity;
    @BindView(R.id.lay_lost_credit_query)
    RelativeLayout lay_lost_credit_query;
    @BindView(R.id.lay_take_charges)
    RelativeLayout layTakeChatges;
    @BindView(R.id.lay_delay_interest_rate)
    RelativeLayout lay_delay_interest_rate;
    @BindView(R.id.lay_loan_interest)
    RelativeLayout lay_loan_interest;//贷款利率

    @BindView(R.id.top_view)
    TopViewLayout topView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent, so the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_account_util, null);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        topView.setFinishActivity(mActivity);

        return view;
    }


    public static AccountUtilFragment newInstance() {
        return new AccountUtilFragment();
    }


    /**
     * The ids listed here and the cases below must agree. An id bound here with no case falls to
     * default and does nothing, and a case whose id is missing here is never reached.
     */
    @OnClick({R.id.lay_lost_credit_query, R.id.lay_take_charges, R.id.lay_delay_interest_rate, R.id.lay_loan_interest,
            R.id.lay_take_standard,R.id.document_style
            ,R.id.lay_expert_ask
    })
    public void onViewClicked(View view) {
        Intent intent ;
        switch (view.getId()) {
            case R.id.lay_lost_credit_query://失信被执行人查询
                Intent lostIntent = new Intent(mActivity, WebViewActivity.class);
                // The page title and address travel as the "title" and "url" extras.
                lostIntent.putExtra("title", "失信被执行人查询");
                lostIntent.putExtra("url", "http://zxgk.court.gov.cn/shixin/");
                startActivity(lostIntent);
                break;
            case R.id.lay_delay_interest_rate://迟延履行利息计算
                // The three calculator entries use the same activity and differ only in the "url"
                // extra taken from ExecuteConstants.
                intent = new Intent(mActivity, WebComputerActivity.class);
                intent.putExtra("url", ExecuteConstants.DELAYINTERESTCALCULATOR);
                startActivity(intent);
                break;
            case R.id.lay_loan_interest://贷款利率计算
                intent = new Intent(mActivity, WebComputerActivity.class);
                intent.putExtra("url", ExecuteConstants.LOANINTERESTCALCULATOR);
                startActivity(intent);
                break;
            case R.id.lay_take_charges://执行案件受理费计算
                intent = new Intent(mActivity, WebComputerActivity.class);
                intent.putExtra("url", ExecuteConstants.EXECUTERATECALCULATOR);
                startActivity(intent);
                break;
            case R.id.lay_take_standard://执行规范
                Intent mIntent = null;
                mIntent = new Intent(getActivity(), ExecutiveSpecificationActivity.class);
                // Keys here are literal strings, unlike the document-style case, which uses the
                // constants declared on its target activity.
                mIntent.putExtra("isRoot", true);
                mIntent.putExtra("isShowSeach", true);
                mIntent.putExtra("name", "执行规范");
                startActivity(mIntent);
                break;
            case R.id.document_style://文书样式
                mIntent = new Intent(getActivity(), DocumentStyleActivity.class);
                mIntent.putExtra(DocumentStyleActivity.ISROOT, true);
                mIntent.putExtra(DocumentStyleActivity.NAME, "文书样式");
                startActivity(mIntent);
                break;
            case R.id.lay_expert_ask:  //专家笔录
                // Opened with no extras, unlike the other entries.
                mIntent = new Intent(getActivity(), ExpertAskChapterActivity.class);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }


    /**
     * Opens the given activity class with no extras, using the activity captured in onCreateView
     * as the context.
     */
    void toActivity(Class c) {
        startActivity(new Intent(mActivity, c));
    }


}
