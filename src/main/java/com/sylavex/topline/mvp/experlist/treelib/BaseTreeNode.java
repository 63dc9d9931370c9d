/*
 * A generic tree node holding content, a parent link, children and expand, check and enabled
 * flags. addChild builds the tree and sets the parent link; getHeight and isRoot read that link,
 * and setCheckedAll walks down through the children. The node type N lets each tree's subclass get
 * its own type back from getParent, getChildNodes and addChild.
 */
package com.sylavex.topline.mvp.experlist.treelib;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点：值、父子关系、展开状态和勾选状态（不可用的节点不随父节点勾选）。
 * 各树库的节点类（XTreeNode、CTreeNode 等）只把自己作为节点类型 N 传进来。
 */
public class BaseTreeNode<T, N extends BaseTreeNode> implements Cloneable {
    private T content;
    private N parent;
    /**
     * Starts empty and is never reassigned; getChildNodes returns this list itself, so adding to
     * it directly skips setting the parent.
     */
    private List<N> childList = new ArrayList<>();
    private boolean isExpand;
    private boolean checked;
    /**
     * Starts true; only setCheckedAll reads it, and setChecked ignores it.
     */
    private boolean enabled = true;

    public BaseTreeNode(T content) {
        this.content = content;
    }

    public T getValue() {
        return content;
    }

    public void setValue(T content) {
        this.content = content;
    }

    public N getParent() {
        return parent;
    }

    public void setParent(N parent) {
        this.parent = parent;
    }

    public List<N> getChildNodes() {
        return childList;
    }

    @SuppressWarnings("unchecked")
    public N addChild(N node) {
        ((BaseTreeNode) node).parent = this;
        childList.add(node);
        return (N) this;
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    public boolean isRoot() {
        return parent == null;
    }

    public int getHeight() {
        // Counts the steps to the root: a root is 0, its child is 1, a grandchild is 2. The
        // recursion is as deep as the tree.
        return parent == null ? 0 : parent.getHeight() + 1;
    }

    public boolean isExpanded() {
        return isExpand;
    }

    public boolean toggle() {
        isExpand = !isExpand;
        return isExpand;
    }

    public void expand() {
        isExpand = true;
    }

    public void collapse() {
        isExpand = false;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** 勾选本节点及所有可用的子孙节点。 */
    public void setCheckedAll(boolean checked) {
        // A disabled node keeps its state, but its children are still visited, so enabled nodes
        // below a disabled one still change.
        if (enabled) {
            this.checked = checked;
        }
        for (N child : childList) {
            child.setCheckedAll(checked);
        }
    }

    @Override
    public String toString() {
        // Prints only content, checked and expand; the parent and children are left out, so no
        // cycle is walked.
        return getClass().getSimpleName() + "{" + content + ", checked=" + checked + ", expand=" + isExpand + "}";
    }
}
