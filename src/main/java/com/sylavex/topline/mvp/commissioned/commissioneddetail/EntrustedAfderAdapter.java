/*
 * Shows a commission's handling records in a RecyclerView, one row per EntrustedDetailBean.
 * onBindViewHolder fills the row's texts and turns the record's attachment names into image URLs
 * through imageurlFormat. It gives those URLs to a nested AImageAdapter laid out in three columns.
 * The row's buttons call back into CommissionedDetailActivity, the phone icon through showMDDialog
 * and the video icon through httpCallCbr. The records list is shared with the caller and never
 * copied, so the caller's changes show on the next bind.
 */
package com.sylavex.topline.mvp.commissioned.commissioneddetail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.R;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class EntrustedAfderAdapter extends RecyclerView.Adapter<EntrustedAfderAdapter.ViewHolder> {

    private final CommissionedDetailActivity mActivity;
    private final LayoutInflater mLayoutInflater;
    private List<EntrustedDetailBean> mDatas;
    /**
     * Scratch value overwritten on every bind; it is only used to build the row's ordinal label.
     */
    int number;
    /**
     * Replaced on every bind, so it only ever refers to the image adapter of the row bound most
     * recently.
     */
    AImageAdapter adapter;
    private itemImageCallListener imageCallListener;
    /**
     * imageurlFormat assigns a fresh list on every call rather than clearing this one. Each row's
     * AImageAdapter therefore keeps its own URLs when later rows are bound.
     */
    private List<String> imageList = new ArrayList<>();

    public interface itemImageCallListener {
        public abstract void onImageCallClick(int index);
    }

    public void setOnImageCallClickListener(itemImageCallListener itemImageCallListener) {
        this.imageCallListener = itemImageCallListener;
    }


    public EntrustedAfderAdapter(List<EntrustedDetailBean> list, CommissionedDetailActivity activity) {
        this.mDatas = list;
        this.mActivity = activity;
        mLayoutInflater = LayoutInflater.from(mActivity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_entrustedafder, viewGroup, false));
    }

    /**
     * One timestamp shared by all rows, so the 3-second guard covers video clicks across the whole
     * list, not per row.
     */
    private long lastClickTime;

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //网络图片
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        holder.recycle_view_image.setLayoutManager(manager);
        holder.text1.setText("办理时间:" + mDatas.get(position).createDate);
        // Only "0" and "1" set the result text.
        switch (mDatas.get(position).type) {
            case "0":
                holder.text2.setText("办理结果:办理失败");
                break;
            case "1":
                holder.text2.setText("办理结果:办理成功");
                break;
        }
        holder.text6.setText("办理人:" + mDatas.get(position).transactorName);
        if (TextUtils.isEmpty(mDatas.get(position).content)) {
            holder.text4.setText("办理结果描述: 无");
        } else {
            holder.text4.setText("办理结果描述:" + mDatas.get(position).content);
        }
        holder.text5.setText("办理地点:" + mDatas.get(position).position);
        imageurlFormat(mDatas.get(position).fujian);
        adapter = new AImageAdapter(imageList, mActivity);
        holder.recycle_view_image.setAdapter(adapter);

        // Counts down from the end of the list. With 3 records, position 0 is labelled the third
        // time and position 2 the first; Utils.toChinese renders the number.
        number = mDatas.size() - position;
        holder.text_number.setText("办理信息(" + "第" + Utils.toChinese(String.valueOf(number)) + "次)");

        holder.img_item_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, so the click uses that record's
                // phone even if it fires later.
                mActivity.showMDDialog(mDatas.get(position).transactorPhone);
            }
        });
        holder.img_item_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks within 3000 ms of the last accepted one are ignored. For example, an
                // accepted click at 10000 ms blocks one at 12500 ms but allows one at 13100 ms.
                if (System.currentTimeMillis() - lastClickTime < 3000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                mActivity.httpCallCbr(mDatas.get(position).transactor, mDatas.get(position).transactorName);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be created before any data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_1)
        TextView text1;
        @BindView(R.id.text_2)
        TextView text2;
        @BindView(R.id.text_6)
        TextView text6;
        @BindView(R.id.line_1)
        LinearLayout line1;
        @BindView(R.id.text_4)
        TextView text4;
        @BindView(R.id.text_5)
        TextView text5;
        @BindView(R.id.recycle_view_image)
        RecyclerView recycle_view_image;

        @BindView(R.id.text_number)
        TextView text_number;
        @BindView(R.id.img_item_call)
        ImageView img_item_call;
        @BindView(R.id.img_item_video)
        ImageView img_item_video;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    // Builds full image URLs from a comma-separated list of attachment names
    private void imageurlFormat(String url) {
        // Starts a new list each time, so a null or empty attachment string gives an empty image
        // grid.
        imageList = new ArrayList<>();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.contains(",")) {
            // "a.jpg,b.jpg" yields two entries, each prefixed with Constants.HTTPIMAGEURL.
            // String.split drops trailing empty pieces but keeps empty ones between commas.
            String str[] = url.split(",");
            for (int i = 0; i < str.length; i++) {
                imageList.add(Constants.HTTPIMAGEURL + str[i]);
            }
        } else {
            imageList.add(Constants.HTTPIMAGEURL + url);

        }


    }

}
