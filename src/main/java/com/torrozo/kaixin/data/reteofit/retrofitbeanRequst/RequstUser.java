/*
 * Holds the login phone number and password, which the constructor sets together and the setters
 * can change afterwards.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

/**
 * Request body for the phone and password login (code 10001).
 */
public class RequstUser {

    /**
     * phone : 13800000000
     * password : password
     */

    private String phone;
    private String password;

    /**
     * No no-argument constructor is declared, so code that builds this object must supply both
     * values at once.
     */
    public RequstUser(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
