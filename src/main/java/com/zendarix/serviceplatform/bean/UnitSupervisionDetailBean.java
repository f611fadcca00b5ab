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
        private String clx;
        private String cjczq;
        private String note;
        private Integer checkTime;
        private Integer audit1;
        private Integer audit2;
        private Integer audit3;
        private String pic;
        private String picName;
        private boolean status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public String getProv() {
            return prov;
        }

        public void setProv(String prov) {
            this.prov = prov;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getLegal() {
            return legal;
        }

        public void setLegal(String legal) {
            this.legal = legal;
        }

        public String getLegalTel() {
            return legalTel;
        }

        public void setLegalTel(String legalTel) {
            this.legalTel = legalTel;
        }

        public String getCharge() {
            return charge;
        }

        public void setCharge(String charge) {
            this.charge = charge;
        }

        public String getChargeTel() {
            return chargeTel;
        }

        public void setChargeTel(String chargeTel) {
            this.chargeTel = chargeTel;
        }

        public String getCreditId() {
            return creditId;
        }

        public void setCreditId(String creditId) {
            this.creditId = creditId;
        }

        public List<String> getLayers() {
            return layers;
        }

        public void setLayers(List<String> layers) {
            this.layers = layers;
        }

        public String getClx() {
            return clx;
        }

        public void setClx(String clx) {
            this.clx = clx;
        }

        public String getCjczq() {
            return cjczq;
        }

        public void setCjczq(String cjczq) {
            this.cjczq = cjczq;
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

        public void setCheckTime(Integer checkTime) {
            this.checkTime = checkTime;
        }

        public Integer getAudit1() {
            return audit1;
        }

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

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
