/*
 * Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter: onRefresh on a pull down at the
 * top, onLoadMore on a pull up at the bottom.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
