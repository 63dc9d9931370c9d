/*
 * Binds each IncidentType to a BaseQuickAdapter row by writing its label into the tv_text_common
 * view, with the row layout and the list supplied by the caller.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.IncidentType;

import java.util.List;

public class CommonTextAdapter extends BaseQuickAdapter<IncidentType, BaseViewHolder> {
    public CommonTextAdapter(int layoutResId, List<IncidentType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncidentType item) {
        helper.setText(R.id.tv_text_common, item.label);
    }
}
