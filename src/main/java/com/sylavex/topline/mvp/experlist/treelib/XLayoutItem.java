/*
 * Gives the integer ids for an item's layout and for its checked, toggle and click views.
 */
package com.sylavex.topline.mvp.experlist.treelib;

public interface XLayoutItem {
    int getLayoutId();

    int getCheckedId();

    int getToggleId();

    int getClickId();
}
