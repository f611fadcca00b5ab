/*
 * One bean serves all three region levels because each reply is a list of City, each holding only
 * an id and a name.
 */
package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of the three city/ lists.
 */
public class CityListBean {
    private int code;
    private String message;
    private List<City> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<City> getData() {
        return data;
    }
}
