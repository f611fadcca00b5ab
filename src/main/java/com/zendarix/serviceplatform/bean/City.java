package com.zendarix.serviceplatform.bean;

import java.io.Serializable;

/**
 * One region (province, city or county) of city/getProvList, getCityList and getCountyList.
 * SelectCityActivity hands the chosen levels back as the extras "prov", "city" and "district".
 */
public class City implements Serializable {

    private int id;
    private String name;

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
}
