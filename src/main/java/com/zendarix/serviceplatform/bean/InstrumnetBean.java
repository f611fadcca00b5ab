/*
 * Mapped by field name from the reply. DataBean wraps the kind's type, a total count and the list
 * of numbered instruments.
 */
package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of regulatoryTesting/getInstrumentListById: the numbered instruments of one kind. type is
 * handed back unchanged to regulatoryTesting/getInstrumentDetailById.
 */
public class InstrumnetBean {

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
        private int type;
        /**
         * total is sent separately and is not derived from instrumentList.size().
         */
        private int total;
        private List<InstrumentListBean> instrumentList;

        public int getType() {
            return type;
        }

        public int getTotal() {
            return total;
        }

        public List<InstrumentListBean> getInstrumentList() {
            return instrumentList;
        }

        /**
         * Inside InstrumnetBean this nested class hides the top-level bean.InstrumentListBean of
         * the same name. Outside it, refer to it as InstrumnetBean.DataBean.InstrumentListBean.
         */
        public static class InstrumentListBean {
            private int id;
            /**
             * As a String, an instrument number such as "007" keeps its leading zeros.
             */
            private String num;

            public int getId() {
                return id;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
