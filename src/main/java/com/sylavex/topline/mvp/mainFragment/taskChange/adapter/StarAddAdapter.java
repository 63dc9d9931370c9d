/*
 * Shows a row of star icons that light up to a chosen index set through setNum.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;

import java.util.List;

public class StarAddAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StarAddAdapter(int layoutResId, List data) {
        super(layoutResId, data);

    }

    /**
     * -1 means nothing is chosen yet, so convert leaves every star as the layout inflated it.
     */
    private int num = -1;
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Registered on every bind, so taps on the star reach the adapter's child-click listener
        // even while num is -1.
        helper.addOnClickListener(R.id.iv_star);
        int pos = helper.getAdapterPosition();
        // 默认全部为未点亮显示图片
        if (num == -1)
            return;
        // 点亮显示图标
        helper.setImageResource(R.id.iv_star,  pos > num ? R.drawable.star_normal : R.drawable.star_selected);
    }
    /**
     * The full refresh rebinds every star, so all icons update together to the new index.
     */
    public void setNum(int num) {
        this.num = num;
        notifyDataSetChanged();
    }
}
