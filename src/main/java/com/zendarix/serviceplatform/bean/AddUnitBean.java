package com.zendarix.serviceplatform.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of subject/getSubjectListByArea and testing/getTestingListByArea as AddUnitTestActivity reads
 * it: the units or testing organisations to choose from.
 */
public class AddUnitBean {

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
         * One choice; handed back whole as the Serializable result extra "unit".
         */
        public static class RecordsBean implements Serializable {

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
}
