// Stand-in for Baidu Search SDK's com.baidu.mapapi.search.poi.PoiDetailResult (library not served): detail answer (never produced here, the app asks for none).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
