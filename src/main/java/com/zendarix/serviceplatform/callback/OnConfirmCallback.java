/*
 * Callback that receives a list of CheckBoxBean items when a confirm action fires.
 */
package com.zendarix.serviceplatform.callback;

import com.zendarix.serviceplatform.bean.CheckBoxBean;

import java.util.List;

public interface OnConfirmCallback {
    void onClick(List<CheckBoxBean> checkBoxBeanList);
}
