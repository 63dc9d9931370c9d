/*
 * Spinner adapter over a GriderBean list supplied by the caller. It follows the same pattern as
 * GridAreaSpinnerAdapter, but here the placeholder with id "-1" is always created. The
 * constructor, init and addAll write into the caller's list, and the base ArrayAdapter shares that
 * list.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class GriderSpinnerAdapter extends ArrayAdapter{
    private Context context;
    private int resource;
    private int textViewResourceId;
    private GriderBean initArea;
    public static final String INIT = "-1";
    private LayoutInflater infalter;

    private List<GriderBean> target;

    /**
     * @param resource            list_item的ID
     * @param textViewResourceId  list_item中的TextView的ID
     * @param target              需要显示的数据
     * @param initName            初始项的名称
     */
    public GriderSpinnerAdapter(Context context, int resource, int textViewResourceId,
                                List<GriderBean> target, String initName) {

        super(context, resource, textViewResourceId, target);
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        // Built even when initName is null or empty, so init and addAll always put a placeholder
        // row first.
        this.initArea = new GriderBean(INIT, initName);
        this.target = target;
        // Only an empty list gets the placeholder here. A list that already has entries is shown
        // as is, with no head entry.
        if(this.target != null && this.target.size() ==0) {
            this.target.add(this.initArea);
        }
        this.infalter = LayoutInflater.from(context);
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = infalter.inflate(resource, null);
        }
        TextView textView = (TextView) convertView.findViewById(textViewResourceId);
        GriderBean item = target.get(position);
        textView.setText(item.getName());
        textView.setSingleLine();
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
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

    public void init() {
        target.clear();
        target.add(initArea);
        notifyDataSetChanged();
    }
    public void addAll(List<GriderBean> shopScheduleBeen) {
        target.clear();
        // The placeholder stays first, so grider k sits at position k + 1; for example, 2 griders
        // give 3 positions.
        target.add(initArea);
        target.addAll(shopScheduleBeen);
        this.notifyDataSetChanged();
    }

    /**
     * Clears the placeholder too, leaving exactly this one item at position 0.
     */
    public void add(GriderBean shopSchedule) {
        target.clear();
        target.add(shopSchedule);
        this.notifyDataSetChanged();
    }
}
