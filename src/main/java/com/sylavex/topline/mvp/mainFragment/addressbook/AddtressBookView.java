/*
 * Callbacks the presenter uses to give results to the screen: setFirstList for the top entry,
 * setList for a node's children with a null parent meaning the top level, and setSearch for one
 * search page. The dialog methods come from DialogView.
 */
package com.sylavex.topline.mvp.mainFragment.addressbook;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.mainFragment.addressbook.abbean.BNewCourtBean;
import com.sylavex.topline.mvp.mainFragment.addressbook.abbean.BSearchExpertBean;
import com.sylavex.topline.mvp.mainFragment.addressbook.abtreelib.BTreeNode;

import java.util.List;

public interface AddtressBookView extends DialogView {
    void setList(List<BNewCourtBean.DataBean.ListBean> listData, BTreeNode parentNode);

    void setFirstList(List<BNewCourtBean.DataBean.ListBean> listData);

    void setSearch(BSearchExpertBean.DataBean data);
}
