package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib;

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
public abstract class STreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<? extends STreeViewBinder> viewBinders;
    private final List<STreeNode> displayNodes = new ArrayList<>();
    private List<STreeNode> roots = new ArrayList<>();
    private STreeNode lastToggleNode;
    private boolean changeParentCheck;

    public STreeViewAdapter(List<STreeNode> nodes, List<? extends STreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        if (nodes != null) {
            roots = nodes;
            rebuild();
        }
    }

    public abstract void toggled(STreeViewBinder.ViewHolder holder, View view, boolean toggleOn, STreeNode node);

    public abstract void toggleClick(STreeViewBinder.ViewHolder holder, View view, boolean toggleOn, STreeNode node);

    public abstract void itemClick(STreeViewBinder.ViewHolder holder, View view, boolean toggleOn, STreeNode node);

    public abstract void checked(STreeViewBinder.ViewHolder holder, View view, boolean isChecked, STreeNode node);

    public void setChangeParentCheck(boolean changeParentCheck) {
        this.changeParentCheck = changeParentCheck;
    }

    /** 展开或收起最近一次点击的节点（不刷新，调用方随后 notifyData）。 */
    public void lastToggleClickToggle() {
        if (lastToggleNode != null) {
            lastToggleNode.toggle();
        }
    }

    public void notifyData(List<STreeNode> nodes) {
        roots = nodes;
        rebuild();
        notifyDataSetChanged();
    }

    public List<STreeNode> getDisplayNodes() {
        return displayNodes;
    }

    private void rebuild() {
        displayNodes.clear();
        for (STreeNode n : roots) {
            add(n);
        }
    }

    private void add(STreeNode node) {
        displayNodes.add(node);
        if (node.isExpanded()) {
            for (Object c : node.getChildNodes()) {
                add((STreeNode) c);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getValue().getLayoutId();
    }

    private STreeViewBinder binder(int layoutId) {
        for (STreeViewBinder b : viewBinders) {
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
        final STreeNode node = displayNodes.get(position);
        final STreeViewBinder b = binder(node.getValue().getLayoutId());
        b.bindViewHolder(holder, position, node);
        final STreeViewBinder.ViewHolder h = (STreeViewBinder.ViewHolder) holder;
        View toggle = holder.itemView.findViewById(b.getToggleId());
        if (toggle != null) {
            toggle.setOnClickListener(v -> {
                lastToggleNode = node;
                boolean on = !node.isExpanded();
                toggled(h, v, on, node);
                toggleClick(h, v, on, node);
            });
        }
        View click = holder.itemView.findViewById(b.getClickId());
        if (click != null && b.getClickId() != b.getToggleId()) {
            click.setOnClickListener(v -> {
                lastToggleNode = node;
                itemClick(h, v, !node.isExpanded(), node);
            });
        }
        View check = holder.itemView.findViewById(b.getCheckedId());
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

    private void updateParents(STreeNode parent) {
        while (parent != null) {
            boolean all = true;
            for (Object c : parent.getChildNodes()) {
                STreeNode n = (STreeNode) c;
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
