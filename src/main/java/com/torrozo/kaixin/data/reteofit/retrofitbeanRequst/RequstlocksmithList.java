package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

/**
 * Paged locksmith list around a position; the coordinates are sent as strings.
 */
public class RequstlocksmithList extends RequstList {

    /**
     * longitude : 116.404
     * latitude : 39.915
     */

    private String longitude;
    /**
     * Both coordinates are strings, so the caller formats them; index and count come from
     * RequstList.
     */
    private String latitude;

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
