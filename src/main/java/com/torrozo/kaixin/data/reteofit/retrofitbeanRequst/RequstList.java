package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

/**
 * Paging parameters of the order, message and complaint lists; the locksmith and review lists add
 * their own to them.
 */
public class RequstList {

    /**
     * index : 0
     * count : 10
     */

    private Integer index;
    /**
     * index and count are boxed Integers, so one the caller never sets stays null rather than 0.
     */
    private Integer count;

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
}
