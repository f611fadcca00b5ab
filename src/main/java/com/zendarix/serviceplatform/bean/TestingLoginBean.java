/*
 * Holds the login result for members: code, message and a data block with the session token, the
 * member's id and name, the company's name, id and credit id, and its contact person with phone
 * numbers. Only getters exist, so the object kept after login mirrors the reply as received.
 */
package com.zendarix.serviceplatform.bean;

/**
 * Reply of member/login (user types 2 and 3), kept whole in DataCenter's login2: the member and
 * the company (testing organisation or unit) it belongs to.
 */
public class TestingLoginBean {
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
        /** the member's id */
        private int id;
        private String token;
        private String username;
        private String company;
        /**
         * companyId is the company's own id, distinct from the member id above, which identifies
         * the person who logged in.
         */
        private int companyId;
        private String creditId;
        private String charge;
        private String chargeTel;
        private String phone;

        public int getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
        }

        public String getCompany() {
            return company;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getCreditId() {
            return creditId;
        }

        public String getCharge() {
            return charge;
        }

        public String getChargeTel() {
            return chargeTel;
        }

        public String getPhone() {
            return phone;
        }
    }
}
