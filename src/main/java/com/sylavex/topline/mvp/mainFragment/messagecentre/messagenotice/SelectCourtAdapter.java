package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageSearchDataBean;

import java.util.List;

/**
 * 法院搜索结果：已选过的（不可用）显示灰色勾，其余按勾选状态显示。
 */
public class SelectCourtAdapter extends BaseQuickAdapter<MessageSearchDataBean.DataBean.ListBean, BaseViewHolder> {
    public SelectCourtAdapter(int layoutResId, List<MessageSearchDataBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageSearchDataBean.DataBean.ListBean item) {
        helper.setText(R.id.tvName, item.getName());
        if (!item.isEnabled()) {
            helper.setImageResource(R.id.ivCheck, R.drawable.grey_selected);
        } else {
            helper.setImageResource(R.id.ivCheck, item.isChecked() ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
        }
    }
}
