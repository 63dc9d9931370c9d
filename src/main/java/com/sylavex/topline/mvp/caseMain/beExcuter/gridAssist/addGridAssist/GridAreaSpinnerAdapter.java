/*
 * Spinner adapter over a GridAreaBean list that the caller supplies, with an optional placeholder
 * entry at the head. The constructor, init, addAll and add all change the caller's list in place.
 * The same list goes to the ArrayAdapter base, so the adapter and the caller share one list.
 * getView shows each bean's name in the caller's row layout, and getDropDownView shows it in the
 * platform's simple list item.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider.GridAreaBean;

import java.util.List;

public class GridAreaSpinnerAdapter extends ArrayAdapter{
    private Context context;
    private int resource;
    private int textViewResourceId;
    private GridAreaBean initArea;
    private LayoutInflater infalter;
    /**
     * Id given to the placeholder entry, so it can be told apart from real areas by id.
     */
    public static final String INIT = "-1";

    private List<GridAreaBean> target;

    /**
     * @param resource            list_item的ID
     * @param textViewResourceId  list_item中的TextView的ID
     * @param target              需要显示的数据
     * @param initName            初始项的名称，为空时不添加初始项
     */
    public GridAreaSpinnerAdapter(Context context, int resource, int textViewResourceId,
                                  List<GridAreaBean> target, String initName) {
        super(context, resource, textViewResourceId, target);
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        // A null or empty initName creates no placeholder, and init and addAll then leave the head
        // empty.
        if(!TextUtils.isEmpty(initName)) {
            this.initArea = new GridAreaBean(INIT, initName);
        }

        this.target = target;
        // The placeholder is inserted only into an empty list. A non-empty list passed in at
        // construction gets no placeholder, so its positions match the data directly.
        if(this.target != null && this.target.size() ==0 && this.initArea != null) {
            this.target.add(this.initArea);
        }
        this.infalter = LayoutInflater.from(context);
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates the row with no parent, so any layout params on its root are ignored.
            convertView = infalter.inflate(resource, null);
        }
        TextView textView = (TextView) convertView.findViewById(textViewResourceId);
        GridAreaBean item = target.get(position);
        textView.setText(item.getName());
        // Keeps the closed spinner's text on one line, however long the area name is.
        textView.setSingleLine();
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Drop-down rows use the platform simple_list_item_1 instead of the caller's layout,
            // so textViewResourceId is not used here.
            convertView = infalter.inflate(android.R.layout.simple_list_item_1, null);
        }
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        tv.setText(target.get(position).getName());
        return convertView;
    }

    @Override
    public int getCount() {
        return target.size();
    }

    /**
     * Resets the list to just the initial entry, if there is one.
     */
    public void init() {
        target.clear();
        if (initArea != null) {
            target.add(initArea);
        }
        notifyDataSetChanged();
    }
    /**
     * When there is an initial entry, it stays first, so data item k ends up at position k + 1. For example, 3
     * areas give 4 positions.
     */
    public void addAll(List<GridAreaBean> shopScheduleBeen) {
        target.clear();
        if (initArea != null) {
            target.add(initArea);
        }
        target.addAll(shopScheduleBeen);
        this.notifyDataSetChanged();
    }

    /**
     * Replaces everything, the placeholder included, with this one item; afterwards getCount is 1
     * and position 0 is this item.
     */
    public void add(GridAreaBean shopSchedule) {
        target.clear();
        target.add(shopSchedule);
        this.notifyDataSetChanged();
    }
}
