/*
 * Binds each call record row with its case number, call type name, call time, agent name and tip.
 * The tip row is shown for call type 3 and hidden whenever the tip is empty; in other cases its
 * visibility is left unchanged.
 */
package com.sylavex.topline.zhixing110.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.zhixing110.bean.Zhixing110leftFragmentBean;

import java.util.List;

public class Zhixing110leftFragmentAdapter extends BaseQuickAdapter<Zhixing110leftFragmentBean.DataBean.RecordsBean, BaseViewHolder> {
    public Zhixing110leftFragmentAdapter(int layoutResId, List<Zhixing110leftFragmentBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Zhixing110leftFragmentBean.DataBean.RecordsBean item) {
       // The empty-tip check runs second, so a type 3 record with no tip ends up hidden.
       if(3==item.getCallType()){
           helper.setGone(R.id.ll_xfts,true);
       }
        if(TextUtils.isEmpty(item.getXfclTip())){
            helper.setGone(R.id.ll_xfts,false);
        }
        helper.setText(R.id.tv_ah,item.getCaseNo()).setText(R.id.tv_ldlx,item.getCallTypeName())
                .setText(R.id.tv_ldsj,""+item.getCallTime()).setText(R.id.tv_zxy,item.getAgentUserName())
                .setText(R.id.tv_xfts,item.getXfclTip());
    }
}
