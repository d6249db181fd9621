// Stand-in for Baidu Location SDK's com.baidu.location.BDLocationListener (library not served): receives position fixes.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
