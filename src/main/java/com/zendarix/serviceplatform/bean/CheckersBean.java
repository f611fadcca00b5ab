/*
 * Mapped by field name. data holds each checker's id and name in the order the reply lists them,
 * and is null if the reply has no data key.
 */
package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of checkSubject/getCheckers: the checker staff of the logged-in testing organisation.
 */
public class CheckersBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
