package com.sylavex.topline.mvp.court.casetree.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择法院树的节点：节点内容、父子关系和展开状态。
 */
public class TreeNode<T extends LayoutItem> {
    private T content;
    private TreeNode parent;
    private List<TreeNode> childList = new ArrayList<>();
    private boolean isExpand;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getValue() {
        return content;
    }

    public TreeNode getParent() {
        return parent;
    }

    public List<TreeNode> getChildNodes() {
        return childList;
    }

    public TreeNode addChild(TreeNode node) {
        node.parent = this;
        childList.add(node);
        return this;
    }

    public boolean isExpanded() {
        return isExpand;
    }

    public boolean toggle() {
        isExpand = !isExpand;
        return isExpand;
    }
}
