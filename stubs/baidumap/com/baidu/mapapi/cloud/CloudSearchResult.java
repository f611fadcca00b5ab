/*
 * Stand-in for the Baidu LBS cloud SDK's CloudSearchResult: the status of a cloud search reply.
 */
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudSearchResult {
    public int status;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
