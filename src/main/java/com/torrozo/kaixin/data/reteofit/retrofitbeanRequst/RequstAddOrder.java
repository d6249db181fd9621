/*
 * Mutable holder for the fields of a new order, set one by one through setters; every field starts
 * null and no setter checks its input.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

public class RequstAddOrder {

    /**
     * baidu_location : baidu_location
     * address : address
     * longitude : longitude
     * latitude : latitude
     * lockset_id : lockset_id
     * remark : remark
     * scene_pictures : scene_pictures
     * locksmith_id : locksmith_id
     * is_back_lock : is_back_lock
     */

    private String baidu_location;
    /**
     * Stored apart from baidu_location; the two are never compared or checked against each other.
     */
    private String address;
    private String lockset_id;
    private String remark;
    /**
     * A single string, not a list; this class does no splitting of it.
     */
    private String scene_pictures;
    private String locksmith_id;
    /**
     * Boxed Integer, so it is null until set, even though the sample lists it as text; unboxing an
     * unset value throws NullPointerException.
     */
    private Integer is_back_lock;
    /**
     * The coordinates are strings, so no numeric range or format is enforced. These two fields are
     * declared last, but their accessors follow the sample's order.
     */
    private String longitude;
    private String latitude;

    public String getBaidu_location() {
        return baidu_location;
    }

    public void setBaidu_location(String baidu_location) {
        this.baidu_location = baidu_location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getLockset_id() {
        return lockset_id;
    }

    public void setLockset_id(String lockset_id) {
        this.lockset_id = lockset_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getScene_pictures() {
        return scene_pictures;
    }

    public void setScene_pictures(String scene_pictures) {
        this.scene_pictures = scene_pictures;
    }

    public String getLocksmith_id() {
        return locksmith_id;
    }

    public void setLocksmith_id(String locksmith_id) {
        this.locksmith_id = locksmith_id;
    }

    /**
     * Returns null when setIs_back_lock was never called.
     */
    public Integer getIs_back_lock() {
        return is_back_lock;
    }

    public void setIs_back_lock(Integer is_back_lock) {
        this.is_back_lock = is_back_lock;
    }
}
