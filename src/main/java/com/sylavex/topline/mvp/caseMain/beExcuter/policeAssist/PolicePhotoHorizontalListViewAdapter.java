/*
 * An adapter for a horizontal photo strip. Each cell loads a thumbnail with Picasso from the local
 * file path at its position, scaled to two dimension resources and centered inside. Tapping a cell
 * opens Base64ViewPagerActivity with the full list of original entries and the tapped index. The
 * count comes from the original list, so the thumbnail list must be at least as long. Each load is
 * tagged with this adapter, so Picasso can pause or cancel them as a group by that tag.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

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
import com.sylavex.topline.activitys.Base64ViewPagerActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class PolicePhotoHorizontalListViewAdapter extends BaseAdapter {
    private Activity mContext;
    private List<String> mIconIDs;
    private List<String> mThumbnailIconIDs;
    private LayoutInflater mInflater;

    public PolicePhotoHorizontalListViewAdapter(Activity context, List<String> thumbnailIconIDs, List<String> originalIconIDs) {
        this.mContext = context;
        mThumbnailIconIDs = thumbnailIconIDs;
        mIconIDs = originalIconIDs;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mIconIDs.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the list entry at it.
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
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.image_list_item, null);
            holder.mImage = (ImageView) convertView.findViewById(R.id.iv_list_item);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String imageuuid = mThumbnailIconIDs.get(position);
        // With an empty path no load starts, so the cell's image stays as it was before this bind.
        if (!TextUtils.isEmpty(imageuuid)) {
            File file = new File(imageuuid);

            Picasso.with(mContext)
                    .load(file)
                    .resizeDimen(R.dimen.image_wid, R.dimen.image_size)
                    .centerInside()
                    .tag(this)
                    .into(holder.mImage);
        }

        // The listener is replaced on each bind, so the captured position always matches the row
        // now shown in this cell.
        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Base64ViewPagerActivity.class);
                // Both extras carry the same original list. The cast needs the list to be
                // Serializable at runtime, as ArrayList is; another list type would throw
                // ClassCastException here.
                intent.putExtra("pics", (Serializable) mIconIDs);
                intent.putExtra("ids", (Serializable) mIconIDs);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        private ImageView mImage;
    }
}
