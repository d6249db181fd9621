package com.torrozo.kaixin.data.reteofit.retrofitbasehttpbean;

/**
 * Flat account and password pair that APIFactory.test() turns into a JSON string.
 */
public class BaseRequstConmon {

    /**
     * account : account
     * password : password
     */

    private String account;
    /**
     * Gson uses the field names "account" and "password" as the JSON keys.
     */
    private String password;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
