package com.sylavex.topline.mvp.caseNewFragment.area.creelib;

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
public abstract class CTreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<? extends CTreeViewBinder> viewBinders;
    private final List<CTreeNode> displayNodes = new ArrayList<>();
    private List<CTreeNode> roots = new ArrayList<>();
    private CTreeNode lastToggleNode;
    private boolean changeParentCheck;

    public CTreeViewAdapter(List<CTreeNode> nodes, List<? extends CTreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        if (nodes != null) {
            roots = nodes;
            rebuild();
        }
    }

    public abstract void toggled(CTreeViewBinder.ViewHolder holder, View view, boolean toggleOn, CTreeNode node);

    public abstract void toggleClick(CTreeViewBinder.ViewHolder holder, View view, boolean toggleOn, CTreeNode node);

    public abstract void itemClick(CTreeViewBinder.ViewHolder holder, View view, boolean toggleOn, CTreeNode node);

    public abstract void checked(CTreeViewBinder.ViewHolder holder, View view, boolean isChecked, CTreeNode node);

    public void setChangeParentCheck(boolean changeParentCheck) {
        this.changeParentCheck = changeParentCheck;
    }

    /** 展开或收起最近一次点击的节点（不刷新，调用方随后 notifyData）。 */
    public void lastToggleClickToggle() {
        if (lastToggleNode != null) {
            lastToggleNode.toggle();
        }
    }

    public void notifyData(List<CTreeNode> nodes) {
        roots = nodes;
        rebuild();
        notifyDataSetChanged();
    }

    public List<CTreeNode> getDisplayNodes() {
        return displayNodes;
    }

    private void rebuild() {
        displayNodes.clear();
        for (CTreeNode n : roots) {
            add(n);
        }
    }

    private void add(CTreeNode node) {
        displayNodes.add(node);
        if (node.isExpanded()) {
            for (Object c : node.getChildNodes()) {
                add((CTreeNode) c);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getValue().getLayoutId();
    }

    private CTreeViewBinder binder(int layoutId) {
        for (CTreeViewBinder b : viewBinders) {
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
        final CTreeNode node = displayNodes.get(position);
        final CTreeViewBinder b = binder(node.getValue().getLayoutId());
        b.bindViewHolder(holder, position, node);
        final CTreeViewBinder.ViewHolder h = (CTreeViewBinder.ViewHolder) holder;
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

    private void updateParents(CTreeNode parent) {
        while (parent != null) {
            boolean all = true;
            for (Object c : parent.getChildNodes()) {
                CTreeNode n = (CTreeNode) c;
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
