// Stand-in for SmartRefreshLayout's RefreshLayout interface: the layout handed to the refresh/load-more callbacks.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();
}
