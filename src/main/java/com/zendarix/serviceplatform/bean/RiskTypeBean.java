/*
 * Holds a status code and the list of lightning-protection categories, each an integer id with a
 * name; only getters exist.
 */
package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of fxLayer/getLayerList: the lightning-protection categories.
 */
public class RiskTypeBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * The name key here is catename, not name as in the place list.
         */
        private String catename;

        public int getId() {
            return id;
        }

        public String getCatename() {
            return catename;
        }
    }
}
