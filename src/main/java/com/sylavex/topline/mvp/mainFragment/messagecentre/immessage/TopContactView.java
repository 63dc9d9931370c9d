/*
 * Defines the callbacks a contacts screen implements for TopContactsPresent, one for each kind of
 * reply. The presenter also calls DialogView's dialog and error methods around each request.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MContactsBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MSearchExpertBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeNode;

import java.util.List;

public interface TopContactView extends DialogView {
    /**
     * Receives the node that was passed to the request, unchanged, so the screen knows where in
     * the tree to place the returned list.
     */
    void setList(List<MContactsBean.DataBean> data, MTreeNode mTreeNode);

    void setListDuty(List<MContactsBean.DataBean> data, MTreeNode mTreeNode);

    void setSecondDutyList(List<MContactsBean.DataBean> data);

    void setFirst(List<MContactsBean.DataBean> data);

    void setSearch(MSearchExpertBean.DataBean data);
}
