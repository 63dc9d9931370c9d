/*
 * Callbacks CaseAeraPresent uses to deliver a court list, together with the tree node it belongs
 * to, and a case count.
 */
package com.sylavex.topline.mvp.caseNewFragment.area;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.caseNewFragment.area.creelib.CTreeNode;
import com.sylavex.topline.mvp.mainFragment.jurisdictioncase.JurisdictionBean;

import java.util.List;

public interface CaseAreView extends DialogView {
    public void setAreList(List<JurisdictionBean> list, CTreeNode treeNode);

    void setAreanumber(GetJurisdictionCountBean mBindingSele);
}
