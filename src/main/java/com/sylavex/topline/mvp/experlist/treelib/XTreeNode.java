package com.sylavex.topline.mvp.experlist.treelib;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点：值、父子关系、展开状态和勾选状态（不可用的节点不随父节点勾选）。
 */
public class XTreeNode<T extends XLayoutItem> implements Cloneable {
    private T content;
    private XTreeNode parent;
    private List<XTreeNode> childList = new ArrayList<>();
    private boolean isExpand;
    private boolean checked;
    private boolean enabled = true;

    public XTreeNode(T content) {
        this.content = content;
    }

    public T getValue() {
        return content;
    }

    public void setValue(T content) {
        this.content = content;
    }

    public XTreeNode getParent() {
        return parent;
    }

    public void setParent(XTreeNode parent) {
        this.parent = parent;
    }

    public List<XTreeNode> getChildNodes() {
        return childList;
    }

    public XTreeNode addChild(XTreeNode node) {
        node.parent = this;
        childList.add(node);
        return this;
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    public boolean isRoot() {
        return parent == null;
    }

    public int getHeight() {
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
        if (enabled) {
            this.checked = checked;
        }
        for (XTreeNode child : childList) {
            child.setCheckedAll(checked);
        }
    }

    @Override
    public String toString() {
        return "XTreeNode{" + content + ", checked=" + checked + ", expand=" + isExpand + "}";
    }
}
