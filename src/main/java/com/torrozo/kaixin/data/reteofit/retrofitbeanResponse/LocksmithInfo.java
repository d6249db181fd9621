/*
 * Response holder for one locksmith: identity, rating, experience, order count and position, each
 * read through a getter; the boxed number fields are null until set.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

public class LocksmithInfo {
    /**
     * is_auth : 0
     * locksmith_id : 10
     * locksmith_name : locksmith_name
     * locksmith_head : locksmith_head
     * locksmith_score : 5
     * locksmith_years : 1
     * order_count : 1
     * longitude : 114.062025
     * latitude : 22.614136
     */

    private String phonenum;
    /**
     * Boxed Integer; the sample lists 0, and nothing here restricts it to particular values.
     */
    private Integer is_auth;
    private String locksmith_id;
    private String locksmith_name;
    private String locksmith_head;
    /**
     * Boxed Float, so it needs a null check before arithmetic; the sample's whole number 5 is held
     * as 5.0.
     */
    private Float locksmith_score;
    private Integer locksmith_years;
    private Integer order_count;
    /**
     * Coordinates are kept as strings, so turning the sample 114.062025 into a number needs
     * parsing, for example with Double.parseDouble, which throws NumberFormatException on
     * malformed text.
     */
    private String longitude;
    private String latitude;

    /**
     * phonenum is declared but does not appear in the sample key list above.
     */
    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public Integer getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(Integer is_auth) {
        this.is_auth = is_auth;
    }

    public String getLocksmith_id() {
        return locksmith_id;
    }

    public void setLocksmith_id(String locksmith_id) {
        this.locksmith_id = locksmith_id;
    }

    public String getLocksmith_name() {
        return locksmith_name;
    }

    public void setLocksmith_name(String locksmith_name) {
        this.locksmith_name = locksmith_name;
    }

    public String getLocksmith_head() {
        return locksmith_head;
    }

    public void setLocksmith_head(String locksmith_head) {
        this.locksmith_head = locksmith_head;
    }

    /**
     * May return null; unboxing into a float without a check throws NullPointerException.
     */
    public Float getLocksmith_score() {
        return locksmith_score;
    }

    public void setLocksmith_score(Float locksmith_score) {
        this.locksmith_score = locksmith_score;
    }

    public Integer getLocksmith_years() {
        return locksmith_years;
    }

    public void setLocksmith_years(Integer locksmith_years) {
        this.locksmith_years = locksmith_years;
    }

    public Integer getOrder_count() {
        return order_count;
    }

    public void setOrder_count(Integer order_count) {
        this.order_count = order_count;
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
