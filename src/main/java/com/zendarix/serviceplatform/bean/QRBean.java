package com.zendarix.serviceplatform.bean;

/**
 * The content of the app's QR codes, JSON {"id": .., "name": .., "type": ..}: the subject's id,
 * its name, and its kind ("2" testing organisation, "3" unit).
 */
public class QRBean {
    private String id;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
