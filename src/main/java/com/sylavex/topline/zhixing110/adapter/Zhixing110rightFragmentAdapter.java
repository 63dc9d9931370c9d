/*
 * Binds each handled record row with its case number, call type name, handling date, judge name,
 * tip and handling result, plus an unread marker. It uses the same record type and tip-row rules
 * as Zhixing110leftFragmentAdapter.
 */
package com.sylavex.topline.zhixing110.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.zhixing110.bean.Zhixing110leftFragmentBean;

import java.util.List;

public class Zhixing110rightFragmentAdapter extends
        BaseQuickAdapter<Zhixing110leftFragmentBean.DataBean.RecordsBean, BaseViewHolder> {
    public Zhixing110rightFragmentAdapter(int layoutResId, List<Zhixing110leftFragmentBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Zhixing110leftFragmentBean.DataBean.RecordsBean item) {
        // The tip row is shown for call type 3, then hidden if the tip is empty, so an empty tip
        // always wins.
        if(3==item.getCallType()){
            helper.setGone(R.id.ll_xfts,true);
        }
        if(TextUtils.isEmpty(item.getXfclTip())){
           helper.setGone(R.id.ll_xfts,false);
        }

        // The unread marker shows only when isRead is 0; any other value, e.g. 1, hides it.
        if(item.getIsRead()==0){
          helper.setGone(R.id.tv_weidu,true);
        }else {
            helper.setGone(R.id.tv_weidu,false);
        }
        helper.setText(R.id.tv_ah,item.getCaseNo()).setText(R.id.tv_ldlx,item.getCallTypeName())
                .setText(R.id.tv_blsj,""+item.getHandleDate()).setText(R.id.tv_zbr,item.getJudgeName())
                .setText(R.id.tv_xfts,item.getXfclTip()).setText(R.id.tv_bljg,item.getHandleResult());
    }
}
