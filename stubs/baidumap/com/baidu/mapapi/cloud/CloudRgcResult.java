/*
 * Stand-in for the Baidu LBS cloud SDK's CloudRgcResult: the status of a cloud reverse-geocoding reply.
 */
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudRgcResult {
    public int status;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
