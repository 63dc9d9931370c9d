/*
 * Shows a horizontal strip of images, each loaded with LawUtils.loadNetImage from its string in
 * the list. A tap opens ViewPagerActivity with the full list, the tapped position and the isloact
 * and isAddUrl flags. The flags are read when the click happens, so a caller may change them after
 * building the adapter.
 */
package com.sylavex.topline.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.LawUtils;

import java.io.Serializable;
import java.util.List;

public class HorizontalListViewAdapter extends BaseAdapter {
    private Activity mContext;
    private LayoutInflater mInflater;
    private List<String> mIconIDs;
    private int selectIndex = -1;
    private FTPUtils ftpUtils;
    private FtpAdapterUtils mFtpAdapterUtils;

    public HorizontalListViewAdapter(Activity context, List<String> iconIDs) {
        mContext = context;
        this.mIconIDs = iconIDs;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The cast means the Activity passed in must be a FragmentActivity, or construction throws
        // ClassCastException.
        mFtpAdapterUtils = new FtpAdapterUtils((FragmentActivity) mContext, new FTPUtils());
    }

    Bitmap iconBitmap;
 /**
  * These public flags are passed unchanged as intent extras on each tap.
  */
 public boolean isloact = true;
 public boolean isAddUrl = false;
    @Override
    public int getCount() {
        return mIconIDs.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the string at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
 public boolean isNetImageurl = false;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // A new row is inflated only when there is no view to reuse, and the holder kept in its
        // tag saves repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.image_list_item, null);
            holder.mImage = (ImageView) convertView.findViewById(R.id.iv_list_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String s1 = mIconIDs.get(position);
        LawUtils.loadNetImage(holder.mImage, s1);

        holder.mImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ViewPagerActivity.class);

                // The cast needs mIconIDs to be a Serializable List implementation.
                intent.putExtra("pics", (Serializable) mIconIDs);
                intent.putExtra("position", position);
                intent.putExtra("isloact", isloact);
                intent.putExtra("isAddUrl",isAddUrl);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        private ImageView mImage;
    }

}
