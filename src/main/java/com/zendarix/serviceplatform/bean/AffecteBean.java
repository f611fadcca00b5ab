package com.zendarix.serviceplatform.bean;

/**
 * A selectable entry: an impact of the thunder report, or a checker of the testing forms.
 */
public class AffecteBean {

    private int id;
    private String name;
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
