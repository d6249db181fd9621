// Stand-in for Baidu Location SDK's com.baidu.location.LocationClient (library not served): reports the device position
// on the main thread, once after start() and then every scanSpan ms when scanSpan >= 1000. The position is read at each
// fix from the system properties kaixin.lat / kaixin.lon (default: Beijing, 39.915 / 116.404); city and street come
// from the nearest place of the stand-in place table when the option asks for the address.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    /** Accuracy reported with each fix, in metres. */
    private static final float ACCURACY_METRES = 30f;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
                l.onReceiveLocation(location);
            }
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            } else {
                started = false;
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fix);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    private BDLocation currentLocation() {
        // Coordinates are returned whatever setCoorType asked; the Baidu SDK converts them to the
        // requested coordinate type.
        double lat = readDegrees("kaixin.lat", Places.DEFAULT_LAT);
        double lon = readDegrees("kaixin.lon", Places.DEFAULT_LON);
        BDLocation location = new BDLocation();
        location.setLatitude(lat);
        location.setLongitude(lon);
        // Always 30 m and heading 0; the Baidu SDK reports measured values.
        location.setRadius(ACCURACY_METRES);
        location.setDirection(0f);
        if (option.isNeedAddress()) {
            Places.Place place = Places.nearest(new LatLng(lat, lon));
            location.setCity(place.city);
            location.setStreet(place.street);
        }
        return location;
    }

    private static double readDegrees(String key, double fallback) {
        String value = System.getProperty(key);
        if (value == null || value.trim().length() == 0) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
