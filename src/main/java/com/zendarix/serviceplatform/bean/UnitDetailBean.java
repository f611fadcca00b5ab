package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of subject/getSubject.
 */
public class UnitDetailBean {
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
     * A unit's master data. cLx and cJczq keep the spelling of UnitBean's fields.
     */
    public static class DataBean {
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
        private String cLx;
        private String cJczq;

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

        public String getCLx() {
            return cLx;
        }

        public void setCLx(String cLx) {
            this.cLx = cLx;
        }

        public String getCJczq() {
            return cJczq;
        }

        public void setCJczq(String cJczq) {
            this.cJczq = cJczq;
        }
    }
}
