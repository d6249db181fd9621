package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import org.litepal.crud.DataSupport;

/**
 * One row of the order list, also the reply to placing an order (its order_id).
 */
public class ResponseOrder extends DataSupport {

    /**
     * order_id : order_id
     * order_num : order_num
     * lockset_name : lockset_name
     * negotiated_prices : 100
     * order_time : 2018-08-15 10:00:00
     * order_state : 0
     * locksmith_head : locksmith_head
     */

    private String order_id;
    private String order_num;
    private String lockset_name;
    /**
     * Kept as the server's text and shown after the currency sign.
     */
    private String negotiated_prices;
    /**
     * Text in the form yyyy-MM-dd HH:mm:ss.
     */
    private String order_time;
    /**
     * The state code as a string, e.g. "-3" to "5"; parsed with Integer.valueOf.
     */
    private String order_state;
    private String locksmith_head;

    /**
     * order_id, not order_num, is the value RequstOrderinfo and RequstPayorderAction send back.
     */
    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getLockset_name() {
        return lockset_name;
    }

    public void setLockset_name(String lockset_name) {
        this.lockset_name = lockset_name;
    }

    public String getNegotiated_prices() {
        return negotiated_prices;
    }

    public void setNegotiated_prices(String negotiated_prices) {
        this.negotiated_prices = negotiated_prices;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    /**
     * Unlike ResponseOrderInfo, the state is a String here; Integer.valueOf throws
     * NumberFormatException on null or non-numeric text.
     */
    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    /**
     * Only the head is given here; ResponseOrderInfo carries the whole locksmith in locksmith_info
     * instead.
     */
    public String getLocksmith_head() {
        return locksmith_head;
    }

    public void setLocksmith_head(String locksmith_head) {
        this.locksmith_head = locksmith_head;
    }
}
