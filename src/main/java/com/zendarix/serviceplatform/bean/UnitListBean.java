package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of regulatorySubject/getSubjectList and checkSubject/getSubjectList: the three counts of
 * the year and one page of units.
 */
public class UnitListBean {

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
        private int total;
        private int unRegulatory;
        private int regulatory;
        private List<TestingsBean> testings;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getUnRegulatory() {
            return unRegulatory;
        }

        public void setUnRegulatory(int unRegulatory) {
            this.unRegulatory = unRegulatory;
        }

        public int getRegulatory() {
            return regulatory;
        }

        public void setRegulatory(int regulatory) {
            this.regulatory = regulatory;
        }

        public List<TestingsBean> getTestings() {
            return testings;
        }

        public void setTestings(List<TestingsBean> testings) {
            this.testings = testings;
        }

        public static class TestingsBean {
            private int companyId;
            private String company;
            /**
             * Last supervision or test date; null when there was none.
             */
            private String date;
            private boolean status;

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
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
