// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.MapStatus (library not served): centre and zoom of a map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Only target and zoom; Baidu's status also carries rotate, overlook and bound.
 */
public final class MapStatus {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;

    /** Centre of the map; null in a status built without a target (it then keeps the map's centre). */
    public final LatLng target;
    /** Zoom level; NaN in a status built without a zoom (it then keeps the map's zoom). */
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "target: " + target + ", zoom: " + zoom;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder() {
        }

        public Builder(MapStatus previous) {
            if (previous != null) {
                target = previous.target;
                zoom = previous.zoom;
            }
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
