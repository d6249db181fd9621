// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.Overlay (library not served): something drawn over the map.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    int zIndex;
    Bundle extraInfo;

    Overlay() {
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
