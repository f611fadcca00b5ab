/*
 * Stand-in for the Baidu LBS cloud SDK's CloudSearchResult: status, message, counts and points of a
 * cloud search reply.
 */
package com.baidu.mapapi.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CloudSearchResult {
    public int status;
    public String message;
    public int total;
    public int size;
    public List<CloudPoiInfo> poiList = new ArrayList<>();

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        message = json.optString("message", null);
        total = json.optInt("total");
        size = json.optInt("size");
        JSONArray contents = json.optJSONArray("contents");
        if (contents != null) {
            for (int i = 0; i < contents.length(); i++) {
                poiList.add(CloudPoiInfo.fromJSON(contents.getJSONObject(i)));
            }
        }
    }
}
