/*
 * Read by field name from the category reply. Unlike most replies here it has no message field,
 * and data is a bare list rather than an object holding records.
 */
package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of fxCate/getAllCateList: code and the industry categories (id, name).
 */
public class CateListBean {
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
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
