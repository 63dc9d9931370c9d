/*
 * View callbacks for a contacts screen, like AddTopContactView but with MFContactsBean items and
 * an extra node-scoped setMyList next to setList; loading-dialog and error handling come from
 * DialogView.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MFContactsBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MSearchExpertBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeNode;

import java.util.List;

public interface ContactView extends DialogView {
    void setMyList(List<MFContactsBean.DataBean> dataBean, MTreeNode node);

    void setList(List<MFContactsBean.DataBean> dataBean, MTreeNode node);

    void setSearch(MSearchExpertBean.DataBean excepBean);

    void setFirstList(List<MFContactsBean.DataBean> dataBean);
}
