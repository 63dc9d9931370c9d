/*
 * Lists path strings, showing only the file name of each, with a delete icon whose taps go to the
 * adapter's child-click listener.
 */
package com.sylavex.topline.zhixing110.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;

import java.util.List;

public class Showpopshangchuang2adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Showpopshangchuang2adapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Takes the last slash-separated segment, e.g. "x/y/a.jpg" gives "a.jpg"; a string with no
        // slash is shown whole.
        String newitem=item.split("/")[item.split("/").length-1];
       helper.setText(R.id.tv_path,newitem);
        helper.addOnClickListener(R.id.image_delete);
    }
}
