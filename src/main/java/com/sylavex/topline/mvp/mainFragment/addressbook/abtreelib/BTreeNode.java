/*
 * Narrows the shared tree node to address book layout items. It hands the content to BaseTreeNode
 * and names itself as the child node type, so children are address book nodes too.
 */
package com.sylavex.topline.mvp.mainFragment.addressbook.abtreelib;

import com.sylavex.topline.mvp.experlist.treelib.BaseTreeNode;

/**
 * 通讯录树的节点：值、父子关系、展开状态和勾选状态（见 BaseTreeNode）。
 */
public class BTreeNode<T extends BLayoutItem> extends BaseTreeNode<T, BTreeNode> {
    public BTreeNode(T content) {
        super(content);
    }

    /** 覆盖只为让按原始类型使用节点的调用方拿到本树的 LayoutItem 类型。 */
    @Override
    public T getValue() {
        return super.getValue();
    }
}
