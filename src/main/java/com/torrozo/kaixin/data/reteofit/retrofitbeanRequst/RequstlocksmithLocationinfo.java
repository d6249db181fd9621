/*
 * Request holder with one field, lockmith_id, kept as a string and null until its setter runs.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

public class RequstlocksmithLocationinfo {

    /**
     * lockmith_id : 33
     */

    private String lockmith_id;

    public String getLockmith_id() {
        return lockmith_id;
    }

    public void setLockmith_id(String lockmith_id) {
        this.lockmith_id = lockmith_id;
    }
}
