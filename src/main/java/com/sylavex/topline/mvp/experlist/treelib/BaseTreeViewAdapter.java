/*
 * Flattens the root list into displayNodes and serves it to RecyclerView, using each node's layout
 * id as the view type and as the key for finding the binder whose ids()[0] matches. Each bind
 * calls the subclass's bind, then attaches toggle, click and check listeners to the views named by
 * ids()[1], ids()[2] and ids()[3]. The listeners do not toggle nodes themselves: they store
 * lastToggleNode and call the subclass. Expansion changes reach the screen only after
 * lastToggleClickToggle and a rebuild through refresh or notifyData. Checking changes only node
 * state and redraws without flattening again.
 */
package com.sylavex.topline.mvp.experlist.treelib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形列表适配器：按展开状态把树摊平显示。点展开控件调 toggled 和 toggleClick（调用方决定是直接展开
 * 还是先加载子节点，再调 lastToggleClickToggle），点行调 itemClick，点勾选控件切换本节点及
 * 子节点的勾选（changeParentCheck 时父节点随子节点全选而勾选）后调 checked。
 * N 是节点类，B 是行绑定类（布局 id 同时作为 viewType），H 是回调收到的 ViewHolder 类；
 * 子类说明怎样从行绑定取控件 id、建行和绑定。
 */
public abstract class BaseTreeViewAdapter<N extends BaseTreeNode, B, H extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * binder() searches this list in order and returns the first entry whose ids()[0] equals the
     * layout id, so if two binders share a layout the second is never used.
     */
    private final List<? extends B> viewBinders;
    private final Class<H> holderType;
    private final List<N> displayNodes = new ArrayList<>();
    private List<N> roots = new ArrayList<>();
    /**
     * The toggle and item-click listeners set this before their callbacks run, so a callback that
     * loads children later can still toggle the right node through lastToggleClickToggle.
     */
    protected N lastToggleNode;
    private boolean changeParentCheck;

    public BaseTreeViewAdapter(List<N> nodes, List<? extends B> viewBinders, Class<H> holderType) {
        this.viewBinders = viewBinders;
        this.holderType = holderType;
        // With null nodes the empty roots list stays in place, so the adapter starts with no rows.
        if (nodes != null) {
            roots = nodes;
            rebuild();
        }
    }

    public abstract void toggled(H holder, View view, boolean toggleOn, N node);

    public abstract void toggleClick(H holder, View view, boolean toggleOn, N node);

    public abstract void itemClick(H holder, View view, boolean toggleOn, N node);

    public abstract void checked(H holder, View view, boolean isChecked, N node);

    /** 节点所用行布局的 id。 */
    protected abstract int layoutId(N node);

    /** 行绑定的布局、展开、点击和勾选控件 id（没有的控件给 0）。 */
    protected abstract int[] ids(B binder);

    protected abstract RecyclerView.ViewHolder create(B binder, View itemView);

    protected abstract void bind(B binder, RecyclerView.ViewHolder holder, int position, N node);

    public void setChangeParentCheck(boolean changeParentCheck) {
        this.changeParentCheck = changeParentCheck;
    }

    /** 展开或收起最近一次点击的节点（不刷新，调用方随后 notifyData）。 */
    public void lastToggleClickToggle() {
        if (lastToggleNode != null) {
            lastToggleNode.toggle();
        }
    }

    /**
     * Unlike the constructor, this path iterates nodes without a null check, so nodes must not be
     * null.
     */
    public void notifyData(List<N> nodes) {
        roots = nodes;
        refresh();
    }

    /** 按当前展开状态重新摊平并刷新。 */
    protected void refresh() {
        rebuild();
        notifyDataSetChanged();
    }

    public List<N> getDisplayNodes() {
        return displayNodes;
    }

    private void rebuild() {
        displayNodes.clear();
        for (N n : roots) {
            add(n);
        }
    }

    /**
     * Pre-order walk: a node is added before its children, and the children are visited only if
     * the node is expanded. Example: roots [R expanded, with children A (collapsed, child A1) and
     * B] give R, A, B.
     */
    @SuppressWarnings("unchecked")
    private void add(N node) {
        displayNodes.add(node);
        if (node.isExpanded()) {
            for (Object c : node.getChildNodes()) {
                add((N) c);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return layoutId(displayNodes.get(position));
    }

    private B binder(int layoutId) {
        for (B b : viewBinders) {
            if (ids(b)[0] == layoutId) {
                return b;
            }
        }
        throw new IllegalStateException("no binder for layout " + layoutId);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is itself the layout id, so it is inflated directly and then matched to a
        // binder.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return create(binder(viewType), v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final N node = displayNodes.get(position);
        final B b = binder(layoutId(node));
        bind(b, holder, position, node);
        final H h = holderType.cast(holder);
        int[] ids = ids(b);
        View toggle = ids[1] == 0 ? null : holder.itemView.findViewById(ids[1]);
        if (toggle != null) {
            toggle.setOnClickListener(v -> {
                lastToggleNode = node;
                // on is the state the node would reach. It is computed before the callbacks run,
                // because nothing here changes the node's own state.
                boolean on = !node.isExpanded();
                toggled(h, v, on, node);
                toggleClick(h, v, on, node);
            });
        }
        View click = ids[2] == 0 ? null : holder.itemView.findViewById(ids[2]);
        // When the click id equals the toggle id, that view already carries the toggle listener.
        // Skipping here keeps that listener from being replaced.
        if (click != null && ids[2] != ids[1]) {
            click.setOnClickListener(v -> {
                lastToggleNode = node;
                itemClick(h, v, !node.isExpanded(), node);
            });
        }
        View check = ids[3] == 0 ? null : holder.itemView.findViewById(ids[3]);
        if (check != null) {
            check.setOnClickListener(v -> onCheckClick(h, v, node));
        }
    }

    /** 点勾选控件：可用的节点连同子节点切换勾选，刷新后调 checked。 */
    protected void onCheckClick(H h, View v, N node) {
        if (!node.isEnabled()) {
            return;
        }
        boolean isChecked = !node.isChecked();
        node.setCheckedAll(isChecked);
        if (changeParentCheck) {
            updateParents(node.getParent());
        }
        // Check state does not change which nodes are visible, so the rows are redrawn without
        // rebuilding displayNodes.
        notifyDataSetChanged();
        checked(h, v, isChecked, node);
    }

    private void updateParents(BaseTreeNode parent) {
        while (parent != null) {
            // A parent becomes checked when every enabled child is checked; disabled children are
            // ignored, and a parent with no children gets true. The walk continues up to the root.
            // It passes disabled parents, which keep their state.
            boolean all = true;
            for (Object c : parent.getChildNodes()) {
                BaseTreeNode n = (BaseTreeNode) c;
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
