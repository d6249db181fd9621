/*
 * Request holder for phonenum and v_code, two strings stored exactly as given; neither setter
 * checks length, digits or null.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

public class RequstLogin {

    /**
     * phonenum :
     * v_code : 123456
     */

    private String phonenum;
    private String v_code;

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public String getV_code() {
        return v_code;
    }

    public void setV_code(String v_code) {
        this.v_code = v_code;
    }
}
