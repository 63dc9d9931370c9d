/*
 * Binds each Media group to a row that shows the group's date and a nested four-column grid, whose
 * cells are bound by a PhotoSelectAdapter built from the group's items and a shared selection cap.
 */
package com.sylavex.topline.mediaselector.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mediaselector.bean.Media;

import java.util.List;

public class MediaSelectAdapter extends BaseQuickAdapter<Media, BaseViewHolder> {
    Context mContext;

    /**
     * Stays -1 until the first bind, which replaces it with 9; a value set before binding is
     * passed unchanged to every nested grid.
     */
    public int maxPicSelect=-1;//可选择媒体的最大数量

    public MediaSelectAdapter(int layoutResId, List<Media> data,Context context) {
        super(layoutResId, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Media item) {
        helper.setText(R.id.tv_date_media,item.getDate());
        RecyclerView mRecyclerView=helper.getView(R.id.rc_media);

        // A fresh grid manager and inner adapter are built on every bind, so a recycled row always
        // shows the current group's items.
        RecyclerView.LayoutManager manager = new GridLayoutManager(mContext, 4);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        maxPicSelect=maxPicSelect==-1?9:maxPicSelect;
        PhotoSelectAdapter picAdatper = new PhotoSelectAdapter(R.layout.layout_image,
                item.getMediaLists(),maxPicSelect,mContext);
        mRecyclerView.setAdapter(picAdatper);
    }
}
