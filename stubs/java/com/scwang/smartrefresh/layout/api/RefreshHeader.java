// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a refresh header; here it
// only carries the colours the layout's spinner takes over.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
    /** 背景色，0 表示未设置。 */
    int getPrimaryColor();

    /** 前景色，0 表示未设置。 */
    int getAccentColor();
}
