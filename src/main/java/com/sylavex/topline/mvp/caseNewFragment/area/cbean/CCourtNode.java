/*
 * Adds a case count string to the shared CourtNode. Being abstract, it leaves getLayoutId to each
 * subclass, so every court level supplies its own row layout.
 */
package com.sylavex.topline.mvp.caseNewFragment.area.cbean;

import com.sylavex.topline.mvp.caseNewFragment.area.creelib.CLayoutItem;
import com.sylavex.topline.mvp.court.casetree.CourtNode;

/**
 * 管辖法庭树的法院节点：法院名称、级别、法院 id 和案件数；每一层（CRootNode、CBranchNode、CLeafNode）给出自己的行布局。
 */
public abstract class CCourtNode extends CourtNode implements CLayoutItem {
    /**
     * Kept as text exactly as received; CBranchViewBinder appends the unit character to it
     * directly.
     */
    private String count;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    CCourtNode(String name) {
        super(name);
    }

    /** 案件数（服务端给字符串） */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
