/*
 * LitePal DataSupport wrapper holding a list of ResponseActivitysignup entries under signuplist.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ResponseActivitySignUpList extends DataSupport {

    /**
     * Never initialised here, so getSignuplist returns null until the setter runs.
     */
    private List<ResponseActivitysignup> signuplist;

    public List<ResponseActivitysignup> getSignuplist() {
        return signuplist;
    }

    public void setSignuplist(List<ResponseActivitysignup> signuplist) {
        this.signuplist = signuplist;
    }
}
