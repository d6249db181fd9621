/*
 * Holds one complaint record as twelve String fields, each with a plain getter and setter that add
 * no checks, defaults or conversion. Unlike most types beside it, it does not extend DataSupport;
 * ResponseComplainInfoList holds instances as the elements of its list.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

public class ResponseComplainInfo    {
    /**
     * Every field is public, so callers can read or write it directly or through its accessor.
     * Both paths reach the same field, and nothing else keeps them in step.
     */
    public String complain_id;
    public String content;
    public String complain_time;
    public String order_num;
    public String locksmith_head;
    /**
     * The price is stored as text, as is negotiated_prices. Any arithmetic on them needs the
     * caller to parse them first, and this class accepts a null or non-numeric value without
     * complaint.
     */
    public String price;
    public String order_time;
    public String lockset_name;
    /**
     * The state is a String, and no set of allowed values is checked here. Comparisons therefore
     * have to match the exact text.
     */
    public String complain_state;
    public String handle_time;
    public String reply;
    public String negotiated_prices;

    /**
     * Each getter returns the field as stored, which is null until it is set.
     */
    public String getNegotiated_prices() {
        return negotiated_prices;
    }

    public void setNegotiated_prices(String negotiated_prices) {
        this.negotiated_prices = negotiated_prices;
    }

    public String getComplain_time() {
        return complain_time;
    }

    public void setComplain_time(String complain_time) {
        this.complain_time = complain_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getHandle_time() {
        return handle_time;
    }

    public void setHandle_time(String handle_time) {
        this.handle_time = handle_time;
    }

    public String getComplain_id() {
        return complain_id;
    }

    public void setComplain_id(String complain_id) {
        this.complain_id = complain_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getLocksmith_head() {
        return locksmith_head;
    }

    public void setLocksmith_head(String locksmith_head) {
        this.locksmith_head = locksmith_head;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getLockset_name() {
        return lockset_name;
    }

    public void setLockset_name(String lockset_name) {
        this.lockset_name = lockset_name;
    }

    public String getComplain_state() {
        return complain_state;
    }

    public void setComplain_state(String complain_state) {
        this.complain_state = complain_state;
    }
}
