/*
 * Wraps the year's counts and one page of units for two list endpoints. The list is named testings
 * and its element TestingsBean, the same names as in the organisation list, but here each entry is
 * a unit identified by its companyId. Only getters exist.
 */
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

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * total, unRegulatory and regulatory are primitives, so a count missing from the reply
         * reads as 0.
         */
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

        public static class TestingsBean {
            private int companyId;
            private String company;
            /**
             * Last supervision or test date; null when there was none.
             */
            private String date;
            /**
             * status is a primitive boolean, so a missing value reads as false.
             */
            private boolean status;

            public int getCompanyId() {
                return companyId;
            }

            public String getCompany() {
                return company;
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
