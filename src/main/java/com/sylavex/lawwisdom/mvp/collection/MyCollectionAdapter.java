/*
 * Shows collected news items in a multi-type list, where types 0 and 4 share one picture layout.
 * convert fills that layout with title, publish date and an optional cover image and hides the
 * count and read-title views, while any other item type is left unbound.
 */
package com.sylavex.lawwisdom.mvp.collection;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.collection.bean.MyCollectionListBean;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.TimeFormat;

import java.util.List;

public class MyCollectionAdapter extends BaseMultiItemQuickAdapter<MyCollectionListBean.DataBean.ListBean,BaseViewHolder> {
    String secondtime = "";
    private TimeFormat timeFormat;

    public MyCollectionAdapter(List<MyCollectionListBean.DataBean.ListBean> data) {
        super(data);
        // An exception thrown while registering item types is caught and dropped, so the adapter
        // is still built.
        try {
            addItemType(0, R.layout.news_item_collection_picture_layout);
            addItemType(4, R.layout.news_item_collection_picture_layout);
        } catch (Exception e) {

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectionListBean.DataBean.ListBean listBean) {

        switch (helper.getItemViewType()) {

            case 0:
            case 4:
                ImageView iv_picture = helper.getView(R.id.iv_picture);
                // A non-empty cover URL loads into the picture view, and an empty or null one
                // hides the view with GONE so it takes no space.
                if (!TextUtils.isEmpty(listBean.getFrontCoverImage())) {
                    iv_picture.setVisibility(View.VISIBLE);
                    LawUtils.loadNetImage(iv_picture, listBean.getFrontCoverImage());
                } else {
                    iv_picture.setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_title, listBean.getTitle())
                        .setText(R.id.tv_time, listBean.getPublishDate())
                        .setVisible(R.id.tv_count, false)
                        .setVisible(R.id.tv_read_title,false);

                break;
            default:
                break;

        }

    }
}
