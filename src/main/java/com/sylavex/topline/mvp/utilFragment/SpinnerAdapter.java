/*
 * Adapts a list of strings to a Spinner. The closed spinner shows the selected string in the
 * caller's layout, while the open drop-down uses the platform's one-line list item. The adapter
 * keeps its own reference to the list it is given and reads rows and the count from that reference
 * rather than from ArrayAdapter's storage.
 */
package com.sylavex.topline.mvp.utilFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter {
    //这个infalter用于将XML加载成View对象
    private LayoutInflater infalter;
    private Context context;
    private int resource;
    private int textViewResourceId;

    /**
     * Same list object that is handed to the superclass. getCount and both view methods index into
     * it, and a position past its end throws IndexOutOfBoundsException from get.
     */
    private List<String> target;

    public SpinnerAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.target = objects;
        infalter = LayoutInflater.from(context);
    }

    //复写getView方法 这个方法用于返回spinner选定后的View对象
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so layout parameters on the root of resource are not
            // applied. A recycled convertView is reused as is, and only its text is reset.
            convertView = this.infalter.inflate(resource, null);
        }
        TextView tvTitle = (TextView) convertView.findViewById(textViewResourceId);
        tvTitle.setText(target.get(position));
        // Keeps long entries on one line in the closed spinner; drop-down rows get no such limit.
        tvTitle.setSingleLine();
        return convertView;
    }

    //复写getDropDownView方法 这个方法用于返回点击后弹开的列表对象
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.infalter.inflate(android.R.layout.simple_list_item_1, null);
        }

        TextView str = (TextView) convertView.findViewById(android.R.id.text1);
        str.setText(target.get(position));

        return convertView;
    }

    /**
     * 条目数量
     */
    @Override
    public int getCount() {
        return target.size();
    }
}
