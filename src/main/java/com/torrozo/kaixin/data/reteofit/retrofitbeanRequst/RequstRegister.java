/*
 * Carries the registration form as a plain bean that is turned into the JSON request body. Each
 * setter stores the value as given and each getter returns it, with no checks, so any validation
 * has to happen before the body is built.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

/**
 * Request body for registration; the area ids are boxed, so an unset one is left out of the JSON.
 */
public class RequstRegister {

    /**
     * phonenum : 13800000000
     * head : head
     * v_code : 123456
     * id_code : id_code
     * real_name : real_name
     * province : 110000
     * city : 110100
     * county : 110101
     */

    private String phonenum;
    private String head;
    private String v_code;
    private String id_code;
    private String real_name;
    /**
     * The three area ids are set one at a time, so setting one of them to null leaves out only
     * that key and the others are still sent.
     */
    private Integer province;
    private Integer city;
    private Integer county;

    /**
     * String fields follow the same rule as the area ids: a null string leaves its key out, while
     * a blank string is sent as an empty value.
     */
    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getV_code() {
        return v_code;
    }

    public void setV_code(String v_code) {
        this.v_code = v_code;
    }

    public String getId_code() {
        return id_code;
    }

    public void setId_code(String id_code) {
        this.id_code = id_code;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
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
