package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of checkSubject/getRcodeListBytid: the test records one testing organisation made.
 */
public class TestingHistoryBean {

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
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One test record: the tested unit, the report number and the end date in epoch seconds.
         */
        public static class RecordsBean {
            private int id;
            private String company;
            private String num;
            private Integer endDate;

            public int getId() {
                return id;
            }

            public String getCompany() {
                return company;
            }

            public String getNum() {
                return num;
            }

            public Integer getEndDate() {
                return endDate;
            }
        }
    }
}
