// Stand-in for Baidu Search SDK's com.baidu.mapapi.search.geocode.GeoCoder (library not served): reverse geocoding
// answered from the stand-in place table (nearest place), delivered later on the main thread like a network answer.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Returns false (and answers nothing) when the option has no point or the coder is destroyed. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.getLocation() == null) {
            return false;
        }
        final LatLng point = option.getLocation();
        Places.Place place = Places.nearest(point);
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        detail.province = place.province;
        detail.city = place.city;
        detail.district = place.district;
        detail.street = place.street;
        detail.streetNumber = place.streetNumber;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(point, place.address(), detail);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
