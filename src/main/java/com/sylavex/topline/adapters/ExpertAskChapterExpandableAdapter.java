/*
 * Two-level list of question directories for an ExpandableListView. groupList holds the top-level
 * entries, and childList, indexed in parallel, holds each group's children, so childList.get(i)
 * must exist for every group i. Group rows come from an inflated layout with an arrow that follows
 * the expanded state, while child rows are plain TextViews built in code. Group and child ids are
 * simply their positions.
 */
package com.sylavex.topline.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.beans.QuestionBean;
import com.sylavex.topline.update.AppUtils;

import java.util.List;

public class ExpertAskChapterExpandableAdapter extends BaseExpandableListAdapter {

    private List<QuestionBean.DataBean> groupList;
    private List<List<QuestionBean.DataBean>> childList;
    private Context mContext;

    public ExpertAskChapterExpandableAdapter(List<QuestionBean.DataBean> groupList, List<List<QuestionBean.DataBean>> childList, Context mContext) {
        this.groupList = groupList;
        this.childList = childList;
        this.mContext = mContext;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws IndexOutOfBoundsException if childList has fewer entries than groupList.
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids equal positions; hasStableIds returns true, which holds only as long as items keep
        // their positions.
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

        // Inflates the group layout once and caches its views in a GroupViewHolder tag; later
        // calls reuse it.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_expert_ask_chapter_group_item, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.img = (ImageView) convertView.findViewById(R.id.iv_expert_ask_chapter_group_item);
            groupViewHolder.tv_name = (TextView)convertView.findViewById(R.id.tv_expert_ask_chapter_group_item);
            convertView.setTag(groupViewHolder);
        }else{
            groupViewHolder = (GroupViewHolder)convertView.getTag();
        }

        // Down arrow for an expanded group, right arrow for a collapsed one. The icon is set on
        // every call because the row may be recycled from a group in the other state.
        if(isExpanded) {//ture is Expanded or false is not isExpanded
            groupViewHolder.img.setImageResource(R.drawable.icon_down_arrow);
        } else {
            groupViewHolder.img.setImageResource(R.drawable.icon_right_arrow);
        }
        groupViewHolder.tv_name.setText(groupList.get(groupPosition).getDirName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Builds a fresh TextView on every call and ignores convertView. It is full width and wrap
        // height, with text vertically centred at the left, 15 dp left padding and 6 dp elsewhere,
        // size 14, grey text on white.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        textView.setPadding(dip2px(15), dip2px(6), dip2px(6), dip2px(6));
        textView.setTextSize(14);
        textView.setText(childList.get(groupPosition).get(childPosition).getDirName());
        textView.setTextColor(AppUtils.getColor(R.color.text_grey));
        textView.setBackgroundResource(R.color.white);
        return textView;
    }

    class GroupViewHolder{
        ImageView img;
        TextView tv_name;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable, so child clicks reach the list's child click listener.
        return true;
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
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public void onGroupExpanded(int groupPosition) {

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
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
    /**
     * dip转为PX
     */
    public int dip2px(float dip) {
        // Multiplies by the screen density and adds 0.5 before truncating, which rounds to the
        // nearest pixel: 15 dp at density 1.5 gives 22.5 + 0.5 = 23 px, and at density 2 gives 30
        // px.
        float density = mContext.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
