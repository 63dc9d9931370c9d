/*
 * Binds each CbjlBean reminder record to a display-only row showing its cbsjToChar time and bcbrxm
 * name, with cbnr and hfnr each passed through TextMessageUtils.TextviewUtils before display; no
 * clicks or state.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskDetailsBean;
import com.sylavex.topline.utils.TextMessageUtils;

import java.util.List;

public class RemindOfTaskAdapter extends BaseQuickAdapter<TaskDetailsBean.TaskDetails.CbjlBean, BaseViewHolder> {

    /**
     * The raw List accepts any list, but its elements must be CbjlBean instances, or the cast into
     * convert fails.
     */
    public RemindOfTaskAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.TaskDetails.CbjlBean item) {
        helper.setText(R.id.tv_remind_time, item.getCbsjToChar()).setText(R.id.tv_remind_name, item.getBcbrxm())
                .setText(R.id.tv_remind_info1, TextMessageUtils.TextviewUtils(item.getCbnr())).setText(R.id.tv_remind_info2, TextMessageUtils.TextviewUtils(item.getHfnr()));
    }
}
