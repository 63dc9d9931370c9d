/*
 * Draws one expert row in the search results: the name, a selection icon that reflects the item's
 * checkable and selected flags, and an online or offline icon before the name.
 */
package com.sylavex.topline.mvp.experlist;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.experlist.bean.SearchExpertBean;
import com.sylavex.topline.update.AppUtils;

import java.util.List;

public class ExpertNameListAdapter extends BaseQuickAdapter<SearchExpertBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    public ExpertNameListAdapter(int layoutResId, List<SearchExpertBean.DataBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchExpertBean.DataBean.ListBeanX.ListBean item) {
        helper.setText(R.id.tv_name, item.getName());


        // A non-checkable item always shows the grey icon, whatever its selected flag; otherwise
        // selected and unselected items get different icons.
        if(item.isCanChecked()){
            helper.setImageResource(R.id.iv_isSelected, item.isSelected() ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
        }else {
            helper.setImageResource(R.id.iv_isSelected,   R.drawable.grey_selected);
        }

        Drawable online = item.isOnline() ? AppUtils.getContext().getResources().getDrawable(R.drawable.user_online) : AppUtils.getContext().getResources().getDrawable(R.drawable.user_offline);
        TextView nameTv = helper.getView(R.id.tv_name);

        // The status icon goes at the start of the text at its intrinsic size; passing null for
        // the other sides clears any icons left over from a recycled row.
        nameTv.setCompoundDrawablesWithIntrinsicBounds(online,null,null,null);

    }
}
