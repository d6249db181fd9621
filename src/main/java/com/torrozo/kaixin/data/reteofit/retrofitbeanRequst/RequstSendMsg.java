package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

/**
 * Request body asking for a verification code sent to a phone number.
 */
public class RequstSendMsg {

    /**
     * phonenum : 13800000000
     */

    private String phonenum;

    public String getPhonenum() {
        return phonenum;
    }

    /**
     * The key is phonenum, as in RequstRegister, not phone as in RequstUser.
     */
    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }
}
