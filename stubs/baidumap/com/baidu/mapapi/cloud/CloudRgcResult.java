/*
 * Stand-in for the Baidu LBS cloud SDK's CloudRgcResult: status, message, address and location of
 * a cloud reverse-geocoding reply.
 */
package com.baidu.mapapi.cloud;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudRgcResult {
    public int status;
    public String message;
    public String formattedAddress;
    public String customLocationDescription;
    public LatLng location;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        message = json.optString("message", null);
        JSONObject result = json.optJSONObject("result");
        if (result == null) {
            return;
        }
        formattedAddress = result.optString("formatted_address", null);
        customLocationDescription = result.optString("recommended_location_description", null);
        JSONObject loc = result.optJSONObject("location");
        if (loc != null) {
            location = new LatLng(loc.getDouble("lat"), loc.getDouble("lng"));
        }
    }
}
