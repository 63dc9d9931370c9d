/*
 * Feeds a two-level expandable list. Each group row shows a court's unit name with an arrow icon,
 * and each child row shows a person's name and phone number. Groups come from courtData and
 * children from judgeData, matched by index: judgeData.get(g) holds the children of
 * courtData.get(g), so the two lists must keep the same order. Rows are recycled, and each row
 * keeps a view holder in its tag so rebinding only sets text and icons.
 */
package com.sylavex.topline.mvp.mainFragment.commanding;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.telephoneDirectory.CourtTeleBean;
import com.sylavex.topline.mvp.mainFragment.telephoneDirectory.TeleDicBean;

import java.util.List;

public class TeleDicItemAdapter extends BaseExpandableListAdapter {

    /**
     * Used only to get a LayoutInflater when a fresh row has to be inflated.
     */
    private Context context;
    private List<CourtTeleBean> courtData;
    /**
     * The outer index is the group position and each inner list holds that group's child rows. It
     * needs an inner list for every entry in courtData, or getChildrenCount and getChildView throw
     * for the groups without one.
     */
    private List<List<TeleDicBean>> judgeData;

    public TeleDicItemAdapter(Context context, List<CourtTeleBean> courtData, List<List<TeleDicBean>> judgeData) {
        this.context = context;
        this.courtData = courtData;
        this.judgeData = judgeData;
    }

    @Override
    public int getGroupCount() {
        // A null court list reports zero groups instead of throwing.
        if (courtData != null) {
            return courtData.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Only the outer list is checked for null, so each inner list reached through
        // groupPosition must be non-null.
        if (judgeData != null) {
            return judgeData.get(groupPosition).size();
        }
        return 0;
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
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Views are inflated and looked up only for a fresh row. A recycled row already carries
        // its holder in its tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_tele_dic_court_item, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.img = (ImageView) convertView.findViewById(R.id.iv_tel_dic_court_icon);
            groupViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_tel_dic_court_name);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        CourtTeleBean courtTeleBean = courtData.get(groupPosition);
        // The icon is set on every bind because a recycled row may still show the other arrow. It
        // points down when the group is open and right when the group is collapsed.
        if (isExpanded) {
            groupViewHolder.img.setImageResource(R.drawable.icon_down_arrow);
        } else {
            groupViewHolder.img.setImageResource(R.drawable.icon_right_arrow);
        }
        groupViewHolder.tv_name.setText(courtTeleBean.getUnitname());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // Child rows use the same recycling scheme as group rows, with a separate holder type. The
        // tag cast is therefore only valid for views that this method inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_tele_dic_judge_item, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_tel_dic_judge_name);
            childViewHolder.tv_telNum = (TextView) convertView.findViewById(R.id.tv_tel_dic_judge_phone_num);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // The row's data is found by both indices into the nested list, the same lookup getChild
        // uses.
        TeleDicBean courtTeleBean = judgeData.get(groupPosition).get(childPosition);
        childViewHolder.tv_name.setText(courtTeleBean.getUser_name());
        childViewHolder.tv_telNum.setText(courtTeleBean.getVphone());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected, so child clicks on the expandable list reach its
        // listeners.
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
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
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
    }


    /**
     * Caches the group row's arrow icon and name text view between binds.
     */
    class GroupViewHolder {
        ImageView img;
        TextView tv_name;

    }

    /**
     * Caches the child row's name and phone text views between binds.
     */
    class ChildViewHolder {
        TextView tv_name;
        TextView tv_telNum;

    }

}
