// Stand-in for Baidu Search SDK's com.baidu.mapapi.search.poi.PoiSortType (library not served): order of nearby search answers.
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    /** Table order. */
    comprehensive,
    /** Nearest first. */
    distance_from_near_to_far
}
