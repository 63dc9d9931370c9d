/*
 * A contact tree node whose content is an MLayoutItem. getValue is overridden only to return that
 * type.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib;

import com.sylavex.topline.mvp.experlist.treelib.BaseTreeNode;

/**
 * 联系人树的节点：值、父子关系、展开状态和勾选状态（见 BaseTreeNode）。
 */
public class MTreeNode<T extends MLayoutItem> extends BaseTreeNode<T, MTreeNode> {
    public MTreeNode(T content) {
        super(content);
    }

    /** 覆盖只为让按原始类型使用节点的调用方拿到本树的 LayoutItem 类型。 */
    @Override
    public T getValue() {
        return super.getValue();
    }
}
