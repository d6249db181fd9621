/*
 * Holds the name, head picture and three area ids of a profile edit, each read and written through
 * its own getter and setter.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

/**
 * Request body for editing the user's profile; the area ids are boxed.
 */
public class RequstEditUserInfo {

    /**
     * user_name : user_name
     * head : head
     * province : 110000
     * city : 110100
     * county : 110101
     */

    private String user_name;
    private String head;
    /**
     * The area ids are boxed, so an area that was never chosen stays null instead of 0. App also
     * keeps its area ids as Integer, so they can be passed straight in.
     */
    private Integer province;
    private Integer city;
    private Integer county;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public Integer getProvince() {
        return province;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public Integer getCounty() {
        return county;
    }

    public void setCounty(Integer county) {
        this.county = county;
    }
}
