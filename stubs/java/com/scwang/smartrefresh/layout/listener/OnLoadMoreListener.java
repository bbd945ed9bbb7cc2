// Stand-in for SmartRefreshLayout 1.1.x (scwang90), which no registry here serves.
// Written from the app's calls, not from the library's source.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
