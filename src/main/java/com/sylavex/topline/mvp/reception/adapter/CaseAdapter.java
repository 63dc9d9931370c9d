/*
 * Turns case records into list rows that show a selection icon, the case number, the court name,
 * and the getBeizhixingrenString text after formatting by TextMessageUtils. Rows keep no selection
 * state of their own; the icon follows item.isSelect() each time a row is bound.
 */
package com.sylavex.topline.mvp.reception.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.reception.bean.CaseExecuteListBean;
import com.sylavex.topline.utils.TextMessageUtils;

import java.util.List;

public class CaseAdapter extends BaseQuickAdapter<CaseExecuteListBean.DataBean.RecordsBean, BaseViewHolder> {
    public CaseAdapter(int layoutResId, List<CaseExecuteListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseExecuteListBean.DataBean.RecordsBean item) {
        helper.setImageResource(R.id.iv_select, item.isSelect() ? R.drawable.icon_case_selected : R.drawable.icon_case_no_selected)
                .setText(R.id.name, item.getAnhao())
                .setText(R.id.tv_jingbanfayuanmingcheng, "" + item.getJingbanfayuanmingcheng())
                .setText(R.id.tv_bzxr, TextMessageUtils.TextviewUtils(item.getBeizhixingrenString()));
        // Registers the icon as a child click target, so taps on it reach the item-child-click
        // listener attached to this adapter rather than the row click.
        helper.addOnClickListener(R.id.iv_select);
    }


}
