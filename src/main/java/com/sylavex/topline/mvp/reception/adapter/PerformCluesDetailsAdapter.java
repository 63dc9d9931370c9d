/*
 * Lists clue replies as the rows of one table. Each row gets a background chosen by its position,
 * so only the table's outer edges are rounded; the row then shows creator name, time and reply
 * text.
 */
package com.sylavex.topline.mvp.reception.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.reception.bean.CluesReplyBean;

import java.util.List;

public class PerformCluesDetailsAdapter extends BaseQuickAdapter<CluesReplyBean.RecordsBean, BaseViewHolder> {

    /**
     * Keeps the constructor's list reference so convert can compare each row's position against
     * the list size.
     */
    private List<CluesReplyBean.RecordsBean> data;

    public PerformCluesDetailsAdapter(int layoutResId, @Nullable List<CluesReplyBean.RecordsBean> data) {
        super(layoutResId, data);
        this.data = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, CluesReplyBean.RecordsBean item) {
        // A single row gets the fully rounded table background. Otherwise the first row gets the
        // top-corner shape, the last row the bottom-corner shape, and middle rows plain white.
        // Example: with three rows, positions 0, 1 and 2 get top, white and bottom.
        if (data.size() == 1) {
            helper.setBackgroundRes(R.id.ll_bg, R.drawable.bg_table);
        } else if (helper.getLayoutPosition() == 0) {
            helper.setBackgroundRes(R.id.ll_bg, R.drawable.bg_table_top_corner);
        } else if (helper.getLayoutPosition() == data.size() - 1) {
            helper.setBackgroundRes(R.id.ll_bg, R.drawable.bg_table_bottom_corner);
        } else {
            helper.setBackgroundRes(R.id.ll_bg, R.color.white);
        }
        helper.setText(R.id.tv_name,item.getCreatorName())
                .setText(R.id.tv_time,item.getCreateTime())
                .setText(R.id.tv_content,item.getReplyContent())
        ;
    }
}
