package com.zendarix.serviceplatform.callback;

/**
 * Two-index click: a pager page index plus an item index.
 */
public interface OnitemClickCallback {
    void onClick(int pagerPosition, int itemPosition);
}
