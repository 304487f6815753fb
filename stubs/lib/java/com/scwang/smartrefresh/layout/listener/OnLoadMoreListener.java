// Stand-in for com.scwang.smartrefresh.layout.listener.OnLoadMoreListener (library served by no registry here); own small implementation.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user pulls up at the bottom of the content. */
public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
