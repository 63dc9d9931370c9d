/*
 * Court tree item. Its id, pid, text and isleaf fields carry runtime tree annotations, so
 * tree-building code can find them. children and pCourtBean hold links to child items and to the
 * parent item.
 */
package com.sylavex.topline.mvp.showcourt.bean;

import java.util.ArrayList;

public class CourtBean {

    /***
     * 节点ID
     */
    @TreeNodeId public String id;

    /***
     * 父节点ID
     */
    @TreeNodePid public String pid;

    /***
     * 节点名称
     */
    @TreeNodeLabel public String text;

    /***
     * 是否叶子节点
     */
    @TreeNodeIsLeaf public boolean isleaf;
    public boolean checked;

    public ArrayList<CourtBean> children;

    /***
     * 父节点
     */
    public CourtBean pCourtBean;



}
