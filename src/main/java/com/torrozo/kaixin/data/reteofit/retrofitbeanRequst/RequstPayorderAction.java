package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

/**
 * Request body for paying an order; pay_type 1 is Alipay and 2 is WeChat.
 */
public class RequstPayorderAction {

    /**
     * order_id : order_id
     * pay_type : 1
     */

    private String order_id;
    /**
     * Boxed: left unset, it is null rather than 0, which names neither Alipay nor WeChat.
     */
    private Integer pay_type;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public Integer getPay_type() {
        return pay_type;
    }

    public void setPay_type(Integer pay_type) {
        this.pay_type = pay_type;
    }
}
