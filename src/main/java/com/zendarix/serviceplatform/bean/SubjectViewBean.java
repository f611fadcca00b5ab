package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of subject/getSubjectView (MyUrl.getProvMap): the key units on the map.
 */
public class SubjectViewBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A unit on the map at coordinate "lng,lat" (testing = the organisation of its last test,
     * lastTime its last supervision, lastTestTime its last test).
     */
    public static class DataBean {
        private int companyId;
        private String company;
        private String coordinate;
        private String cate;
        private String testing;
        private String lastTime;
        private String lastTestTime;

        public int getCompanyId() {
            return companyId;
        }

        public String getCompany() {
            return company;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public String getCate() {
            return cate;
        }

        public String getTesting() {
            return testing;
        }

        public String getLastTime() {
            return lastTime;
        }

        public String getLastTestTime() {
            return lastTestTime;
        }

    }
}
