/*
 * Lists collected news records in a multi-type quick adapter: the constructor maps view types 0
 * and 4 to one picture layout, and convert fills in the title, publish date, author, read count
 * and an optional cover picture for either type.
 */
package com.sylavex.topline.mvp.collection;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.collection.bean.NewMyCollectionListBean;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.TimeFormat;

import java.util.List;

public class MyCollectionAdapter extends BaseMultiItemQuickAdapter<NewMyCollectionListBean.DataBean.RecordsBean, BaseViewHolder> {
    String secondtime = "";
    private TimeFormat timeFormat;
    public MyCollectionAdapter(List<NewMyCollectionListBean.DataBean.RecordsBean> data) {
        super(data);

        try{
            // Both types share one layout, so the two cases in convert can share one branch.
            addItemType(0, R.layout.news_item_collection_picture_layout);
            addItemType(4, R.layout.news_item_collection_picture_layout);

        }catch (Exception e){

        }

    }

    @Override
    protected void convert(BaseViewHolder helper, NewMyCollectionListBean.DataBean.RecordsBean item) {
        int type = helper.getItemViewType();
        // The switch has no default, so convert binds nothing for a row of any other type.
        switch (type) {
            case 0:
            case 4:
                ImageView imageView = helper.getView(R.id.iv_picture);
                // TextUtils.isEmpty is true for null and for an empty string, so records without a
                // cover hide the picture; visibility is set on both branches so a recycled row
                // never keeps the previous record's state.
                if(!TextUtils.isEmpty(item.getFrontCoverImage())){
                    imageView.setVisibility(View.VISIBLE);
                    LawUtils.loadNetImage(imageView,item.getFrontCoverImage());
                }else{
                    imageView.setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setText(R.id.tv_count, item.getReadCount());

                break;
        }
    }


}
