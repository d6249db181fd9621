package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import org.litepal.crud.DataSupport;

/**
 * Details of one order together with the locksmith who has it.
 */
public class ResponseOrderInfo extends DataSupport {

    /**
     * order_num : order_num
     * address : address
     * lockset_name : lockset_name
     * remark : remark
     * scene_pictures : ["url"]
     * order_state : 0
     * price : 100
     * negotiated_prices : 120
     * locksmith_info : {}
     */

    private String order_num;
    private String address;
    private String lockset_name;
    private String remark;
    /**
     * A JSON array of picture urls written as a string, e.g. ["url1","url2"].
     */
    private String scene_pictures;
    /**
     * Numeric state: -3 price proposed, -2 cancelled, -1 refused, 0 waiting, 1 verify,
     * 2 awaiting unlock, 3 pay, 4 evaluate, 5 finished.
     */
    private Integer order_state;
    /**
     * price and negotiated_prices are separate strings, e.g. "100" and "120"; neither is derived
     * from the other here.
     */
    private String price;
    private String negotiated_prices;
    /**
     * Nested object; null when the reply has no locksmith_info key.
     */
    private LocksmithInfo locksmith_info;

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLockset_name() {
        return lockset_name;
    }

    public void setLockset_name(String lockset_name) {
        this.lockset_name = lockset_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the raw JSON text; a caller must parse it into a list, and no pictures may arrive as
     * "[]".
     */
    public String getScene_pictures() {
        return scene_pictures;
    }

    public void setScene_pictures(String scene_pictures) {
        this.scene_pictures = scene_pictures;
    }

    /**
     * A boxed Integer here, unlike ResponseOrder's string; unboxing a missing state throws
     * NullPointerException.
     */
    public Integer getOrder_state() {
        return order_state;
    }

    public void setOrder_state(Integer order_state) {
        this.order_state = order_state;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNegotiated_prices() {
        return negotiated_prices;
    }

    public void setNegotiated_prices(String negotiated_prices) {
        this.negotiated_prices = negotiated_prices;
    }

    public LocksmithInfo getLocksmith_info() {
        return locksmith_info;
    }

    public void setLocksmith_info(LocksmithInfo locksmith_info) {
        this.locksmith_info = locksmith_info;
    }
}
