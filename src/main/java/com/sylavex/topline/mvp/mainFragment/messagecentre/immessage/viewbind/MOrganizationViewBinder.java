package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.viewbind;

import com.sylavex.topline.R;

/**
 * Binds an MOrganizationNode row: name, expand arrow and an online/total summary (see MCountViewBinder).
 */
public class MOrganizationViewBinder extends MCountViewBinder {
    @Override
    public int getLayoutId() {
        return R.layout.m_item_organization;
    }
}
