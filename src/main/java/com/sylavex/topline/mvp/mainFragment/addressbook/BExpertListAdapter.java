package com.sylavex.topline.mvp.mainFragment.addressbook;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.addressbook.abbean.BSearchExpertBean;

import java.util.List;

public class BExpertListAdapter extends BaseQuickAdapter<BSearchExpertBean.DataBean.ListBeanX, BaseViewHolder> {

    public BExpertListAdapter(int layoutResId, List<BSearchExpertBean.DataBean.ListBeanX> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BSearchExpertBean.DataBean.ListBeanX item) {

        // Names are joined with plain concatenation, so a null court or office name appears as the
        // text "null". The icon switches on isOnline.
        helper.setText(R.id.tv_court_name, item.getCourtName() + "-" + item.getOfficeName())
                .setText(R.id.tvName, item.getName())
                .setImageResource(R.id.icon_user, item.isOnline() ? R.drawable.incon_user : R.drawable.icon_user_offine);
    }
}
