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

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
