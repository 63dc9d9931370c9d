/*
 * Binds each AdviceFeedbackBean to a list row; BaseQuickAdapter calls convert for each row it
 * shows. The row gets a shortened creation date, the feedback text and a status background chosen
 * by isFeedback, so any state other than "0" shows the replied image.
 */
package com.sylavex.topline.mvp.mainFragment.feedback;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;

import java.util.List;

public class AdviceNewFeedbackAdapter extends BaseQuickAdapter<AdviceFeedbackBean, BaseViewHolder> {
    public AdviceNewFeedbackAdapter(int layoutResId, List<AdviceFeedbackBean> adviceFeedbackBeans) {
       super(layoutResId,adviceFeedbackBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdviceFeedbackBean item) {
        String creatordate = item.getCreatordate();
        // Keeps only the first 10 characters of creatordate. Shorter or empty values clear tv_time.
        if (!TextUtils.isEmpty(creatordate)&&creatordate.length()>=10){
            helper.setText(R.id.tv_time,creatordate.substring(0,10));
        }else {
            helper.setText(R.id.tv_time,"");
        }
        helper.setText(R.id.tv_content,item.getFeedbackcontent());
        // A null state counts as replied here and gets the have_feedback background.
        if (item.isFeedback()){
            helper.setBackgroundRes(R.id.im_type, R.drawable.have_feedback);
        }else {
            helper.setBackgroundRes(R.id.im_type, R.drawable.need_feedback);
        }

    }
}
