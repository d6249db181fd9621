// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.BaiduMap (library not served): the state behind a MapView: its
// status (centre, zoom), its overlays (markers kept with position, icon and extra info), the device's location layer,
// and the listeners for marker taps and status changes. setMapStatus applies at once and tells the status listener
// at once; animateMapStatus applies on the next main-loop turn and tells start, change and finish then.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private MapStatus status;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private boolean destroyed;

    BaiduMap(MapView view, MapStatus initial) {
        this.view = view;
        this.status = initial;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null || destroyed) {
            return;
        }
        MapStatus before = status;
        status = update.applyTo(status);
        view.invalidate();
        OnMapStatusChangeListener l = statusChangeListener;
        if (l != null) {
            l.onMapStatusChangeStart(before);
            l.onMapStatusChange(status);
            l.onMapStatusChangeFinish(status);
        }
    }

    public void animateMapStatus(final MapStatusUpdate update) {
        if (update == null || destroyed) {
            return;
        }
        // Jumps in one step with one change call; the Baidu SDK animates over time and reports
        // change repeatedly.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                OnMapStatusChangeListener l = statusChangeListener;
                if (l != null) {
                    l.onMapStatusChangeStart(status);
                }
                status = update.applyTo(status);
                view.invalidate();
                l = statusChangeListener;
                if (l != null) {
                    l.onMapStatusChange(status);
                    l.onMapStatusChangeFinish(status);
                }
            }
        });
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        view.invalidate();
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
        view.invalidate();
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    /** Removes every overlay (the location layer stays). */
    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    /**
     * Stand-in only (what a look at the map shows): the markers now on the map, lowest z-index first,
     * in the order they were added within one z-index.
     */
    public List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<Marker>();
        for (Overlay o : overlays) {
            if (o instanceof Marker) {
                markers.add((Marker) o);
            }
        }
        Collections.sort(markers, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return a.zIndex < b.zIndex ? -1 : (a.zIndex == b.zIndex ? 0 : 1);
            }
        });
        return markers;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    MyLocationConfiguration getLocationConfiguration() {
        return locationConfiguration;
    }

    /** A tap on a marker; false when no listener took it. */
    boolean clickMarker(Marker marker) {
        OnMarkerClickListener l = markerClickListener;
        return l != null && l.onMarkerClick(marker);
    }

    void gestureStart() {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
        }
    }

    void gestureMove(LatLng newTarget) {
        status = new MapStatus(newTarget, status.zoom);
        view.invalidate();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(status);
        }
    }

    void gestureEnd() {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
