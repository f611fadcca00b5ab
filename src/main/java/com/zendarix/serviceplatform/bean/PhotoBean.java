package com.zendarix.serviceplatform.bean;

import java.io.Serializable;

/**
 * A photo shown in the app: picPath is what is displayed (local path or URL), houtai the path the
 * server stored, remark an optional caption. Serializable because lists of it travel as the
 * "img_list" extra.
 */
public class PhotoBean implements Serializable {

    private String picPath;
    private String houtai;
    private String remark;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getHoutai() {
        return houtai;
    }

    public void setHoutai(String houtai) {
        this.houtai = houtai;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
