/*
 * Turns three parallel string arrays into grid rows, where row n shows entry n of each array in
 * its own text view. The row count comes from the first array alone, and the second and third
 * arrays may be shorter. A row view is inflated once, and the holder stored in its tag lets later
 * rebinds skip the view lookups.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.topline.R;

/**
 * 类名:GridAdapter
 * 创建信息描述:grid适配器
 **/
public class GridAdapter extends BaseAdapter {
    private String[] bzxrArr;
    private String[] bzxrhmArr;
    private String[] bzxrdzArr;
    private LayoutInflater mInflater;

    public GridAdapter(Context context, String[] bzxrArr, String[] bzxrhmArr, String[] bzxrdzArr) {
        this.mInflater = LayoutInflater.from(context);
        this.bzxrArr = bzxrArr;
        this.bzxrhmArr = bzxrhmArr;
        this.bzxrdzArr = bzxrdzArr;
    }

    @Override
    public int getCount() {
        // The second and third arrays do not affect this count; where they run out, getView blanks
        // those fields.
        return bzxrArr.length;
    }

    @Override
    public Object getItem(int position) {

        return bzxrArr[position];
    }

    @Override
    public long getItemId(int position) {

        // The id is just the position, so it names a slot rather than a particular entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.grid_item_layout, null);
            holder = new ViewHolder();
            holder.tv_be_excuted = (TextView) convertView.findViewById(R.id.tv_be_excuted);
            holder.tv_card_id = (TextView) convertView.findViewById(R.id.tv_card_id);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            // The holder goes into the tag so that a recycled convertView takes the else branch
            // and reuses the same three TextViews.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A missing or empty name leaves the text as it was, so a reused row keeps the name it
        // last showed; a missing or empty card number or address clears that field.
        if (position < bzxrArr.length && !TextUtils.isEmpty(bzxrArr[position])) {
            holder.tv_be_excuted.setText(bzxrArr[position]);
        }
        if (position < bzxrhmArr.length && !TextUtils.isEmpty(bzxrhmArr[position])) {
            holder.tv_card_id.setText(bzxrhmArr[position]);
        } else {
            holder.tv_card_id.setText("");
        }
        if (position < bzxrdzArr.length && !TextUtils.isEmpty(bzxrdzArr[position])) {
            holder.tv_address.setText(bzxrdzArr[position]);
        } else {
            holder.tv_address.setText("");
        }
        return convertView;
    }

    /**
     * One holder per inflated row caches that row's three text views.
     */
    class ViewHolder {
        TextView tv_be_excuted;
        TextView tv_card_id;
        TextView tv_address;
    }
}
