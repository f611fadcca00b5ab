/*
 * Holds the login status code and message plus the token and user name in data; unlike the member
 * login reply it carries no member id and no company fields.
 */
package com.zendarix.serviceplatform.bean;

/**
 * Reply of user/login (user type 1, 气象主管机构).
 */
public class SuperviseLoginBean {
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
        private String token;
        private String username;

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
        }
    }
}
