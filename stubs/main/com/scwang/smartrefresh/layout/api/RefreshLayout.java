// Replacement for SmartRefreshLayout (com.scwang.smartrefresh.layout): the refresh layout as the listener sees it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
