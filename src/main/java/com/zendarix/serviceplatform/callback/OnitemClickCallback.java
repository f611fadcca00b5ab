package com.zendarix.serviceplatform.callback;

/**
 * A tap on a grid cell: the cell's position and the number of cells in the grid.
 */
public interface OnitemClickCallback {
    void onClick(int position, int count);
}
