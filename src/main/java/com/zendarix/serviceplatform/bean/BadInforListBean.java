package com.zendarix.serviceplatform.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of information/getListByCid: the articles of one category. A record travels whole as the
 * "badBean" extra to ResultsdetailsActivity, which shows content (HTML) or, when isBlank is 1, the
 * page at blankUrl.
 */
public class BadInforListBean {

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

        public static class RecordsBean implements Serializable {

            private String title;
            private String date;
            private String content;
            private int isBlank;
            private String blankUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getIsBlank() {
                return isBlank;
            }

            public void setIsBlank(int isBlank) {
                this.isBlank = isBlank;
            }

            public String getBlankUrl() {
                return blankUrl;
            }

            public void setBlankUrl(String blankUrl) {
                this.blankUrl = blankUrl;
            }
        }
    }
}
