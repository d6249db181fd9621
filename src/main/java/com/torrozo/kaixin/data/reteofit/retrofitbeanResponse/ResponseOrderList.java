package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * One page of orders; an empty JSON array gives an empty list, while a missing key leaves null.
 */
public class ResponseOrderList extends DataSupport {
    /**
     * Null when the response has no orderlist key; callers should check before use.
     */
    private List<ResponseOrder> orderlist;

    public List<ResponseOrder> getOrderlist() {
        return orderlist;
    }

    public void setOrderlist(List<ResponseOrder> orderlist) {
        this.orderlist = orderlist;
    }
}
