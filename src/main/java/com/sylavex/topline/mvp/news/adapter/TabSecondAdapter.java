/*
 * Renders dictionary tabs styled per item, with label, background and text color all taken from
 * the bean.
 */
package com.sylavex.topline.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.collection.bean.GetDictByTypeBean;

import java.util.List;

public class TabSecondAdapter extends BaseQuickAdapter<GetDictByTypeBean.DataBean, BaseViewHolder> {

    public TabSecondAdapter(int layoutResId, List<GetDictByTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDictByTypeBean.DataBean item) {
        // getBgColor must be a resource id for setBackgroundRes, while setTextColor takes
        // getTextColor as a color value.
        helper.setText(R.id.tv_tab_title_second, item.getLabel())
                .setBackgroundRes(R.id.tv_tab_title_second, item.getBgColor())
                .setTextColor(R.id.tv_tab_title_second, item.getTextColor());
    }
}
