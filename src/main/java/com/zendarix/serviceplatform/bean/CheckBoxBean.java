package com.zendarix.serviceplatform.bean;

/**
 * One row of the multi-select dialog: the entry's id and name, and whether it is ticked.
 */
public class CheckBoxBean {

    private int id;
    private String name;
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
