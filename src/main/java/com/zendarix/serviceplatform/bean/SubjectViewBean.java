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

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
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

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public String getTesting() {
            return testing;
        }

        public void setTesting(String testing) {
            this.testing = testing;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public String getLastTestTime() {
            return lastTestTime;
        }

        public void setLastTestTime(String lastTestTime) {
            this.lastTestTime = lastTestTime;
        }

    }
}
