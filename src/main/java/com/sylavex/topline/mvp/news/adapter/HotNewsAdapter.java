/*
 * Shows hot news as numbered rows with a title and read count, colouring the rank of the top three
 * rows differently from the rest.
 */
package com.sylavex.topline.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.topline.update.AppUtils;

import java.util.List;

public class HotNewsAdapter extends BaseQuickAdapter<NewsMoreListBean.DataBean.ListBean, BaseViewHolder> {

    public HotNewsAdapter(int layoutResId, List<NewsMoreListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsMoreListBean.DataBean.ListBean item) {
        // The rank is the adapter position plus one, so position 0 shows 1.
        helper.setText(R.id.tv_number, (helper.getAdapterPosition()+1)+"")
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_read_count, item.getReadCount());

        // Positions 0, 1 and 2 (ranks 1 to 3) use news_hots; position 3, shown as rank 4, gets
        // text_grey.
        if(helper.getAdapterPosition() < 3){
            helper.setTextColor(R.id.tv_number, AppUtils.getColor(R.color.news_hots));
        }else{
            helper.setTextColor(R.id.tv_number, AppUtils.getColor(R.color.text_grey));
        }

    }
}
