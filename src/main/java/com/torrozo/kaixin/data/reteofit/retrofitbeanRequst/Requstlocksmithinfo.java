/*
 * Names one locksmith and the position it is viewed from. Unlike RequstlocksmithList, it does not
 * extend RequstList, so it sends no paging fields.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

/**
 * Request body for one locksmith's details, seen from the user's position.
 */
public class Requstlocksmithinfo {

    /**
     * locksmith_id : locksmith_id
     * longitude : 116.404
     * latitude : 39.915
     */

    private String locksmith_id;
    /**
     * The coordinates are strings, so whatever text the caller formats is sent unchanged; the
     * sample puts longitude 116.404 before latitude 39.915.
     */
    private String longitude;
    private String latitude;

    public String getLocksmith_id() {
        return locksmith_id;
    }

    public void setLocksmith_id(String locksmith_id) {
        this.locksmith_id = locksmith_id;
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
