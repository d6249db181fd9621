// Stand-in for Baidu Location SDK's com.baidu.location.LocationClientOption (library not served): how LocationClient
// reports. Only scanSpan and the address flag change what the stand-in does; the rest are kept as set.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy,
        Battery_Saving,
        Device_Sensors
    }

    /**
     * The GPS flag and the location mode are stored but never read in this stub, so every fix
     * comes from the same system properties whatever they hold; in the Baidu SDK they choose which
     * sources fix the position.
     */
    private boolean openGps;
    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String addrType = "noaddr";
    private String coorType = "gcj02";
    private int scanSpan;
    private boolean needAddress;
    private boolean needLocationDescribe;
    private boolean needLocationPoiList;
    private boolean locationNotify;
    private boolean ignoreKillProcess = true;
    private boolean ignoreCacheException = true;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    /** "all" asks for the address, like setIsNeedAddress(true). */
    public void setAddrType(String addrType) {
        this.addrType = addrType;
        if ("all".equals(addrType)) {
            needAddress = true;
        }
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Milliseconds between fixes; below 1000 means a single fix. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }

    public void setIsNeedLocationPoiList(boolean needLocationPoiList) {
        this.needLocationPoiList = needLocationPoiList;
    }

    public void setLocationNotify(boolean locationNotify) {
        this.locationNotify = locationNotify;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
        this.ignoreCacheException = ignoreCacheException;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public String getCoorType() {
        return coorType;
    }
}
