/*
 * Holds one phone number string read from a response; as a LitePal DataSupport subclass, the same
 * object can also be saved as a table row.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import org.litepal.crud.DataSupport;

/**
 * The service telephone number.
 */
public class ResponsePhone extends DataSupport {

    /**
     * phonenum : 4000000000
     */

    private String phonenum;

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }
}
