// Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshListener (library served by no registry here); own small implementation.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user pulls down at the top of the content. */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
