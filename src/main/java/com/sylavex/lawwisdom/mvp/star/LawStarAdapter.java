/*
 * A RecyclerView adapter that shows each law result as a row with its position number, release
 * date, releasing department and title. The activity passes in the current search text through
 * setSerach, and convert reads it again for every row it binds.
 */
package com.sylavex.lawwisdom.mvp.star;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.LawUtils;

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
    protected void convert(BaseViewHolder helper, LawStarBean.DataBean.ResListBean bean) {
        helper.setText(R.id.number, helper.getAdapterPosition() + 1 + "")
                .setText(R.id.tv_release_time , bean.getAppdate())
                .setText(R.id.tv_release_unit , bean.getDept());
        TextView textView = helper.getView(R.id.title);
        textView.setText(Html.fromHtml(bean.getWholeTitle()));
        if (!TextUtils.isEmpty(searchText)) {
            textView.setText(LawUtils.highStr2(textView.getText().toString(), searchText));
        }
    }
}
