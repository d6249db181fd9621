package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import org.litepal.crud.DataSupport;

/**
 * Number of unread system messages.
 */
public class ResponseNewsCount extends DataSupport {

    /**
     * count : 1
     */

    /**
     * Boxed, so it is null when the key is missing; unboxing it then throws.
     */
    private Integer count;

    /**
     * Returns the boxed field unchanged, so callers get null, not 0, when the reply had no count.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
