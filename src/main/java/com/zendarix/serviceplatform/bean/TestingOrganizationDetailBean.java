/*
 * Holds a testing organisation's profile as read-only data: the reply code and message, then under
 * data its name, address parts, legal and responsible persons with phones, credit id,
 * certification details, and two lists. Unlike the supervision record of an organisation it has no
 * record id, no audits and no setters.
 */
package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of testing/getInfoById: a testing organisation's master data, its staff and its
 * instruments. chargePic is a relative path or null.
 */
public class TestingOrganizationDetailBean {

    /**
     * code is a primitive int, so a reply without it reads as 0.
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

    public static class DataBean {
        private String company;
        private String chargePic;
        private String prov;
        private String city;
        private String county;
        private String addr;
        private String legal;
        private String legalTel;
        private String charge;
        private String chargeTel;
        private String creditId;
        private String honorLayer;
        private String honorNum;
        private String honorAuthor;
        private String honorTime;
        private String honorCheck;
        /**
         * The staff list key is peoples here but peopleList in the supervision record, though both
         * hold PeopleListBean elements; copying between them needs the matching getter on each
         * side.
         */
        private List<PeopleListBean> peoples;
        /**
         * instrumentList has the same name and element type in both beans.
         */
        private List<InstrumentListBean> instrumentList;

        public String getCompany() {
            return company;
        }

        public String getChargePic() {
            return chargePic;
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

        public List<PeopleListBean> getPeoples() {
            return peoples;
        }

        public List<InstrumentListBean> getInstrumentList() {
            return instrumentList;
        }
    }
}
