/*
 * Holds a status code and the list of places, each an integer id with its display name; only
 * getters exist, so every value comes from the parsed reply.
 */
package com.zendarix.serviceplatform.bean;

import java.util.List;

/**
 * Reply of fxPlace/getPlaceList: the places of a category.
 */
public class PlaceListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
