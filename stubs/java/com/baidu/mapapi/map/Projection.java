// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.Projection (library not served): converts between map points and
// the MapView's pixels (Web Mercator, 256 * 2^zoom pixels round the world, the map's target at the view's centre).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng point) {
        double world = worldSize();
        double x = (mercatorX(point.longitude) - mercatorX(status.target.longitude)) * world + width / 2.0;
        double y = (mercatorY(point.latitude) - mercatorY(status.target.latitude)) * world + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        return fromScreen(point.x, point.y);
    }

    LatLng fromScreen(double x, double y) {
        double world = worldSize();
        double mx = mercatorX(status.target.longitude) + (x - width / 2.0) / world;
        double my = mercatorY(status.target.latitude) + (y - height / 2.0) / world;
        double lon = mx * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(lat, lon);
    }

    /** Metres that one pixel spans at the map's centre. */
    double metresPerPixel() {
        return 40075016.686 * Math.cos(Math.toRadians(status.target.latitude)) / worldSize();
    }

    private double worldSize() {
        return 256.0 * Math.pow(2, status.zoom);
    }

    private static double mercatorX(double lon) {
        return (lon + 180.0) / 360.0;
    }

    private static double mercatorY(double lat) {
        double clamped = Math.max(-85.0, Math.min(85.0, lat));
        double r = Math.toRadians(clamped);
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2;
    }
}
