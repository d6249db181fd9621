package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

/**
 * Paged list of one locksmith's evaluations.
 */
public class RequstlocksmithevaluateList {

    /**
     * index : 0
     * count : 10
     * locksmith_id : locksmith_id
     */

    private Integer index;
    private Integer count;
    private String locksmith_id;

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getLocksmith_id() {
        return locksmith_id;
    }

    public void setLocksmith_id(String locksmith_id) {
        this.locksmith_id = locksmith_id;
    }
}
