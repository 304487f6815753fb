// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (library served by no registry here); own small implementation.
package com.scwang.smartrefresh.layout.api;

/** A layout that runs one refresh or load more at a time until it is finished. */
public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();
}
