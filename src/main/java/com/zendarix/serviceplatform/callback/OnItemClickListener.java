/*
 * Callback that receives only the integer position of a clicked item.
 */
package com.zendarix.serviceplatform.callback;

public interface OnItemClickListener {

    void onClick(int position);
}
