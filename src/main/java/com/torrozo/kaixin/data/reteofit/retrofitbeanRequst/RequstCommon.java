package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

import com.torrozo.kaixin.data.reteofit.retrofitbasehttpbean.BaseRequstConmon;

/**
 * Account and password parameters of the test1 call (code 10001), set when it is built.
 */
public class RequstCommon extends BaseRequstConmon {

    /**
     * The only constructor; the inherited setters can still change both values later.
     */
    public RequstCommon(String account, String password) {
        setAccount(account);
        setPassword(password);
    }
}
