// Stand-in for Baidu Search SDK's com.baidu.mapapi.search.core.PoiInfo (library not served): one found place.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
