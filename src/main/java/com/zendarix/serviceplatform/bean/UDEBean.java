/*
 * Holds the reply code and message and a page of bad-credit records under data; each record keeps
 * its date as a string, so any ordering or reformatting is left to the caller. Only getters exist.
 */
package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of information/getBadInfoList: {code, message, data:{records:[{title, company, date}]}}.
 */
public class UDEBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply leaves the list out, so iterating it needs a null check first.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One bad-credit record as UDEPublicAdapter shows it.
         */
        public static class RecordsBean {
            private String title;
            private String company;
            private String date;

            public String getTitle() {
                return title;
            }

            public String getCompany() {
                return company;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
