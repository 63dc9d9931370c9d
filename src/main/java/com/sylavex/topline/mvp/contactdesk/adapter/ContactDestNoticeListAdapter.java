/*
 * Lists contact notices on the contact desk home, showing only the first isShowNum data rows. Rows
 * past the limit are still bound but are given zero height and hidden, so the data list stays
 * whole.
 */
package com.sylavex.topline.mvp.contactdesk.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.news.bean.AttentionNoticeBean;

import java.util.List;

/**
 * 联络台首页的联络通知（最多显示 isShowNum 条，其余在“更多”里看）。
 */
public class ContactDestNoticeListAdapter extends BaseQuickAdapter<AttentionNoticeBean.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * Starts at Integer.MAX_VALUE, so every row shows until setIsShowNum is called.
     */
    private int isShowNum = Integer.MAX_VALUE;

    public ContactDestNoticeListAdapter(int layoutResId, List<AttentionNoticeBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    public void setIsShowNum(int isShowNum) {
        this.isShowNum = isShowNum;
        // Rebinds every row so that the new limit applies to rows already on screen.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionNoticeBean.DataBean.RecordsBean item) {
        // Subtracting the header count makes the first data row 0: with one header and a limit of
        // 3, layout positions 1 to 3 show and positions 4 onward hide.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        boolean shown = position < isShowNum;
        // 超出显示条数的行收起为 0 高度
        ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
        // Rows without layout params are only hidden below, not resized; rows that come back into
        // range get WRAP_CONTENT again.
        if (lp != null) {
            lp.height = shown ? RecyclerView.LayoutParams.WRAP_CONTENT : 0;
            helper.itemView.setLayoutParams(lp);
        }
        helper.itemView.setVisibility(shown ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getActivityTime() != null ? item.getActivityTime() : item.getCreateTime());
    }
}
