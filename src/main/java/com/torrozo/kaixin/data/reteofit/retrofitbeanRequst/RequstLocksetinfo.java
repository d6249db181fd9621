/*
 * Request holder with a single lockset id field, kept as a string and null until set.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

public class RequstLocksetinfo {

    /**
     * lockset_id : 4000485065368072192
     */

    private String lockset_id;

    public String getLockset_id() {
        return lockset_id;
    }

    public void setLockset_id(String lockset_id) {
        this.lockset_id = lockset_id;
    }
}
