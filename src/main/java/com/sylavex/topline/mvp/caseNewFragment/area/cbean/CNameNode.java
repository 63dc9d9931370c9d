/*
 * Person row in the same tree. It extends CourtNode directly, so unlike the court nodes it has no
 * count. Its only extra state is an online flag, and it uses the b_item_name layout.
 */
package com.sylavex.topline.mvp.caseNewFragment.area.cbean;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseNewFragment.area.creelib.CLayoutItem;
import com.sylavex.topline.mvp.court.casetree.CourtNode;

/**
 * 管辖法庭树：人员节点
 */
public class CNameNode extends CourtNode implements CLayoutItem {
    /**
     * False until setOnline is called.
     */
    private boolean online;

    public CNameNode(String name) {
        super(name);
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    @Override
    public int getLayoutId() {
        return R.layout.b_item_name;
    }
}
