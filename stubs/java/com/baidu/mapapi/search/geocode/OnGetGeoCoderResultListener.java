// Stand-in for Baidu Search SDK's com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener (library not served).
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
