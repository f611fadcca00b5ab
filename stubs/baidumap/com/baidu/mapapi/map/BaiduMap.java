/*
 * Stand-in for the Baidu map SDK's BaiduMap (the map model behind a MapView): keeps the markers
 * put on it and the marker-tap listener; the MapView shows the markers and reports a tap on one to
 * the listener. No tiles, no location layer.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.showMarkers();
        return marker;
    }

    public void clear() {
        markers.clear();
        view.showMarkers();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    List<Marker> markers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** A tap on a marker's icon in the MapView. */
    boolean tap(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
