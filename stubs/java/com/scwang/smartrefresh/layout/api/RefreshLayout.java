// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the refresh container as the
// callbacks see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
