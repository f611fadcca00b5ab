package com.zendarix.serviceplatform.bean;

/**
 * The server's plain reply: code (1 done, 3 login expired), message, and for adds and updates the
 * id of the stored record as data.
 */
public class SuccessBean {
    private int code;
    private String message;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }
}
