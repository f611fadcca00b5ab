/*
 * Mapped by field name. data holds one notice's title, content, sender and addtime, and is null
 * when the reply has no data.
 */
package com.zendarix.serviceplatform.bean;

/**
 * Reply of notice/getNoticeById.
 */
public class NoticeDetailBean {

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
        private String title;
        private String content;
        private String sender;
        /**
         * addtime is kept as the text the server sends, and nothing here parses it.
         */
        private String addtime;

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
