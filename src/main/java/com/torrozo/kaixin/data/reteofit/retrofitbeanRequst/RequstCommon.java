package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

/**
 * Account and password parameters of the test1 call (code 10001).
 */
public class RequstCommon {

    /**
     * account : account
     * password : password
     */

    private String account;
    private String password;

    public RequstCommon(String account, String password) {
        this.account = account;
        this.password = password;
    }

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
