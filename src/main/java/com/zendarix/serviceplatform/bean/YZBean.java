package com.zendarix.serviceplatform.bean;

/**
 * Reply of subject/checkRight: code (1 done, 3 login expired), message, and data, whether the
 * scanned subject is within the user's scope.
 */
public class YZBean {
    private int code;
    private String message;
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }
}
