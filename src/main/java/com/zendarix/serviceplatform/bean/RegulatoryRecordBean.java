/*
 * Wraps a list of supervision records two levels down, under data and then records, for either
 * unit or organisation supervisions. Both endpoints share RecordsBean, so within one reply only
 * the date field that endpoint names is set and the other stays null; a reader must call the
 * getter that matches the endpoint it queried.
 */
package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of subject/getRegulatoryRecord (unit supervisions) and regulatoryTesting/getRcodeByCid (organisation supervisions).
 */
public class RegulatoryRecordBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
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
         * subject/getRegulatoryRecord names the date checkDate, regulatoryTesting/getRcodeByCid names it checkTime.
         */
        public static class RecordsBean {
            private int id;
            /**
             * id identifies the record itself, while companyId points at the supervised unit or
             * organisation.
             */
            private int companyId;
            private String company;
            private String checkDate;
            private String checkTime;
            private boolean status;

            public int getId() {
                return id;
            }

            public int getCompanyId() {
                return companyId;
            }

            public String getCompany() {
                return company;
            }

            public String getCheckDate() {
                return checkDate;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public boolean isStatus() {
                return status;
            }
        }
    }
}
