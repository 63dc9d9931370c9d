package com.sylavex.topline.mvp.health.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.mvp.health.casetree.bean.HTreeNode;
import com.sylavex.topline.mvp.health.casetree.bean.HTreeViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康统计法院树列表适配器：按展开状态把树摊平显示，每层用布局 id 对应的 HTreeViewBinder 绑定。
 * 点展开控件调 toggled 和 toggleClick，点行调 itemClick（调用方加载子节点后调 lastToggleClickToggle
 * 展开或收起最近点的节点）。
 */
public abstract class HTreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<? extends HTreeViewBinder> viewBinders;
    private final List<HTreeNode> displayNodes = new ArrayList<>();
    private List<HTreeNode> roots = new ArrayList<>();
    private HTreeNode lastToggleNode;

    public HTreeViewAdapter(List<HTreeNode> nodes, List<? extends HTreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        if (nodes != null) {
            roots = nodes;
            rebuild();
        }
    }

    public abstract void toggleClick(HTreeViewBinder.ViewHolder holder, View view, boolean isExpand, HTreeNode treeNode);

    public abstract void toggled(HTreeViewBinder.ViewHolder holder, View view, boolean isExpand, HTreeNode treeNode);

    public abstract void checked(HTreeViewBinder.ViewHolder holder, View view, boolean isChecked, HTreeNode treeNode);

    public abstract void itemClick(HTreeViewBinder.ViewHolder holder, View view, boolean isExpand, HTreeNode treeNode);

    /** 展开或收起最近一次点击的节点并刷新列表。 */
    public void lastToggleClickToggle() {
        if (lastToggleNode != null) {
            lastToggleNode.toggle();
        }
        rebuild();
        notifyDataSetChanged();
    }

    public void notifyData(List<HTreeNode> nodes) {
        roots = nodes;
        rebuild();
        notifyDataSetChanged();
    }

    private void rebuild() {
        displayNodes.clear();
        for (HTreeNode n : roots) {
            add(n);
        }
    }

    private void add(HTreeNode node) {
        displayNodes.add(node);
        if (node.isExpanded()) {
            for (Object c : node.getChildNodes()) {
                add((HTreeNode) c);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getValue().getLayoutId();
    }

    private HTreeViewBinder binder(int layoutId) {
        for (HTreeViewBinder b : viewBinders) {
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
        final HTreeNode node = displayNodes.get(position);
        final HTreeViewBinder b = binder(node.getValue().getLayoutId());
        b.bindViewHolder(holder, position, node);
        final HTreeViewBinder.ViewHolder h = (HTreeViewBinder.ViewHolder) holder;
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
        if (click != null) {
            click.setOnClickListener(v -> {
                lastToggleNode = node;
                itemClick(h, v, !node.isExpanded(), node);
            });
        }
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }
}
