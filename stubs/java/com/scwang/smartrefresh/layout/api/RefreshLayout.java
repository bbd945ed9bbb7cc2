// Stand-in for SmartRefreshLayout 1.1.x (scwang90), which no registry here serves.
// Written from the app's calls, not from the library's source.
package com.scwang.smartrefresh.layout.api;

/** What the refresh and load-more listeners receive. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
