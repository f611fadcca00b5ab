/*
 * Stand-in for the Baidu map SDK's MapView (a map renderer that needs the SDK's native engine and
 * a licence): a plain FrameLayout, usable from XML, that shows the markers of its BaiduMap as
 * icons placed by their latitude/longitude around the markers' centre (an equirectangular sketch, no
 * map tiles). Each icon is a child view whose click reports the marker to the
 * OnMarkerClickListener; its content description is the marker's title.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Rebuilds the marker icons from the map's markers. */
    void showMarkers() {
        removeAllViews();
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (final Marker marker : map.markers()) {
            ImageView icon = new ImageView(getContext());
            if (marker.getIcon() != null && marker.getIcon().resourceId != 0) {
                icon.setImageResource(marker.getIcon().resourceId);
            } else {
                icon.setBackgroundColor(Color.RED);
            }
            icon.setContentDescription(marker.getTitle());
            icon.setTag(marker);
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.tap(marker);
                }
            });
            addView(icon, new LayoutParams(size, size));
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        List<Marker> markers = map.markers();
        if (markers.isEmpty()) {
            return;
        }
        double lat = 0;
        double lng = 0;
        int placed = 0;
        for (Marker m : markers) {
            if (m.getPosition() != null) {
                lat += m.getPosition().latitude;
                lng += m.getPosition().longitude;
                placed++;
            }
        }
        if (placed == 0) {
            return;
        }
        LatLng center = new LatLng(lat / placed, lng / placed);
        int w = right - left;
        int h = bottom - top;
        // pixels per degree: about a city fills the view
        double scale = 256 * Math.pow(2, 12) / 360.0 / getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Object tag = child.getTag();
            if (!(tag instanceof Marker) || ((Marker) tag).getPosition() == null) {
                continue;
            }
            LatLng p = ((Marker) tag).getPosition();
            int x = (int) (w / 2 + (p.longitude - center.longitude) * scale) - child.getMeasuredWidth() / 2;
            int y = (int) (h / 2 - (p.latitude - center.latitude) * scale) - child.getMeasuredHeight();
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
