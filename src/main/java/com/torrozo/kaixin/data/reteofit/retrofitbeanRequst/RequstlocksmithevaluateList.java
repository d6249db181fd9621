package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

/**
 * Paged list of one locksmith's evaluations.
 */
public class RequstlocksmithevaluateList extends RequstList {

    /**
     * locksmith_id : locksmith_id
     */

    private String locksmith_id;

    /**
     * Paging comes from RequstList; locksmith_id, a string, picks whose evaluations are listed.
     */
    public String getLocksmith_id() {
        return locksmith_id;
    }

    public void setLocksmith_id(String locksmith_id) {
        this.locksmith_id = locksmith_id;
    }
}
