/*
 * Adapts a list of assist type labels for a list or grid widget, inflating one item layout per row
 * and caching its views in a ViewHolder stored as the row's tag, so recycled rows skip the
 * lookups. The count and items come from the labels list, and the item id is just the position.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;

import java.util.List;

public class GridAssistTypeAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> items;
    private LayoutInflater mInflater;
    private List<Integer> icons;

    /**
     * The lists are kept as passed, so later changes to them show only after the caller notifies
     * the adapter.
     */
    public GridAssistTypeAdapter(Context mContext, List<String> items, List<Integer> icons) {
        this.mContext = mContext;
        this.items = items;
        this.icons = icons;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.grid_assist_type_item_layout, null);
            holder = new ViewHolder();
            holder.mTypeTv = (TextView) convertView
                    .findViewById(R.id.tv_grid_assist_type);
            holder.mTypeIv = convertView.findViewById(R.id.iv_grid_assist_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every call, whether the row is new or recycled, so a reused row never
        // keeps the previous position's label.
        holder.mTypeTv.setText(items.get(position));
        return convertView;
    }

    /**
     * 存放控件
     */
    public final class ViewHolder {
        TextView mTypeTv;
        ImageView mTypeIv;
    }
}
