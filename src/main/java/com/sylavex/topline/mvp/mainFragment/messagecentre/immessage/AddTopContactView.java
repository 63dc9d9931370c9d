/*
 * View callbacks for the add-contacts screen. Its presenter uses them to deliver one contact tree
 * level together with the node it belongs to, the first level, a search result, or the user ids
 * already in the common list; loading-dialog and error handling come from DialogView.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MContactsBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MSearchExpertBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeNode;

import java.util.List;

public interface AddTopContactView extends DialogView {
    void setList(List<MContactsBean.DataBean> mBean, MTreeNode node);

    void setSearch(MSearchExpertBean.DataBean mExcepBean);

    void setMyCommonUserList(List<String> uidArray);

    void setFirstList(List<MContactsBean.DataBean> mBean);
}
