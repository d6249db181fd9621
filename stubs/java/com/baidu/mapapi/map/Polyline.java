// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.Polyline (library not served): a line overlay (the app only declares fields of this type).
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {
    Polyline() {
    }
}
