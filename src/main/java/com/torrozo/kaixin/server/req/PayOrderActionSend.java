/*
 * Request to pay an order with code 220005; the parameters go in a PrmBean built with chained
 * setters and attached through setPrm, which also returns this.
 */
package com.torrozo.kaixin.server.req;

/**
 * 支付订单请求协议
 */
public class PayOrderActionSend extends BaseReqBean {
    
    //请求指令码
    private int cod = 220005;
    //请求名称
    private String name = "PayOrderAction";
    
    //请求参数
    private PayOrderActionSend.PrmBean prm;

    public PayOrderActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public PrmBean getPrm() {
        return prm;
    }

    /**
     * Holds the pay type and order id; when unset, pay_type is 0 and order_id is null.
     */
    public static class PrmBean {
        private int pay_type;
        private String order_id;

        public int getPay_type() {
            return pay_type;
        }

        public PrmBean setPay_type(int pay_type) {
            this.pay_type = pay_type;
            return this;
        }

        public String getOrder_id() {
            return order_id;
        }

        public PrmBean setOrder_id(String order_id) {
            this.order_id = order_id;
            return this;
        }
    }
}
