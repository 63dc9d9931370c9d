/*
 * Binds the expanded list of CorrelativeCaseBeanAll ListBean items, reading each field straight
 * from the item and the party text from getDangshiren(). Layout position 0 differs from the rest:
 * it hides tv_case_takepers, tv_all_data and item_number. Later rows show "收起", the count in
 * brackets and the party line.
 */
package com.sylavex.topline.mvp.caseMain.correlativeCase.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CorrelativeCaseBeanAll;

import java.util.List;

public class CorrelativeCaseAdapterAll extends BaseQuickAdapter<CorrelativeCaseBeanAll.DataBean.ListBean, BaseViewHolder> {
    public CorrelativeCaseAdapterAll(int layoutResId, List<CorrelativeCaseBeanAll.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CorrelativeCaseBeanAll.DataBean.ListBean item) {
        // Uses the same danshi rule as the collapsed adapter: "FalvdiweiStr：Mingcheng", with the
        // colon only when the first part is non-empty, and "" when getDangshiren() is null.
        String danshi="";
        if(item.getDangshiren()!=null){
            if(!TextUtils.isEmpty(item.getDangshiren().getFalvdiweiStr())){
                danshi=item.getDangshiren().getFalvdiweiStr()+"：";
            }
            if(!TextUtils.isEmpty(item.getDangshiren().getMingcheng())) {
                danshi =danshi+ item.getDangshiren().getMingcheng();
            }
        }
        // Uses layout position to single out the first row. In this chain a later call on the same
        // view wins, and iv_zhedie is set twice, so only the count check decides it. For example,
        // row 0 with getCount() 3 keeps iv_zhedie visible while its item_number stays hidden.
        // Empty party fields still leave a bare "：" in tv_case_takepers.
        helper
                .setText(R.id.tv_case_takepers,
                        ((item.getDangshiren()==null||TextUtils.isEmpty(item.getDangshiren().getFalvdiweiStr()))?"":item.getDangshiren().getFalvdiweiStr())
                                +"：" +
                                ((item.getDangshiren()==null||TextUtils.isEmpty(item.getDangshiren().getMingcheng()))?"":item.getDangshiren().getMingcheng()))
               .setGone(R.id.tv_case_takepers,helper.getLayoutPosition()==0)
                .setText(R.id.tv_put_on_record,
                        TextUtils.isEmpty(item.getLianriqi())?"":item.getLianriqi())
                .setText(R.id.tv_ah,
                        TextUtils.isEmpty(item.getAnhao())?"":item.getAnhao())
                .setText(R.id.tv_jbfy,
                        (!TextUtils.isEmpty(item.getJingbanfayuan()))?item.getJingbanfayuan():"")
                .setText(R.id.tv_dsh, danshi)
                .setText(R.id.tv_all_data,"收起")
                .setGone(R.id.tv_all_data,helper.getLayoutPosition()==0)
                .setGone(R.id.item_number,helper.getLayoutPosition()==0)
                .setGone(R.id.iv_zhedie,helper.getLayoutPosition()==0)
                .setGone(R.id.iv_zhedie,item.getCount()!=1)
                .setText(R.id.item_number,"("+item.getCount()+")")
                .setImageResource(R.id.iv_zhedie,R.drawable.drop_pull)
                .addOnClickListener(R.id.drop)
        .addOnClickListener(R.id.tv_detail)
        ;
    }

}
