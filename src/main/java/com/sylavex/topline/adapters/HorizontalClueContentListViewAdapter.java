/*
 * Shows a horizontal strip of images from a list of path or URL strings, marks the selected
 * position, and loads each image with LawUtils.loadNetImage. The isloact flag decides how a string
 * becomes a URL. When it is true, every string is loaded as given. When it is false, strings that
 * contain one of the listed hosts are loaded as given, and all others get the image-server base
 * URL put in front. Tapping an image opens ViewPagerActivity with the whole list, the tapped
 * position and the flag.
 */
package com.sylavex.topline.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;

import java.io.Serializable;
import java.util.List;

public class HorizontalClueContentListViewAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<String> mIconIDs;
    private Activity mContext;
    /**
     * -1 means no row is selected.
     */
    private int selectIndex = -1;
    /**
     * Public and read during both binding and clicks, so it should be set before the strip is
     * drawn.
     */
    public boolean isloact = true;// 是本地还是网络

    public HorizontalClueContentListViewAdapter(Activity context,
                                                List<String> iconIDs) {
        this.mContext = context;
        this.mIconIDs = iconIDs;
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        return mIconIDs.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns the position itself, not the image string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.image_list_item, null);
            holder = new ViewHolder();
            holder.mImage = (ImageView) convertView
                    .findViewById(R.id.iv_list_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The selected state is set in both directions because a recycled view keeps the state it
        // had in its previous row.
        if (position == selectIndex) {
            convertView.setSelected(true);

        } else {
            convertView.setSelected(false);
        }

        String pic = mIconIDs.get(position);
        PLog.i("manny", "pic..." + pic);
        // Empty or null entries skip image loading.
        if (!TextUtils.isEmpty(pic)) {

            // With isloact true, the string is loaded unchanged whichever host it contains.
            if (isloact) {
                String pic2 = mIconIDs.get(position);
                if (pic2.contains("203.0.113.10")||pic2.contains("203.0.113.11")
                        ||pic2.contains("www.assist-a.example")||pic2.contains("city.partner-b.example")
                        ||pic2.contains("203.0.113.12")||pic2.contains("203.0.113.13")){
                    LawUtils.loadNetImage(holder.mImage, pic2);
                }else {
                    LawUtils.loadNetImage(holder.mImage, pic2);
                }

            } else {
                String pic3 = mIconIDs.get(position);
                // URLs from these hosts are already complete; others are relative to the image server
                if (pic3.contains("203.0.113.10")||pic3.contains("203.0.113.11")
                        ||pic3.contains("www.assist-a.example")||pic3.contains("city.partner-b.example")
                        ||pic3.contains("203.0.113.12")||pic3.contains("203.0.113.13")){
                    LawUtils.loadNetImage(holder.mImage, pic3);
                }else {
                    LawUtils.loadNetImage(holder.mImage, Constants.HTTPIMAGEURL + mIconIDs.get(position));
                }
            }

        }

        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, ViewPagerActivity.class);
                // The cast requires the list to be serializable, for example an ArrayList; any
                // other list type throws ClassCastException here.
                intent.putExtra("pics", (Serializable) mIconIDs);
                intent.putExtra("position", position);
                // Passes the flag and its inverse under two separate keys.
                intent.putExtra("isAddUrl", !isloact);
                intent.putExtra("isloact", isloact);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        private ImageView mImage;
    }

    /**
     * Only stores the index; it takes effect the next time rows are bound.
     */
    public void setSelectIndex(int i) {
        selectIndex = i;
    }
}
