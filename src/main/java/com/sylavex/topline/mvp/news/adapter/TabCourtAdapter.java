/*
 * Renders court type tabs whose check mark and background follow each item's isSelect flag,
 * logging every bound item.
 */
package com.sylavex.topline.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.news.bean.GetCourtTypeBean;
import com.sylavex.topline.utils.PLog;

import java.util.List;

public class TabCourtAdapter extends BaseQuickAdapter<GetCourtTypeBean.DataBean, BaseViewHolder> {

    public TabCourtAdapter(int layoutResId, List<GetCourtTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCourtTypeBean.DataBean item) {
        // Logs the item's string form at info level under the tag "dev.user" on every bind.
        PLog.i("dev.user", "item" + item);
        helper.setText(R.id.tv_tab_title_second, item.getLabel());
        // setVisible hides with INVISIBLE, so an unselected tab keeps the check mark's space and
        // its width does not change.
        helper.setVisible(R.id.iv_select_court, item.isSelect());
        if (item.isSelect()) {
            helper.getView(R.id.ll_item_tab_second).setBackgroundResource(R.drawable.court_select_bg);
        } else {
            helper.getView(R.id.ll_item_tab_second).setBackgroundResource(R.drawable.court_bg);
        }
    }
}
