/*
 * Callbacks the court presenter uses to deliver each level of the court tree; the TreeNode
 * arguments are the nodes that the fetched children are attached to.
 */
package com.sylavex.topline.mvp.court;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.court.casetree.bean.NewCourtBean;
import com.sylavex.topline.mvp.court.casetree.bean.TreeNode;

import java.util.List;

interface SelectCourtView  extends DialogView {
    void setCourtList(List<NewCourtBean.DataBean> dataBeanList);

    void setRootCourtList(List<NewCourtBean.DataBean> courtList);

    void setBranchCourtList(List<NewCourtBean.DataBean> courtList,TreeNode rootNode);

    void setLeafCourtList(List<NewCourtBean.DataBean> courtList,TreeNode branchNode);
}
