/*
 * Callbacks for the user-list screen. The presenter uses DialogView for the dialog and errors, and
 * these setters for a node's children, the first level, and search results.
 */
package com.sylavex.topline.mvp.experlist;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.experlist.bean.SearchExpertBean;
import com.sylavex.topline.mvp.experlist.bean.XNewCourtBean;
import com.sylavex.topline.mvp.experlist.treelib.XTreeNode;

import java.util.List;

public interface NewAddExpertView extends DialogView {

    public void setList(List<XNewCourtBean.DataBean.ListBean> list, XTreeNode treeNode);

    public void setFirstList(List<XNewCourtBean.DataBean.ListBean> list);

    public void setSearch(SearchExpertBean.DataBean data);

}
