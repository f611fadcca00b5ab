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

        public static class RecordsBean implements Serializable {

            private String title;
            private String date;
            private String content;
            private int isBlank;
            private String blankUrl;

            public String getTitle() {
                return title;
            }

            public String getDate() {
                return date;
            }

            public String getContent() {
                return content;
            }

            public int getIsBlank() {
                return isBlank;
            }

            public String getBlankUrl() {
                return blankUrl;
            }
        }
    }
}
