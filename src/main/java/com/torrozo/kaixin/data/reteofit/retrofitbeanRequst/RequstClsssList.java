/*
 * Request holder with one field, a school id kept as a string; unset means null.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

public class RequstClsssList {

    /**
     * school_id : 4000265336013897728
     */

    private String school_id;

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }
}
