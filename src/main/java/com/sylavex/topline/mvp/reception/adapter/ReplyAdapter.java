/*
 * Shows reported case items with their time, status and details. An adapter-wide type decides
 * whether every row reads as pending ("0") or replied. Only type "1" fills the reply block with
 * the first reply's text; other types hide it.
 */
package com.sylavex.topline.mvp.reception.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.reception.bean.CaseReportListBean;

import java.util.List;

public class ReplyAdapter extends BaseQuickAdapter<CaseReportListBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Applies to every row rather than a single item; the host sets it before the rows bind.
     */
    public String type = "0";
    private String replyContent = "无";

    public ReplyAdapter(int layoutResId, @Nullable List<CaseReportListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseReportListBean.DataBean.RecordsBean item) {

        // Any value other than "0" shows the replied label.
        helper.setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_state, getType().equals("0") ? "待回复" : "已回复")
                .setText(R.id.tv_content, item.getReportDetails())
        ;
        if ("1".equalsIgnoreCase(getType())) { //已回复
            // Reset on each bind so a row with no replies shows "无" instead of the text carried
            // over from the previous row.
            replyContent = "无";
            if (item.getReportReplyList() != null && item.getReportReplyList().size() > 0) {
                replyContent = item.getReportReplyList().get(0).getReplyDetails();

            }
            helper.setText(R.id.tv_huifu_content, replyContent);  //回复报送 回复内容
        } else {
            // For any type other than "1", the reply block is removed with GONE.
            helper.setGone(R.id.ll_huifu, false);
        }
    }
}
