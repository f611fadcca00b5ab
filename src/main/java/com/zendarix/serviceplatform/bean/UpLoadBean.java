package com.zendarix.serviceplatform.bean;

/**
 * Reply of fileManager/uploadFile: data is the stored file's relative path, which the screens keep
 * (PhotoBean houtai) and send back "|"-joined; the file is served again under flapi/ plus that path.
 */
public class UpLoadBean {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
