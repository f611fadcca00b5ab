/*
 * Carries a unit's test record in both directions: the getRcode replies are read into it, and
 * DataBean, after edits through its setters, also serves as the update body. Checkers appear in
 * three forms: checkpeos holds the ticked ones as id and name objects, checkpeo a plain string
 * list, and checkpeoList the full pool, which has a getter only. companyId, status, tid and
 * addtime have setters but no getters, so they are written for the outgoing body and are not read
 * back through this class.
 */
package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of checkSubject/getRcode and checkSubject/getRcodeById.
 */
public class TestingUnitBean {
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

    /**
     * A test record of a unit (draft or done); also the JSON body of checkSubject/updateRcode. Dates are in seconds.
     */
    public static class DataBean {
        private int companyId;
        private String company;
        private String cate;
        private String layer;
        private boolean status;
        private int tid;
        private String testing;
        private String num;
        /**
         * The three dates are boxed so an unset date stays null; unboxing one to int without a
         * check throws a NullPointerException.
         */
        private Integer addtime;
        private Integer startDate;
        private Integer endDate;
        private String charge;
        /**
         * approvers and checkplaces are plain string lists that their setters replace whole.
         */
        private List<String> approvers;
        private List<CheckpeosBean> checkpeos;
        /**
         * checkpeo holds strings while checkpeos holds id and name objects; nothing here converts
         * one into the other, so a caller changing the ticked checkers decides which list to fill.
         */
        private List<String> checkpeo;
        /**
         * checkpeoList has no setter, so the pool of checkers that may be ticked is only what the
         * reply supplied.
         */
        private List<CheckpeosBean> checkpeoList;
        private List<String> checkplaces;
        private String note;
        /**
         * pics is a list of strings, unlike the "|"-joined pic string of the supervision records.
         */
        private List<String> pics;

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public String getLayer() {
            return layer;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        /**
         * Sets the record's state before it is posted; as a primitive boolean, a status never set
         * stays false.
         */
        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getTesting() {
            return testing;
        }

        public void setTesting(String testing) {
            this.testing = testing;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * Accepts null, which leaves the creation time unset rather than 0.
         */
        public void setAddtime(Integer addtime) {
            this.addtime = addtime;
        }

        public Integer getStartDate() {
            return startDate;
        }

        public void setStartDate(Integer startDate) {
            this.startDate = startDate;
        }

        public Integer getEndDate() {
            return endDate;
        }

        public void setEndDate(Integer endDate) {
            this.endDate = endDate;
        }

        public String getCharge() {
            return charge;
        }

        public void setCharge(String charge) {
            this.charge = charge;
        }

        public List<String> getApprovers() {
            return approvers;
        }

        public void setApprovers(List<String> approvers) {
            this.approvers = approvers;
        }

        public List<CheckpeosBean> getCheckpeos() {
            return checkpeos;
        }

        public void setCheckpeos(List<CheckpeosBean> checkpeos) {
            this.checkpeos = checkpeos;
        }

        public List<String> getCheckpeo() {
            return checkpeo;
        }

        public void setCheckpeo(List<String> checkpeo) {
            this.checkpeo = checkpeo;
        }

        public List<CheckpeosBean> getCheckpeoList() {
            return checkpeoList;
        }

        public List<String> getCheckplaces() {
            return checkplaces;
        }

        public void setCheckplaces(List<String> checkplaces) {
            this.checkplaces = checkplaces;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        /**
         * A checker of the organisation: ticked ones in checkpeos, all it may tick in checkpeoList.
         */
        public static class CheckpeosBean {
            /**
             * id and name are both settable, so a ticked checker can be built in code from an
             * entry of checkpeoList.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
