/*
 * Stand-in for the Baidu LBS cloud SDK's ICloudCenter: the cloud client's entry points,
 * implemented by a (the app's copy): register the listener; cloud search, detail search and cloud
 * reverse geocoding of a request URL, each true when the request was started.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

public interface ICloudCenter {
    void a(CloudListener listener);

    boolean a(String url);

    boolean b(String url);

    boolean c(String url);
}
