package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

/**
 * Request body naming one order by its id.
 */
public class RequstOrderinfo {

    /**
     * order_id : order_id
     */

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    /**
     * The field name is the JSON key, so order_id keeps its underscore.
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
