/*
 * Holds a single String, order_str, behind a plain getter and setter, and inherits LitePal's
 * DataSupport methods.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import org.litepal.crud.DataSupport;

public class ResponsePayOrderAction extends DataSupport {
    private String order_str;
    public String getOrder_str() {
        return order_str;
    }

    public void setOrder_str(String order_str) {
        this.order_str = order_str;
    }

}
