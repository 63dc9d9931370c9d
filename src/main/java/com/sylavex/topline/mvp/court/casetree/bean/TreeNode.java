/*
 * Fixes BaseTreeNode's node type to TreeNode itself, so parent and child links are TreeNodes
 * holding LayoutItem content.
 */
package com.sylavex.topline.mvp.court.casetree.bean;

import com.sylavex.topline.mvp.experlist.treelib.BaseTreeNode;

/**
 * 选择法院树的节点：节点内容、父子关系和展开状态（见 BaseTreeNode）。
 */
public class TreeNode<T extends LayoutItem> extends BaseTreeNode<T, TreeNode> {
    public TreeNode(T content) {
        super(content);
    }

    /** 覆盖只为让按原始类型使用节点的调用方拿到本树的 LayoutItem 类型。 */
    @Override
    public T getValue() {
        return super.getValue();
    }
}
