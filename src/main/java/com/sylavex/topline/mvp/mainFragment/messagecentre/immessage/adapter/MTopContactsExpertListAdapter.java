/*
 * Fills each top-contact row with a company–office heading, the user name and an avatar picked by
 * online state. It has no selection icon.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MSearchExpertBean;

import java.util.List;

public class MTopContactsExpertListAdapter extends BaseQuickAdapter<MSearchExpertBean.DataBean.ListBean, BaseViewHolder> {

    public MTopContactsExpertListAdapter(int layoutResId, List<MSearchExpertBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MSearchExpertBean.DataBean.ListBean item) {

        // This reads getCompanyName and getUserName where the other expert adapters read
        // getCourtName and getName, so the same bean type is shown through different fields.
        helper.setText(R.id.tv_court_name, item.getCompanyName() + "-" + item.getOfficeName())
                .setText(R.id.tvName, item.getUserName())
                .setImageResource(R.id.icon_user, item.isOnline() ? R.drawable.incon_user : R.drawable.icon_user_offine);
    }
}
