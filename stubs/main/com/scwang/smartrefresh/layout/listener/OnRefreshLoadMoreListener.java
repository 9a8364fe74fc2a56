// Replacement for SmartRefreshLayout (com.scwang.smartrefresh.layout): callbacks for pull-to-refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Unlike SmartRefreshLayout, where this extends OnRefreshListener and OnLoadMoreListener, this
 * stub declares both methods itself.
 */
public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
