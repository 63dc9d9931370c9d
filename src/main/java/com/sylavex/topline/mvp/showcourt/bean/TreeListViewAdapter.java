/*
 * Base adapter for tree lists. The constructor builds all nodes through TreeHelper, keeps the
 * visible subset, and installs a click listener on the ListView that toggles the tapped row.
 * Subclasses only supply the row view, which getView then indents by depth. Positions always index
 * the visible list mNodes, which is rebuilt from mAllNodes after every toggle.
 */
package com.sylavex.topline.mvp.showcourt.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * 树形 ListView 适配器：mAllNodes 为全部节点，mNodes 为可见节点；点击一行展开或收起该节点。
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<Node> mAllNodes;
    protected List<Node> mNodes;
    protected LayoutInflater mInflater;

    public TreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        mContext = context;
        mAllNodes = TreeHelper.judgeGetSortedNodes(datas, defaultExpandLevel);
        mNodes = TreeHelper.filterVisibleNode(mAllNodes);
        mInflater = LayoutInflater.from(context);
        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                expandOrCollapse(position);
            }
        });
    }

    public void expandOrCollapse(int position) {
        // Tapping a leaf does nothing. Collapsing also collapses every descendant through
        // Node.setExpand, so reopening a node shows only its direct children.
        Node n = mNodes.get(position);
        if (n == null || n.isLeaf()) {
            return;
        }
        n.setExpand(!n.isExpand());
        mNodes = TreeHelper.filterVisibleNode(mAllNodes);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Node getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change whenever rows above are expanded or collapsed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        // Left padding is 30 pixels per level (level 2 gives 60) and replaces whatever padding the
        // subclass's row layout set.
        convertView.setPadding(node.getLevel() * 30, 3, 3, 3);
        return convertView;
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);
}
