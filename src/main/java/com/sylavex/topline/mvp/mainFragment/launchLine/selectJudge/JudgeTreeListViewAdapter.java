/*
 * Base adapter that shows a tree of Node rows in a ListView, with subclasses building each row
 * through getConvertView. mAllNodes holds the whole sorted tree that TreeHelper builds from the
 * given data, and mNodes holds only the rows now visible. Every expand or collapse flips a node's
 * flag, recomputes mNodes from mAllNodes and notifies the list. The constructor wires the
 * ListView's item clicks so that a tap toggles the row and then reports it to the optional
 * OnTreeNodeClickListener.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine.selectJudge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.sylavex.topline.mvp.showcourt.bean.Node;
import com.sylavex.topline.mvp.showcourt.bean.TreeHelper;

import java.util.Iterator;
import java.util.List;

public abstract class JudgeTreeListViewAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<Node> mAllNodes;
    /**
     * 填充的节点
     */
    protected List<Node> mNodes;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public List<Node> getAllNode() {
        return mAllNodes;
    }

    /**
     * @param defaultExpandLevel 默认展开层级
     */
    public JudgeTreeListViewAdapter(ListView listView, Context context, List<T> datas, int defaultExpandLevel) throws IllegalArgumentException, IllegalAccessException {
        mContext = context;

        mAllNodes = TreeHelper.judgeGetSortedNodes(datas, defaultExpandLevel);
        mNodes = TreeHelper.filterVisibleNode(mAllNodes);

        mInflater = LayoutInflater.from(mContext);

        // The adapter takes over the ListView's item click listener, so setting another listener
        // on that ListView later replaces this toggle behaviour.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                expandOrCollapse(position);
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(mNodes.get(position), position);
                }
            }

        });
    }

    /**
     * Inserts nodes into the full tree just after the node shown at position, then toggles that
     * node so that its rows show or hide.
     */
    public void addNode(int position, String parent, List<Node> nodes) {
        for (Node n : mAllNodes) {
            // The insert happens only when some node's id equals parent. The loop breaks right
            // after it, because adding to mAllNodes during the for-each would fail on the next
            // step.
            if (parent.equals(n.getId())) {
                mAllNodes.addAll(mAllNodes.indexOf(mNodes.get(position)) + 1, nodes);
                break;
            }
        }

        Node node = mNodes.get(position);
        // For a null or leaf node, the method returns before mNodes is recomputed, so inserted
        // rows do not show until the next toggle.
        if (node == null || node.isLeaf)
            return;
        node.setExpand(!node.isExpand());
        mNodes = TreeHelper.filterVisibleNode(mAllNodes);
        notifyDataSetChanged();

    }

    /**
     * 相应ListView的点击事件 展开或关闭某节点
     */
    public void expandOrCollapse(int position) {
        Node n = mNodes.get(position);

        if (n == null || n.isLeaf)
            return;

        n.setExpand(!n.isExpand());
        mNodes = TreeHelper.filterVisibleNode(mAllNodes);
        notifyDataSetChanged();
    }

    /**
     * Removes from the full tree every node flagged isclear whose parent is the node at position,
     * even if that node is a leaf, then toggles that node.
     */
    public void closeNode(int position) {
        Node n = mNodes.get(position);
        // drop the clearable children of this node before collapsing it
        Iterator<Node> iterator = mAllNodes.iterator();
        // Uses the iterator's remove so the list can shrink while it is walked.
        while (iterator.hasNext()){
            Node next = iterator.next();
            if (next.isclear){
                if (next.getParent() == n)
                    iterator.remove();
            }
        }

        if (n == null || n.isLeaf)
            return;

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
        // Ids are visible positions, so a row's id changes when rows above it expand or collapse.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        // 设置内边距
        convertView.setPadding(node.getLevel() * 30, 3, 3, 3);
        return convertView;
    }

    public abstract View getConvertView(Node node, int position, View convertView,
                                        ViewGroup parent);

    /**
     * Set in the constructor for subclasses to inflate rows.
     */
    protected LayoutInflater mInflater;

    /**
     * 设置点击事件
     */
    public void setOnTreeNodeClickListener(OnTreeNodeClickListener click) {
        onTreeNodeClickListener = click;
    }

    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);
    }
}
