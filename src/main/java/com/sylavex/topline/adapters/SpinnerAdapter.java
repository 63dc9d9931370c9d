/*
 * Adapts a list of RowsItemBean to a spinner, showing each item's venumName. The closed spinner
 * uses the caller's layout and text view id and forces one line, while the open list uses the
 * platform's simple_list_item_1 row.
 */
package com.sylavex.topline.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sylavex.topline.model.bean.RowsItemBean;

import java.util.List;

public class SpinnerAdapter  extends ArrayAdapter {
    /**
     * Same list as the one given to super; getView, getDropDownView and getCount all read from it.
     */
    private List<RowsItemBean> target;
    private Context context;
    private int resource;
    private int textViewResourceId;
    private LayoutInflater infalter;
 
    public SpinnerAdapter(Context context, int resource,
                                      int textViewResourceId, List<RowsItemBean> target) {
        super(context, resource, textViewResourceId, target);
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.target = target;
 
        infalter = LayoutInflater.from(context);
    }
 
    /**
     * Inflates the caller's layout only when no view is recycled, then rebinds the text on every
     * call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = infalter.inflate(resource, null);
        }
 
        TextView text = (TextView) convertView.findViewById(textViewResourceId);
        text.setText(target.get(position).venumName);
        text.setSingleLine();
 
        return convertView;
    }
 
    /**
     * Dropdown rows are looked up by android.R.id.text1, the text view inside simple_list_item_1.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = infalter.inflate(android.R.layout.simple_list_item_1,
                    null);
        }
 
        TextView text = (TextView) convertView.findViewById(android.R.id.text1);
        text.setText(target.get(position).venumName);
 
        return convertView;
    }
 
    /**
     * Counts the target list rather than the superclass's copy of its items.
     */
    @Override
    public int getCount() {
        return this.target.size();
    }
}
