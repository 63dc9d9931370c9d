/*
 * Builds the flat, display-ordered node list in two passes. First, reflection copies the annotated
 * fields of each data object into a new Node. Then an all-pairs scan links every child to each
 * node whose id equals the child's pId. Roots are then walked depth-first so that each subtree
 * directly follows its parent, and nodes up to defaultExpandLevel are expanded. filterVisibleNode
 * is run again after each expand or collapse to work out which rows to show.
 */
package com.sylavex.topline.mvp.showcourt.bean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 把带 @TreeNodeId/@TreeNodePid/@TreeNodeLabel（可选 @TreeNodeIsLeaf/@TreeNodeIsExpand）注解的数据
 * 转成按树序排好的 Node 列表，并筛出当前可见的节点。
 */
public class TreeHelper {

    /**
     * Level counting starts at 1 for roots. With defaultExpandLevel 1, roots are expanded and
     * their children shown collapsed; with 0, every node starts collapsed.
     */
    public static <T> List<Node> judgeGetSortedNodes(List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        List<Node> result = new ArrayList<>();
        List<Node> nodes = convertDatas2Nodes(datas);
        for (Node node : nodes) {
            if (node.isRoot()) {
                addNode(result, node, defaultExpandLevel, 1);
            }
        }
        return result;
    }

    /** 只保留根节点和父节点已展开的节点 */
    public static List<Node> filterVisibleNode(List<Node> nodes) {
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            if (node.isRoot() || node.isParentExpand()) {
                result.add(node);
            }
        }
        return result;
    }

    private static <T> List<Node> convertDatas2Nodes(List<T> datas) throws IllegalAccessException {
        List<Node> nodes = new ArrayList<>();
        if (datas == null) {
            return nodes;
        }
        for (T t : datas) {
            Node node = new Node();
            // Only fields declared on the object's own class are read, so annotations on
            // superclass fields are ignored. A field carrying several tree annotations counts only
            // for the first matching branch.
            for (Field f : t.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                Object v = f.get(t);
                if (f.getAnnotation(TreeNodeId.class) != null) {
                    node.setId(v == null ? null : String.valueOf(v));
                } else if (f.getAnnotation(TreeNodePid.class) != null) {
                    node.setpId(v == null ? null : String.valueOf(v));
                } else if (f.getAnnotation(TreeNodeLabel.class) != null) {
                    // A null label becomes an empty string, but null ids stay null; a null pId, or
                    // one that matches no id, leaves parent null and makes the node a root.
                    node.setName(v == null ? "" : String.valueOf(v));
                } else if (f.getAnnotation(TreeNodeIsLeaf.class) != null) {
                    node.isLeaf = Boolean.TRUE.equals(v);
                } else if (f.getAnnotation(TreeNodeIsExpand.class) != null) {
                    node.setExpand(Boolean.TRUE.equals(v));
                }
            }
            nodes.add(node);
        }
        for (Node child : nodes) {
            for (Node parent : nodes) {
                // Duplicate ids make a child join the children list of every matching node, with
                // its parent set to the last match; the scan costs n² comparisons.
                if (child != parent && child.getpId() != null && child.getpId().equals(parent.getId())) {
                    child.setParent(parent);
                    parent.getChildren().add(child);
                }
            }
        }
        return nodes;
    }

    private static void addNode(List<Node> result, Node node, int defaultExpandLevel, int currentLevel) {
        result.add(node);
        if (defaultExpandLevel >= currentLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addNode(result, child, defaultExpandLevel, currentLevel + 1);
        }
    }
}
