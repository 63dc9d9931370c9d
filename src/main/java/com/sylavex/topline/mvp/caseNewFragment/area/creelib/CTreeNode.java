/*
 * Typed tree node whose content must implement CLayoutItem, so each node can report the row layout
 * and control ids of its value.
 */
package com.sylavex.topline.mvp.caseNewFragment.area.creelib;

import com.sylavex.topline.mvp.experlist.treelib.BaseTreeNode;

/**
 * 管辖法庭树的节点：值、父子关系、展开状态和勾选状态（见 BaseTreeNode）。
 */
public class CTreeNode<T extends CLayoutItem> extends BaseTreeNode<T, CTreeNode> {
    public CTreeNode(T content) {
        super(content);
    }

    /** 覆盖只为让按原始类型使用节点的调用方拿到本树的 LayoutItem 类型。 */
    @Override
    public T getValue() {
        return super.getValue();
    }
}
