package com.sylavex.topline.mvp.experlist.treelib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形列表适配器：按展开状态把树摊平显示。点展开控件调 toggleClick（调用方决定是直接展开
 * 还是先加载子节点，再调 lastToggleClickToggle），点行调 itemClick，点勾选控件切换本节点及
 * 子节点的勾选（changeParentCheck 时父节点随子节点全选而勾选）后调 checked。
 */
public abstract class XTreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<? extends XTreeViewBinder> viewBinders;
    private final List<XTreeNode> displayNodes = new ArrayList<>();
    private List<XTreeNode> roots = new ArrayList<>();
    private XTreeNode lastToggleNode;
    private boolean changeParentCheck;

    public XTreeViewAdapter(List<XTreeNode> nodes, List<? extends XTreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        if (nodes != null) {
            roots = nodes;
            rebuild();
        }
    }

    public abstract void toggled(XTreeViewBinder.ViewHolder holder, View view, boolean toggleOn, XTreeNode node);

    public abstract void toggleClick(XTreeViewBinder.ViewHolder holder, View view, boolean toggleOn, XTreeNode node);

    public abstract void itemClick(XTreeViewBinder.ViewHolder holder, View view, boolean toggleOn, XTreeNode node);

    public abstract void checked(XTreeViewBinder.ViewHolder holder, View view, boolean isChecked, XTreeNode node);

    public void setChangeParentCheck(boolean changeParentCheck) {
        this.changeParentCheck = changeParentCheck;
    }

    /** 展开或收起最近一次点击的节点并刷新（子节点已加载时调用方只调这一句）。 */
    public void lastToggleClickToggle() {
        if (lastToggleNode != null) {
            lastToggleNode.toggle();
            rebuild();
            notifyDataSetChanged();
        }
    }

    public void notifyData(List<XTreeNode> nodes) {
        roots = nodes;
        rebuild();
        notifyDataSetChanged();
    }

    public List<XTreeNode> getDisplayNodes() {
        return displayNodes;
    }

    private void rebuild() {
        displayNodes.clear();
        for (XTreeNode n : roots) {
            add(n);
        }
    }

    private void add(XTreeNode node) {
        displayNodes.add(node);
        if (node.isExpanded()) {
            for (Object c : node.getChildNodes()) {
                add((XTreeNode) c);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getValue().getLayoutId();
    }

    private XTreeViewBinder binder(int layoutId) {
        for (XTreeViewBinder b : viewBinders) {
            if (b.getLayoutId() == layoutId) {
                return b;
            }
        }
        throw new IllegalStateException("no binder for layout " + layoutId);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return binder(viewType).creatViewHolder(v);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final XTreeNode node = displayNodes.get(position);
        final XTreeViewBinder b = binder(node.getValue().getLayoutId());
        b.bindViewHolder(holder, position, node);
        final XTreeViewBinder.ViewHolder h = (XTreeViewBinder.ViewHolder) holder;
        // 按层级缩进
        holder.itemView.setPadding((int) (node.getHeight() * 16 * holder.itemView.getResources().getDisplayMetrics().density),
                holder.itemView.getPaddingTop(), holder.itemView.getPaddingRight(), holder.itemView.getPaddingBottom());
        View toggle = b.getToggleId() == 0 ? null : holder.itemView.findViewById(b.getToggleId());
        if (toggle != null) {
            toggle.setOnClickListener(v -> {
                lastToggleNode = node;
                boolean on = !node.isExpanded();
                toggled(h, v, on, node);
                toggleClick(h, v, on, node);
            });
        }
        View click = b.getClickId() == 0 ? null : holder.itemView.findViewById(b.getClickId());
        if (click != null && b.getClickId() != b.getToggleId()) {
            click.setOnClickListener(v -> {
                lastToggleNode = node;
                itemClick(h, v, !node.isExpanded(), node);
            });
        }
        View check = b.getCheckedId() == 0 ? null : holder.itemView.findViewById(b.getCheckedId());
        if (check != null) {
            check.setOnClickListener(v -> {
                if (!node.isEnabled()) {
                    return;
                }
                boolean isChecked = !node.isChecked();
                node.setCheckedAll(isChecked);
                if (changeParentCheck) {
                    updateParents(node.getParent());
                }
                notifyDataSetChanged();
                checked(h, v, isChecked, node);
            });
        }
    }

    private void updateParents(XTreeNode parent) {
        while (parent != null) {
            boolean all = true;
            for (Object c : parent.getChildNodes()) {
                XTreeNode n = (XTreeNode) c;
                if (n.isEnabled() && !n.isChecked()) {
                    all = false;
                    break;
                }
            }
            if (parent.isEnabled()) {
                parent.setChecked(all);
            }
            parent = parent.getParent();
        }
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }
}
