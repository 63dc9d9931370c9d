/*
 * Shows one feedback record with its attachments, status and any reply. onCreate binds the views
 * and then asks the presenter for the record named by the "id" extra. The presenter later calls
 * feedbackContent with the loaded record, which fills the views.
 */
package com.sylavex.topline.mvp.mainFragment.feedback.AdviceContentActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.feedback.AdviceFeedbackBean;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.AddImageView;
import com.sylavex.topline.view.TopViewLayout;

public class AdviceContentActivity extends MvpActivity<AdviceContentPresenter> implements AdviceContentView{

    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_feedbacker)
    TextView tvFeedbacker;
    @BindView(R.id.ly_feedback)
    LinearLayout lyFeedback;
    @BindView(R.id.ad)
    AddImageView ad;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_content);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before mTopView or ad is used below.
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        ad.isAddImage(false);
        // A missing "id" extra reaches the request as null.
        mvpPresenter.getFeedbackContent(getIntent().getStringExtra("id"));
    }

    @Override
    protected AdviceContentPresenter createPresenter() {
        return new AdviceContentPresenter(this);
    }

    @Override
    public void feedbackContent(AdviceFeedbackBean detailsBean) {
        // A null record leaves every view as it was inflated.
        if (detailsBean == null)
            return;
        // The four leading spaces indent the first line of the content text.
        tvContent.setText(Utils.textNull("    "+detailsBean.getFeedbackcontent()));
        ad.setPaths(detailsBean.getFankuifujian());
        tvTime.setText(Utils.textNull(detailsBean.getCreatordate()));
        tvType.setText(Utils.textNull(AdviceFeedbackBean.getTypeName(detailsBean.getState())));
        // State "0" hides the reply block. Any other state, null included, shows the block with
        // the reply text and the replier's name. Writing "0".equals(...) keeps a null state from
        // throwing.
        if ("0".equals(detailsBean.getState())){
            lyFeedback.setVisibility(View.GONE);
        }else {
            lyFeedback.setVisibility(View.VISIBLE);
            tvFeedback.setText(Utils.textNull(detailsBean.getReplycontent()));
            tvFeedbacker.setText(Utils.textNull(detailsBean.getRepliername()));
        }
    }
}
