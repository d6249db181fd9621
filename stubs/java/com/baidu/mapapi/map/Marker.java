// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.Marker (library not served): an icon at a position, with extra info.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    boolean draggable;

    Marker() {
    }

    public LatLng getPosition() {
        return position;
    }
}
