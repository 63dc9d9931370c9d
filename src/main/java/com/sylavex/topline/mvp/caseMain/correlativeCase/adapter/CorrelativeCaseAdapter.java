/*
 * Binds CorrelativeCaseBean.DataBean items into summary rows, filling tv_put_on_record, tv_ah and
 * tv_jbfy from the nested getAjxx() record. Each read is guarded against a null record or empty
 * text, with "" used in its place. Rows whose getAjxxNum() is 1 hide tv_all_data and iv_zhedie and
 * make drop unclickable. Taps on tv_detail and drop go to the adapter's item-child click listener.
 */
package com.sylavex.topline.mvp.caseMain.correlativeCase.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CorrelativeCaseBean;

import java.util.List;

public class CorrelativeCaseAdapter extends BaseQuickAdapter<CorrelativeCaseBean.DataBean, BaseViewHolder> {
    public CorrelativeCaseAdapter(int layoutResId, List<CorrelativeCaseBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,CorrelativeCaseBean.DataBean item) {
        // danshi becomes getFalvdiweiStr() + "：" + getMingcheng() from getAjxx().getDangshiren().
        // An empty first part drops the colon so only the name remains, and both parts empty leave
        // "".
        String danshi="";
        if(item.getAjxx()!=null&&item.getAjxx().getDangshiren()!=null){
            if(!TextUtils.isEmpty(item.getAjxx().getDangshiren().getFalvdiweiStr())){
                danshi=item.getAjxx().getDangshiren().getFalvdiweiStr()+"：";
            }
            if(!TextUtils.isEmpty(item.getAjxx().getDangshiren().getMingcheng())) {
                danshi =danshi+ item.getAjxx().getDangshiren().getMingcheng();
            }
        }
        // Unlike danshi, tv_case_takepers always keeps the full-width colon, so an item with both
        // fields empty shows just "：". For example, getAjxxNum() of 3 writes "(3)" and shows
        // "显示全部".
        helper
                .setText(R.id.tv_case_takepers,
                        (TextUtils.isEmpty(item.getFalvdiweiStr())?"":item.getFalvdiweiStr())
                                +"：" +
                                (TextUtils.isEmpty(item.getMingcheng())?"":item.getMingcheng()))
                .setText(R.id.tv_put_on_record,
                        (item.getAjxx()!=null&&!TextUtils.isEmpty(item.getAjxx().getLianriqi()))?item.getAjxx().getLianriqi():"")
                .setText(R.id.tv_ah,
                        (item.getAjxx()!=null&&!TextUtils.isEmpty(item.getAjxx().getAnhao()))?item.getAjxx().getAnhao():"")
                .setText(R.id.tv_jbfy,
                        (item.getAjxx()!=null&&!TextUtils.isEmpty(item.getAjxx().getJingbanfayuan()))?item.getAjxx().getJingbanfayuan():"")
                .setText(R.id.tv_dsh,
                        danshi)
                .setText(R.id.item_number,"("+item.getAjxxNum()+")")
                .setText(R.id.tv_all_data,"显示全部")
                .setGone(R.id.tv_all_data,item.getAjxxNum()!=1)
                .setGone(R.id.iv_zhedie,item.getAjxxNum()!=1)
                .addOnClickListener(R.id.tv_detail)
                .addOnClickListener(R.id.drop)
        ;
        // Applied after the chained calls, so it has the final say on drop: with getAjxxNum() of
        // 1, drop ignores taps.
        helper.getView(R.id.drop).setClickable(item.getAjxxNum()!=1);
    }

}
