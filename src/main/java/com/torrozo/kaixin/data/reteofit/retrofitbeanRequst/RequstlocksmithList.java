package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

/**
 * Paged locksmith list around a position; the coordinates are sent as strings.
 */
public class RequstlocksmithList {

    /**
     * index : 0
     * count : 10
     * longitude : 116.404
     * latitude : 39.915
     */

    private Integer index;
    private Integer count;
    private String longitude;
    private String latitude;

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
