/*
 * Mapped by field name. The records are reached through data, and either level is null when absent
 * from the reply, so both need checking before iterating.
 */
package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of notice/getNoticeList.
 */
public class NotifyListBean {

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
         * Carries the same five values as AllNotifyBean, with addtime in place of time. id is an
         * int, as in AllNotifyBean.
         */
        public static class RecordsBean {
            private int id;
            private String title;
            private String content;
            private String sender;
            private String addtime;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getSender() {
                return sender;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
