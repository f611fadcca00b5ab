/*
 * Maps the lookup reply by field name. data stays null when the reply carries none, so callers
 * must check it before reading the unit.
 */
package com.zendarix.serviceplatform.bean;

/**
 * Reply of subject/getSubjectByName: the unit found under the typed name.
 */
public class CheckBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String company;
        /**
         * companyId is an int, so an absent value reads as 0.
         */
        private int companyId;
        private String cate;
        private String layer;

        public String getCompany() {
            return company;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getCate() {
            return cate;
        }

        public String getLayer() {
            return layer;
        }
    }
}
