/*
 * Groups map items of type T under one aggregate position, exposing the items and their count.
 */
package com.zendarix.serviceplatform.utils.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    /**
     * 获取聚合点的位置。
     */
    LatLng getPosition();

    /**
     * 获取此群集中的项目。
     */
    Collection<T> getItems();

    /**
     * 返回群集中的项数
     */
    int getSize();
}
