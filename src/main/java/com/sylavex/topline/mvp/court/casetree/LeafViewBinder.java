package com.sylavex.topline.mvp.court.casetree;

import com.sylavex.topline.R;

/**
 * Binds a LeafNode row like a BranchNode row, with its own layout.
 */
public class LeafViewBinder extends BranchViewBinder {

    @Override
    public int getLayoutId() {
        return R.layout.item_leaf;
    }
}
