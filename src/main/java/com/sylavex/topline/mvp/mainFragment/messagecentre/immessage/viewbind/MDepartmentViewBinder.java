package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.viewbind;

import com.sylavex.topline.R;

/**
 * Binds an MDepartmentNode row: name, expand arrow and an online/total summary (see MCountViewBinder).
 */
public class MDepartmentViewBinder extends MCountViewBinder {
    @Override
    public int getLayoutId() {
        return R.layout.m_item_department;
    }
}
