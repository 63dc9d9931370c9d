/*
 * Renders area tabs whose label, background and text color all come from each item. Restyling a
 * tab means changing its item and rebinding it.
 */
package com.sylavex.topline.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.collection.bean.CourtNewsTabBean;

import java.util.List;

public class TabAreaAdapter extends BaseQuickAdapter<CourtNewsTabBean.DataBean, BaseViewHolder> {

    public TabAreaAdapter(int layoutResId, List<CourtNewsTabBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourtNewsTabBean.DataBean item) {
        // getBgColor is used as a resource id, while setTextColor takes getTextColor as a color
        // value.
        helper.setText(R.id.tv_tab_title_second, item.getName())
                .setBackgroundRes(R.id.tv_tab_title_second, item.getBgColor())
                .setTextColor(R.id.tv_tab_title_second, item.getTextColor());
    }
}
