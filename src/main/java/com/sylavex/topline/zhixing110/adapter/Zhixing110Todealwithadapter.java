package com.sylavex.topline.zhixing110.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.zhixing110.bean.BanlijinduBean;

import java.util.ArrayList;
import java.util.List;

public class Zhixing110Todealwithadapter extends BaseQuickAdapter<BanlijinduBean.DataBean, BaseViewHolder> {


    /**
     * Held apart from the adapter's data. It decides only which row is marked as the latest step,
     * so setList must be given the same list.
     */
    List<BanlijinduBean.DataBean> list = new ArrayList<>();

    public Zhixing110Todealwithadapter(int layoutResId, List<BanlijinduBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BanlijinduBean.DataBean item) {
        // Only the first row hides the upper connector line.
        helper.setGone(R.id.line1, helper.getAdapterPosition() != 0);
        helper.setText(R.id.tv_time, item.getCreateTime()).setText(R.id.tv_content, item.getContent());
        helper.getView(R.id.line2);
        // The last row of list gets the finished icon and theme colour, the others the layout's
        // own, since a recycled view keeps what its last row set. With list empty, no row matches.
        if (list.size() - 1 == helper.getAdapterPosition()) {
            helper.setImageResource(R.id.image_no, R.drawable.zhixing110_jingdu_yes);
            helper.setTextColor(R.id.tv_content, AppUtils.getColor(R.color.theme_news_color));
        } else {
            helper.setImageResource(R.id.image_no, R.drawable.desk_icon);
            helper.setTextColor(R.id.tv_content, AppUtils.getColor(R.color.desk_text));
        }
    }

    public void setList(List<BanlijinduBean.DataBean> list) {
        this.list = list;
    }
}
