package com.zendarix.serviceplatform.bean;

/**
 * One row of the notice lists, copied from a notice record. id is an int because the detail
 * screen reads it with getIntExtra.
 */
public class AllNotifyBean {

    private int id;
    private String title;
    private String content;
    private String sender;
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
