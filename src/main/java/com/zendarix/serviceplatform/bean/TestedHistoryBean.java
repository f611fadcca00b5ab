/*
 * Nests the records list under data, as the other record replies do, and offers getters only, so
 * its values come solely from the reply.
 */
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
         * One test record of a unit: testing organisation, report number, end date in seconds.
         */
        public static class RecordsBean {
            /**
             * id identifies the record; unlike TestingHistoryBean's records, these name the
             * testing organisation rather than the unit, and add a status flag.
             */
            private int id;
            private String testing;
            private String num;
            /**
             * Boxed so a missing end date stays null; unboxing it to int without a null check
             * throws a NullPointerException.
             */
            private Integer endDate;
            private boolean status;

            public int getId() {
                return id;
            }

            public String getTesting() {
                return testing;
            }

            public String getNum() {
                return num;
            }

            public Integer getEndDate() {
                return endDate;
            }

            public boolean isStatus() {
                return status;
            }
        }
    }
}
