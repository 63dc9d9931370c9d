package com.sylavex.topline.mvp.health.casetree.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康统计法院树的节点：节点内容、父子关系和展开状态。
 */
public class HTreeNode<T extends HLayoutItem> {
    private T content;
    private HTreeNode parent;
    private List<HTreeNode> childList = new ArrayList<>();
    private boolean isExpand;

    public HTreeNode(T content) {
        this.content = content;
    }

    public T getValue() {
        return content;
    }

    public HTreeNode getParent() {
        return parent;
    }

    public List<HTreeNode> getChildNodes() {
        return childList;
    }

    public HTreeNode addChild(HTreeNode node) {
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
