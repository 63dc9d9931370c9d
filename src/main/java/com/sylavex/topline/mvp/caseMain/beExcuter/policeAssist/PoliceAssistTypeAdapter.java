/*
 * A list adapter that pairs each label in a string list with the drawable resource at the same
 * index in an icon list. Each row is inflated once, and its views are kept in a holder stored in
 * the row's tag. getCount reads only the label list, so the icon list must hold at least as many
 * entries or getView fails at the first missing index.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;

import java.util.List;

public class PoliceAssistTypeAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> items;
    private List<Integer> icons;
    private LayoutInflater mInflater;

    public PoliceAssistTypeAdapter(Context context, List<String> items, List<Integer> icons) {
        this.mContext = context;
        this.items = items;
        this.icons = icons;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return items.size(); // 返回数组的长度
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and are not stable across
        // changes to the lists.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.police_assist_type_item_layout, null);
            holder = new ViewHolder();

            holder.mTypeTv = (TextView) convertView.findViewById(R.id.tv_police_assist_type);
            holder.mTypeIv = (ImageView) convertView
                    .findViewById(R.id.iv_police_assist_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Text and icon are rebound on every call, because a recycled row still shows the previous
        // position's data.
        holder.mTypeTv.setText(items.get(position));
        holder.mTypeIv.setImageResource(icons.get(position));
        return convertView;
    }

    public final class ViewHolder {
        ImageView mTypeIv;
        TextView mTypeTv;
    }
}
