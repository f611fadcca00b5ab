package com.zendarix.serviceplatform.bean;

/**
 * Body of thunderdisaster/addThunder: a lightning-disaster report. times is in seconds; the lz*
 * flags are the impacts, lzRysNum/lzRywNum the injured and dead counts; pic joins paths with "|".
 */
public class AddThunderBean {

    private String disaster;
    private int uid;
    private String addr;
    private int times;
    private boolean lzDlzd;
    private boolean lzTxzd;
    private boolean lzSbss;
    private boolean lzJzsh;
    private boolean lzYqhz;
    private boolean lzYqbz;
    private boolean lzRysw;
    private int lzRysNum;
    private int lzRywNum;
    private String pic;
    private String fankuiType;

    public String getDisaster() {
        return disaster;
    }

    public void setDisaster(String disaster) {
        this.disaster = disaster;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public boolean isLzDlzd() {
        return lzDlzd;
    }

    public void setLzDlzd(boolean lzDlzd) {
        this.lzDlzd = lzDlzd;
    }

    public boolean isLzTxzd() {
        return lzTxzd;
    }

    public void setLzTxzd(boolean lzTxzd) {
        this.lzTxzd = lzTxzd;
    }

    public boolean isLzSbss() {
        return lzSbss;
    }

    public void setLzSbss(boolean lzSbss) {
        this.lzSbss = lzSbss;
    }

    public boolean isLzJzsh() {
        return lzJzsh;
    }

    public void setLzJzsh(boolean lzJzsh) {
        this.lzJzsh = lzJzsh;
    }

    public boolean isLzYqhz() {
        return lzYqhz;
    }

    public void setLzYqhz(boolean lzYqhz) {
        this.lzYqhz = lzYqhz;
    }

    public boolean isLzYqbz() {
        return lzYqbz;
    }

    public void setLzYqbz(boolean lzYqbz) {
        this.lzYqbz = lzYqbz;
    }

    public boolean isLzRysw() {
        return lzRysw;
    }

    public void setLzRysw(boolean lzRysw) {
        this.lzRysw = lzRysw;
    }

    public int getLzRysNum() {
        return lzRysNum;
    }

    public void setLzRysNum(int lzRysNum) {
        this.lzRysNum = lzRysNum;
    }

    public int getLzRywNum() {
        return lzRywNum;
    }

    public void setLzRywNum(int lzRywNum) {
        this.lzRywNum = lzRywNum;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getFankuiType() {
        return fankuiType;
    }

    public void setFankuiType(String fankuiType) {
        this.fankuiType = fankuiType;
    }
}
