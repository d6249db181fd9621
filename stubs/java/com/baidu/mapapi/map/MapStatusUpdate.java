// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.MapStatusUpdate (library not served): a change to a map's status.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus wanted;

    MapStatusUpdate(MapStatus wanted) {
        this.wanted = wanted;
    }

    /** The status after this change: the parts the wanted status leaves unset keep their current value. */
    MapStatus applyTo(MapStatus current) {
        if (wanted == null) {
            return current;
        }
        float zoom = Float.isNaN(wanted.zoom) ? current.zoom : wanted.zoom;
        zoom = Math.max(MapStatus.MIN_ZOOM, Math.min(MapStatus.MAX_ZOOM, zoom));
        return new MapStatus(wanted.target != null ? wanted.target : current.target, zoom);
    }
}
