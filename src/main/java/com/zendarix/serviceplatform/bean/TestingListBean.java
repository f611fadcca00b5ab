package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of regulatoryTesting/getTestingList: the counts of the year's testing organisations (all,
 * not yet supervised, supervised) and one page of them.
 */
public class TestingListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private int unRegulatory;
        private int regulatory;
        private List<TestingsBean> testings;

        public int getTotal() {
            return total;
        }

        public int getUnRegulatory() {
            return unRegulatory;
        }

        public int getRegulatory() {
            return regulatory;
        }

        public List<TestingsBean> getTestings() {
            return testings;
        }

        /**
         * One testing organisation: date is the last supervision (null if never), status tells
         * a supervision is under way.
         */
        public static class TestingsBean {
            private String company;
            private int companyId;
            private String date;
            private boolean status;

            public String getCompany() {
                return company;
            }

            public int getCompanyId() {
                return companyId;
            }

            public String getDate() {
                return date;
            }

            public boolean isStatus() {
                return status;
            }
        }
    }
}
