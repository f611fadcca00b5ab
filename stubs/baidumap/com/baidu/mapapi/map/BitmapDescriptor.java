/*
 * Stand-in for the Baidu map SDK's BitmapDescriptor: a plain holder of a marker icon (a drawable
 * resource id), made by BitmapDescriptorFactory.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
