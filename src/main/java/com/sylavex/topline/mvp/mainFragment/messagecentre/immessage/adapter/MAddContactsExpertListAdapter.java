/*
 * Binds each searched-expert row in the add-contacts list: a court–office heading, the name, an
 * avatar chosen by online state, and a selection icon whose image is picked from the row's flags.
 * The caller supplies the row layout id and the data list.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MSearchExpertBean;
import com.sylavex.topline.utils.TextMessageUtils;

import java.util.List;

public class MAddContactsExpertListAdapter extends BaseQuickAdapter<MSearchExpertBean.DataBean.ListBean, BaseViewHolder> {

    public MAddContactsExpertListAdapter(int layoutResId, List<MSearchExpertBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MSearchExpertBean.DataBean.ListBean item) {

        // Both name parts pass through TextMessageUtils.textIsNotNull before being joined with a
        // hyphen. The avatar image switches on isOnline.
        helper.setText(R.id.tv_court_name, TextMessageUtils.textIsNotNull(item.getCourtName()) + "-" + TextMessageUtils.textIsNotNull(item.getOfficeName()))
                .setText(R.id.tvName, item.getName())
                .setImageResource(R.id.icon_user, item.isOnline() ? R.drawable.incon_user : R.drawable.icon_user_offine);


        // The flags pick one of three icons: unchecked, checked, or the grey one, which ignores
        // isChecked. In this branch the grey icon marks a common-user row.
        if (item.isOther()) {   //其他
            if (!item.isCommonUser()) {   //不是通用选人
                    helper.setImageResource(R.id.iv_contacts_isSelected, !item.isChecked() ? R.drawable.contacts_no_selected : R.drawable.contacts_selected);
            } else {  //是通用选人
                helper.setImageResource(R.id.iv_contacts_isSelected, R.drawable.grey_selected);
            }
        } else {
            // Rows not flagged as other show grey when isOtherHaveselect is set. Otherwise their
            // icon follows isChecked, the same as a non-common other row.
            if (item.isOtherHaveselect()) {   //已选中
                helper.setImageResource(R.id.iv_contacts_isSelected, R.drawable.grey_selected);

            } else {
                helper.setImageResource(R.id.iv_contacts_isSelected, !item.isChecked() ? R.drawable.contacts_no_selected : R.drawable.contacts_selected);

            }
        }


    }
}
