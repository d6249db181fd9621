/*
 * Request holder with one field, test_id, a string that stays null until its setter runs.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

public class RequstTestinfo {

    /**
     * test_id : 4000482849381056512
     */

    private String test_id;

    public String getTest_id() {
        return test_id;
    }

    public void setTest_id(String test_id) {
        this.test_id = test_id;
    }
}
