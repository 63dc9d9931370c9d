/*
 * Tree node model used by TreeHelper and TreeListViewAdapter. Each node links to its parent and
 * keeps a mutable children list, and its expansion, leaf status and depth are all worked out by
 * walking those links. Collapsing a node cascades down its whole subtree, but visibility only
 * checks the direct parent. A collapsed ancestor still hides deeper nodes because setExpand(false)
 * has already collapsed everything between them.
 */
package com.sylavex.topline.mvp.showcourt.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 树形列表的一个节点：id/pId 由 TreeHelper 从带注解的数据对象读出，level 由父节点链算出。
 */
public class Node implements Serializable {

    private String id;
    private String pId;
    private String name;
    private String type;
    /** 图标资源，-1 表示不显示 */
    private int icon = -1;
    private boolean isExpand = false;
    /**
     * Setting it forces leaf status even when children exist; isLeaf() also returns true for any
     * node whose children list is empty.
     */
    public boolean isLeaf;
    /** 关闭节点时要移除的子节点 */
    public boolean isclear;
    private Node parent;
    /**
     * TreeHelper fills this list in place, so replacing it with setChildren drops the links that
     * TreeHelper built.
     */
    private List<Node> children = new ArrayList<>();

    public Node() {
    }

    public Node(String id, String pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getpId() { return pId; }
    public void setpId(String pId) { this.pId = pId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public Node getParent() { return parent; }
    public void setParent(Node parent) { this.parent = parent; }
    public List<Node> getChildren() { return children; }
    public void setChildren(List<Node> children) { this.children = children; }
    public boolean isExpand() { return isExpand; }

    /** 收起时连同所有子孙一起收起 */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            for (Node node : children) {
                node.setExpand(false);
            }
        }
    }

    public boolean isRoot() { return parent == null; }

    /** 父节点已展开（根节点总可见） */
    public boolean isParentExpand() { return parent == null || parent.isExpand(); }

    public boolean isLeaf() { return isLeaf || children.isEmpty(); }

    /**
     * Recomputed on every call by walking up to the root; a grandchild of a root, for example,
     * returns 2.
     */
    public int getLevel() { return parent == null ? 0 : parent.getLevel() + 1; }
}
