package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of fxLayer/getDockingPeriod and fxLayer/getDockingType: the option texts.
 */
public class DockingTypeBean {

    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
