package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of checkSubject/getRcodeListBycid: the test records of one unit.
 */
public class TestedHistoryBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One test record of a unit: testing organisation, report number, end date in seconds.
         */
        public static class RecordsBean {
            private int id;
            private String company;
            private String testing;
            private String num;
            private Integer endDate;
            private boolean status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getTesting() {
                return testing;
            }

            public void setTesting(String testing) {
                this.testing = testing;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public Integer getEndDate() {
                return endDate;
            }

            public void setEndDate(Integer endDate) {
                this.endDate = endDate;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }
    }
}
