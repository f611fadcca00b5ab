/*
 * Holds a unit's master data: reply code and message, then the unit's id, name, category, address
 * parts, legal and responsible persons with phones, credit id, its list of layers and two short
 * text fields. Every member is a getter, so nothing in this bean is edited or posted.
 */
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

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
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
        /**
         * layers is a list of strings, while a test record keeps a single layer string.
         */
        private List<String> layers;
        /**
         * Named cLx and cJczq here but clx and cjczq in the unit supervision record, so copying
         * values across needs the getter of each bean: getCLx here, getClx there.
         */
        private String cLx;
        private String cJczq;

        public int getCompanyId() {
            return companyId;
        }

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

        public String getCLx() {
            return cLx;
        }

        public String getCJczq() {
            return cJczq;
        }
    }
}
