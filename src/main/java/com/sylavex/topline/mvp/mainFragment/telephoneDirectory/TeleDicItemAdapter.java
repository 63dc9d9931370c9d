/*
 * Adapts the activity's court list and per-court contact lists to an ExpandableListView, with one
 * group row per court and one child row per contact. The constructor stores references to the
 * caller's lists, not copies, so the caller changes them and calls notifyDataSetChanged to
 * refresh. Row views are inflated once, their widgets are cached in a holder stored as the view
 * tag, and the row is reused when the list passes back a recycled view.
 */
package com.sylavex.topline.mvp.mainFragment.telephoneDirectory;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;

import java.util.List;

public class TeleDicItemAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<CourtTeleBean> courtData;
    /**
     * Indexed like courtData: judgeData.get(i) must exist for every group i, or getChildrenCount
     * and getChild throw IndexOutOfBoundsException.
     */
    private List<List<TeleDicBean>> judgeData;

    public TeleDicItemAdapter(Context context, List<CourtTeleBean> courtData, List<List<TeleDicBean>> judgeData) {
        this.context = context;
        this.courtData = courtData;
        this.judgeData = judgeData;
    }


    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
    }

    @Override
    public int getGroupCount() {
        // Reports zero groups when no list was given.
        return courtData != null ? courtData.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the contacts loaded for this court, so a court not yet fetched has an empty list
        // and shows no children.
        return judgeData != null ? judgeData.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return courtData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return judgeData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, which hasStableIds reports as stable.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is attached as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_tele_dic_court_item, null);
            holder = new GroupViewHolder();
            holder.img = convertView.findViewById(R.id.iv_tel_dic_court_icon);
            holder.tv_name = convertView.findViewById(R.id.tv_tel_dic_court_name);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        CourtTeleBean data = courtData.get(groupPosition);
        // The arrow follows the expansion state: down when open, right when closed.
        if (isExpanded) {
            holder.img.setImageResource(R.drawable.icon_down_arrow);
        } else {
            holder.img.setImageResource(R.drawable.icon_right_arrow);
        }
        holder.tv_name.setText(data.getUnitname());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_tele_dic_judge_item, null);
            holder = new ChildViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_tel_dic_judge_name);
            holder.tv_telNum = convertView.findViewById(R.id.tv_tel_dic_judge_phone_num);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Name and number come from the contact at this position, and the number shown is the same
        // vphone the activity dials.
        TeleDicBean bean = judgeData.get(groupPosition).get(childPosition);
        holder.tv_name.setText(bean.getUser_name());
        holder.tv_telNum.setText(bean.getVphone());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Caches the group row's widgets so recycled views skip findViewById.
     */
    class GroupViewHolder {
        TextView tv_name;
        ImageView img;
    }

    /**
     * Does the same caching for a contact row's name and phone views.
     */
    class ChildViewHolder {
        TextView tv_name;
        TextView tv_telNum;
    }
}
