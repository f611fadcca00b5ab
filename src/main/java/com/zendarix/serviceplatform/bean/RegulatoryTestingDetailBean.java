/*
 * Models one organisation supervision as it is loaded, edited and sent back. Identity, address,
 * contact and certification fields have getters only. The note, check date, five audit answers,
 * photos and status also have setters, which marks the part of the record that may be changed
 * before posting. The staff and instrument lists have getters only.
 */
package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of regulatoryTesting/getRcode and regulatoryTesting/getRcodeById: one supervision record of a
 * testing organisation. SuperviseTestActivity edits data and posts it back whole to
 * regulatoryTesting/updateRcode, so data keeps the record id and companyId it was loaded with.
 */
public class RegulatoryTestingDetailBean {

    /**
     * code and message describe the reply; only data is edited and posted back.
     */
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
     * The record. audit1..audit5 are boxed: null means no choice, 1 pass, 0 not pass (2 is sent for
     * "not chosen"). checkTime is the yyyy/MM/dd text shown on screen. status false is a draft, true
     * the submitted result.
     */
    public static class DataBean {

        /**
         * id and companyId have no setters, so they keep their loaded values and tell the update
         * endpoint which record and organisation the posted body belongs to.
         */
        private int id;
        private int companyId;
        private String company;
        private String prov;
        private String city;
        private String county;
        private String addr;
        private String legal;
        private String legalTel;
        private String charge;
        private String chargeTel;
        /**
         * chargePic has no setter and goes back as loaded; pic, below, is the editable photo
         * field.
         */
        private String chargePic;
        private String creditId;
        private String honorLayer;
        private String honorNum;
        private String honorAuthor;
        private String honorTime;
        private String honorCheck;
        private String note;
        /**
         * The unit supervision record holds its check time as epoch seconds in an Integer, but
         * this one is the on-screen text, so it is stored and posted as that text rather than
         * converted.
         */
        private String checkTime;
        /**
         * A boxed Integer keeps null apart from 0; with a primitive int an unanswered item would
         * read as 0 and could not be told from not pass.
         */
        private Integer audit1;
        private Integer audit2;
        private Integer audit3;
        private Integer audit4;
        private Integer audit5;
        private String pic;
        /**
         * status has a setter but no getter; whatever was last set is what the update posts.
         */
        private boolean status;
        /**
         * This list is named peopleList here but peoples in the organisation detail reply, though
         * both hold PeopleListBean elements, so code moving staff between the two must use a
         * different getter on each side.
         */
        private List<PeopleListBean> peopleList;
        private List<InstrumentListBean> instrumentList;

        public int getId() {
            return id;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getCompany() {
            return company;
        }

        public String getProv() {
            return prov;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getAddr() {
            return addr;
        }

        public String getLegal() {
            return legal;
        }

        public String getLegalTel() {
            return legalTel;
        }

        public String getCharge() {
            return charge;
        }

        public String getChargeTel() {
            return chargeTel;
        }

        public String getChargePic() {
            return chargePic;
        }

        public String getCreditId() {
            return creditId;
        }

        public String getHonorLayer() {
            return honorLayer;
        }

        public String getHonorNum() {
            return honorNum;
        }

        public String getHonorAuthor() {
            return honorAuthor;
        }

        public String getHonorTime() {
            return honorTime;
        }

        public String getHonorCheck() {
            return honorCheck;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getCheckTime() {
            return checkTime;
        }

        /**
         * Takes the yyyy/MM/dd text; nothing here parses or checks it, so a wrongly formatted
         * string is posted as given.
         */
        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public Integer getAudit1() {
            return audit1;
        }

        /**
         * Pass null, 1, 0 or 2 as described above; the setter does no range check, so any other
         * value is stored and posted as well.
         */
        public void setAudit1(Integer audit1) {
            this.audit1 = audit1;
        }

        public Integer getAudit2() {
            return audit2;
        }

        public void setAudit2(Integer audit2) {
            this.audit2 = audit2;
        }

        public Integer getAudit3() {
            return audit3;
        }

        public void setAudit3(Integer audit3) {
            this.audit3 = audit3;
        }

        public Integer getAudit4() {
            return audit4;
        }

        public void setAudit4(Integer audit4) {
            this.audit4 = audit4;
        }

        public Integer getAudit5() {
            return audit5;
        }

        public void setAudit5(Integer audit5) {
            this.audit5 = audit5;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        /**
         * Setting true turns the draft into the submitted result when the record is next posted;
         * false keeps it a draft.
         */
        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<PeopleListBean> getPeopleList() {
            return peopleList;
        }

        public List<InstrumentListBean> getInstrumentList() {
            return instrumentList;
        }
    }
}
