/*
 * Renders each law row with a 1-based position number, the release date, the issuing unit and the
 * whole title parsed from HTML. When a keyword has been set through setSerach, the title's plain
 * text is passed through LawUtils.highStr2 with that keyword. The keyword applies to every row
 * until it is set again.
 */
package com.sylavex.topline.mvp.star;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.LawUtils;

import java.util.List;

public class LawStarAdapter extends BaseQuickAdapter<LawStarBean.DataBean.ResListBean, BaseViewHolder> {
    private String searchText;

    public LawStarAdapter(int layoutResId, List<LawStarBean.DataBean.ResListBean> data) {
        super(layoutResId, data);
    }

    public void setSerach(String searchText) {
        this.searchText = searchText;
    }


    @Override
    protected void convert(BaseViewHolder helper, LawStarBean.DataBean.ResListBean item) {
        // The shown number is the adapter position plus one, so the first row shows "1".
        helper.setText(R.id.number, (helper.getAdapterPosition() + 1) + "")
                .setText(R.id.tv_release_time, item.getAppdate())
                .setText(R.id.tv_release_unit, item.getDept());
        TextView view = helper.getView(R.id.title);
        view.setText(Html.fromHtml(item.getWholeTitle()));
        if (!TextUtils.isEmpty(searchText)) {
            // toString on the parsed HTML keeps only its plain text, so the highlighting starts
            // from text with no HTML styling.
            view.setText(LawUtils.highStr2(view.getText().toString(), searchText));
        }
    }
}
