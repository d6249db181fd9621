package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

/**
 * Paging parameters shared by the order, message and complaint lists.
 */
public class RequstList {

    /**
     * index : 0
     * count : 10
     */

    private Integer index;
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
