package com.sylavex.topline.mvp.court.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.mvp.court.casetree.bean.TreeNode;
import com.sylavex.topline.mvp.court.casetree.bean.TreeViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 法院树列表适配器：按展开状态把树摊平显示，每层用布局 id 对应的 TreeViewBinder 绑定。点展开控件
 * 调 toggled 和 toggleClick，点行调 itemClick（调用方加载子节点后调 lastToggleClickToggle 展开），
 * 点勾选控件调 checked。
 */
public abstract class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<? extends TreeViewBinder> viewBinders;
    private final List<TreeNode> displayNodes = new ArrayList<>();
    private List<TreeNode> roots = new ArrayList<>();
    private TreeNode lastToggleNode;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        if (nodes != null) {
            roots = nodes;
            rebuild();
        }
    }

    public abstract void toggleClick(TreeViewBinder.ViewHolder holder, View view, boolean isExpand, TreeNode treeNode);

    public abstract void toggled(TreeViewBinder.ViewHolder holder, View view, boolean isExpand, TreeNode treeNode);

    public abstract void checked(TreeViewBinder.ViewHolder holder, View view, boolean isChecked, TreeNode treeNode);

    public abstract void itemClick(TreeViewBinder.ViewHolder holder, View view, boolean isExpand, TreeNode treeNode);

    /** 展开或收起最近一次点击的节点并刷新列表。 */
    public void lastToggleClickToggle() {
        if (lastToggleNode != null) {
            lastToggleNode.toggle();
        }
        rebuild();
        notifyDataSetChanged();
    }

    public void notifyData(List<TreeNode> nodes) {
        roots = nodes;
        rebuild();
        notifyDataSetChanged();
    }

    private void rebuild() {
        displayNodes.clear();
        for (TreeNode n : roots) {
            add(n);
        }
    }

    private void add(TreeNode node) {
        displayNodes.add(node);
        if (node.isExpanded()) {
            for (Object c : node.getChildNodes()) {
                add((TreeNode) c);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getValue().getLayoutId();
    }

    private TreeViewBinder binder(int layoutId) {
        for (TreeViewBinder b : viewBinders) {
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
        final TreeNode node = displayNodes.get(position);
        final TreeViewBinder b = binder(node.getValue().getLayoutId());
        b.bindViewHolder(holder, position, node);
        final TreeViewBinder.ViewHolder h = (TreeViewBinder.ViewHolder) holder;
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
        View check = holder.itemView.findViewById(b.getCheckedId());
        if (check != null) {
            check.setOnClickListener(v -> checked(h, v, true, node));
        }
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }
}
