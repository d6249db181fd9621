// Stand-in for Baidu Search SDK's com.baidu.mapapi.search.geocode.GeoCodeResult (library not served): forward geocode answer (never produced here, the app does not ask for one).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
