/*
 * Stand-in for the Baidu LBS cloud SDK's DetailSearchResult: status, message and the one point of
 * a detail search reply.
 */
package com.baidu.mapapi.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailSearchResult {
    public int status;
    public String message;
    public CloudPoiInfo poiInfo;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        message = json.optString("message", null);
        JSONObject poi = json.optJSONObject("poi");
        if (poi == null) {
            JSONArray contents = json.optJSONArray("contents");
            poi = contents != null && contents.length() > 0 ? contents.getJSONObject(0) : null;
        }
        if (poi != null) {
            poiInfo = CloudPoiInfo.fromJSON(poi);
        }
    }
}
