/*
 * Request holder with one field, sys_msg_id, a string that is null until set.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

public class RequstNewsysMsginfo {

    /**
     * sys_msg_id : 4000644730760708096
     */

    private String sys_msg_id;

    public String getSys_msg_id() {
        return sys_msg_id;
    }

    public void setSys_msg_id(String sys_msg_id) {
        this.sys_msg_id = sys_msg_id;
    }
}
