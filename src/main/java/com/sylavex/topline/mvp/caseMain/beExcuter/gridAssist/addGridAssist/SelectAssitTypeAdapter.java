/*
 * Renders each SelectBean as a row with its label and a check icon chosen from its isSelect flag;
 * the activity refreshes it with setNewData after changing flags.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;

import java.util.List;

public class SelectAssitTypeAdapter extends BaseQuickAdapter<SelectBean,BaseViewHolder> {

    public SelectAssitTypeAdapter(int layoutResId, List<SelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectBean item) {
        helper.setText(R.id.type,item.type)
                .setImageResource(R.id.iv_select,item.isSelect? R.drawable.to_upload_selected:R.drawable.to_upload_normal);
    }
}
