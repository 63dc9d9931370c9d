/*
 * Callbacks through which AddNoticeSelsetPresent hands parsed responses to the screen; the dialog
 * and error methods come from DialogView. The tree setters receive the node, parent name and
 * checked flag that were passed into the request. The search setters receive one page of results,
 * and setAttention reports that a follow list was saved.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MFContactsBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.NewMFContactsBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageSearchDataBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.NewMessageSearchDataBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;

import java.util.List;

/**
 * description:新增通知组织架构选择请求回调
 */
public interface AddNoticeView extends DialogView {
    void setList(List<MFContactsBean.DataBean> data, STreeNode node, String superName, boolean isChecked);
    void setNewsList(List<NewMFContactsBean.DataBean> data, STreeNode node, String superName, boolean isChecked);
    void setSearch(MessageSearchDataBean.DataBean data);
    void setNewSearch(NewMessageSearchDataBean.DataBean data);
    void setFirstList(List<MFContactsBean.DataBean> data);
    void setAttention();
}
