/*
 * Shows a horizontal row of thumbnails for a list of local file paths. Office, text and PDF paths
 * get a fixed icon chosen from the path's ending. Any other path is loaded from disk with Picasso,
 * resized to the image_wid and image_size dimensions and centred inside. An empty path leaves the
 * row's image as it was.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sylavex.topline.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class DocumentHorizontalListViewAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<String> mIconIDs;
    private Activity mContext;

    public DocumentHorizontalListViewAdapter(Activity context, List<String> mIconIDs) {
        this.mContext = context;
        this.mIconIDs = mIconIDs;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mIconIDs.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.document_list_item, null);
            holder.mImage = (ImageView) convertView.findViewById(R.id.iv_list_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String path = mIconIDs.get(position);
        if (!TextUtils.isEmpty(path)) {
            // A recycled row may still have a Picasso load pending from its earlier path;
            // cancelling it stops that image from arriving over the icon set below.
            Picasso.with(mContext).cancelRequest(holder.mImage);
            // Matched by suffix, not substring, so "report.docx" gets the Word icon and
            // "photo.jpg" falls through to Picasso.
            if (path.endsWith("doc") || path.endsWith("docx") || path.endsWith("rtf")) {
                holder.mImage.setImageResource(R.drawable.icon_word);
            } else if (path.endsWith("xls")) {
                holder.mImage.setImageResource(R.drawable.icon_xls);
            } else if (path.endsWith("ppt")) {
                holder.mImage.setImageResource(R.drawable.icon_ppt);
            } else if (path.endsWith("txt")) {
                holder.mImage.setImageResource(R.drawable.icon_txt);
            } else if (path.endsWith("pdf")) {
                holder.mImage.setImageResource(R.drawable.icon_pdf);
            } else{
                File file = new File(path);
                // Tagging each request with this adapter groups all of its loads under one Picasso
                // tag.
                Picasso.with(mContext).load(file).resizeDimen(R.dimen.image_wid, R.dimen.image_size).centerInside().tag(this).into(holder.mImage);
            }

        }
        return convertView;
    }

    private static class ViewHolder {
        private ImageView mImage;
    }
}
