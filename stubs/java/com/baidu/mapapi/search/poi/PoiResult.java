// Stand-in for Baidu Search SDK's com.baidu.mapapi.search.poi.PoiResult (library not served): the places a POI search found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    private final List<PoiInfo> allPoi;

    PoiResult(List<PoiInfo> allPoi) {
        this.allPoi = allPoi;
    }

    /** The found places; null when nothing was found. */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
