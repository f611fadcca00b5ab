/*
 * A single map item supplying its own position and the icon used for its marker.
 */
package com.zendarix.serviceplatform.utils.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

public interface ClusterItem {
    /**
     * 返回一个项的位置。
     */
    LatLng getPosition();

    /**
     * 返回此项的标记图标
     */
    BitmapDescriptor getBitmapDescriptor();
}
