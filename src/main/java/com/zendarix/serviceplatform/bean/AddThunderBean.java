/*
 * Carries one lightning-disaster report to the server as plain fields set through setters. The
 * class has no getters, so its values leave it by serialising the object by field name.
 */
package com.zendarix.serviceplatform.bean;

/**
 * Body of thunderdisaster/addThunder: a lightning-disaster report. times is in seconds; the lz*
 * flags are the impacts, lzRysNum/lzRywNum the injured and dead counts; pic joins paths with "|".
 */
public class AddThunderBean {

    private String disaster;
    private int uid;
    private String addr;
    /**
     * An int holds at most 2,147,483,647 seconds, so a millisecond time must be divided by 1000
     * before it is set.
     */
    private int times;
    /**
     * Each lz flag left unset stays false and each count stays 0. A String left unset stays null.
     */
    private boolean lzDlzd;
    private boolean lzTxzd;
    private boolean lzSbss;
    private boolean lzJzsh;
    private boolean lzYqhz;
    private boolean lzYqbz;
    private boolean lzRysw;
    private int lzRysNum;
    private int lzRywNum;
    /**
     * Splitting this value in Java needs split("\\|"), since a bare "|" is a regex alternation
     * that matches the empty string.
     */
    private String pic;
    private String fankuiType;

    public void setDisaster(String disaster) {
        this.disaster = disaster;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setLzDlzd(boolean lzDlzd) {
        this.lzDlzd = lzDlzd;
    }

    public void setLzTxzd(boolean lzTxzd) {
        this.lzTxzd = lzTxzd;
    }

    public void setLzSbss(boolean lzSbss) {
        this.lzSbss = lzSbss;
    }

    public void setLzJzsh(boolean lzJzsh) {
        this.lzJzsh = lzJzsh;
    }

    public void setLzYqhz(boolean lzYqhz) {
        this.lzYqhz = lzYqhz;
    }

    public void setLzYqbz(boolean lzYqbz) {
        this.lzYqbz = lzYqbz;
    }

    public void setLzRysw(boolean lzRysw) {
        this.lzRysw = lzRysw;
    }

    public void setLzRysNum(int lzRysNum) {
        this.lzRysNum = lzRysNum;
    }

    public void setLzRywNum(int lzRywNum) {
        this.lzRywNum = lzRywNum;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setFankuiType(String fankuiType) {
        this.fankuiType = fankuiType;
    }
}
