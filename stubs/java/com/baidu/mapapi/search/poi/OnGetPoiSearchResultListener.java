// Stand-in for Baidu Search SDK's com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener (library not served).
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
