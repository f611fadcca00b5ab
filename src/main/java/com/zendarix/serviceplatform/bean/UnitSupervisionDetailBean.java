/*
 * Models a unit supervision record as it is loaded, edited and posted back. Unit identity and
 * address fields have getters only, while the note, check time, three audit answers, photos with
 * their remarks, and status can be changed. id and companyId have neither getter nor setter, so
 * they leave exactly as loaded.
 */
package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of regulatorySubject/getRcode and regulatorySubject/getRcodeById: one supervision record of a
 * unit. SupervisionUnitActivity edits data and posts it back to regulatorySubject/updateRcode, so data
 * keeps the record id and companyId it was loaded with.
 */
public class UnitSupervisionDetailBean {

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
     * The record. checkTime is epoch seconds (null or 0: none). audit1..audit3 are boxed: null means no
     * choice, 1 pass, 0 not pass (2 is sent for "not chosen"). pic and picName are "|"-joined and
     * parallel: one remark per photo, "默认图片" for none.
     */
    public static class DataBean {

        private int id;
        private int companyId;
        private String company;
        private String cate;
        private String prov;
        private String city;
        private String county;
        private String addr;
        private String legal;
        private String legalTel;
        private String charge;
        private String chargeTel;
        private String creditId;
        private List<String> layers;
        /**
         * Lowercase here while the unit detail reply uses cLx and cJczq, so the getters differ:
         * getClx here, getCLx there.
         */
        private String clx;
        private String cjczq;
        private String note;
        /**
         * Boxed so null stays apart from 0, both of which mean no check time; code showing a date
         * has to test for both.
         */
        private Integer checkTime;
        private Integer audit1;
        private Integer audit2;
        private Integer audit3;
        /**
         * pic and picName must keep the same number of "|"-separated parts, or remarks drift onto
         * the wrong photos. For two photos pic has two parts, so picName needs two as well, with
         * 默认图片 for a photo without a remark.
         */
        private String pic;
        private String picName;
        /**
         * status can only be written here and goes out with the posted body; a status never set
         * stays false.
         */
        private boolean status;

        public String getCompany() {
            return company;
        }

        public String getCate() {
            return cate;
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

        public String getCreditId() {
            return creditId;
        }

        public List<String> getLayers() {
            return layers;
        }

        public String getClx() {
            return clx;
        }

        public String getCjczq() {
            return cjczq;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public Integer getCheckTime() {
            return checkTime;
        }

        /**
         * Takes seconds, not milliseconds: a current millisecond count is too large for an
         * Integer.
         */
        public void setCheckTime(Integer checkTime) {
            this.checkTime = checkTime;
        }

        public Integer getAudit1() {
            return audit1;
        }

        /**
         * As with the other audits, nothing here limits the value to null, 0, 1 or 2.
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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPicName() {
            return picName;
        }

        public void setPicName(String picName) {
            this.picName = picName;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
