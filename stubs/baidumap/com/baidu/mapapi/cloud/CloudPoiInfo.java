/*
 * Stand-in for the Baidu LBS cloud SDK's CloudPoiInfo: one stored point, read from a result's JSON.
 */
package com.baidu.mapapi.cloud;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloudPoiInfo {
    public int uid;
    public int geotableId;
    public String title;
    public String address;
    public double latitude;
    public double longitude;
    /** The point's own JSON, custom columns included. */
    public JSONObject extras;

    static CloudPoiInfo fromJSON(JSONObject o) {
        CloudPoiInfo p = new CloudPoiInfo();
        p.uid = o.optInt("uid");
        p.geotableId = o.optInt("geotable_id");
        p.title = o.optString("title", null);
        p.address = o.optString("address", null);
        JSONArray location = o.optJSONArray("location");
        if (location != null && location.length() >= 2) {
            p.longitude = location.optDouble(0);
            p.latitude = location.optDouble(1);
        }
        p.extras = o;
        return p;
    }
}
