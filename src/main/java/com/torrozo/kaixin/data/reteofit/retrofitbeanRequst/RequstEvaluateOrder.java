/*
 * Mutable holder for evaluating an order: an order id, free text and three scores, each set
 * through its setter with no checks.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

public class RequstEvaluateOrder {

    /**
     * order_id : order_id
     * content : content
     * technology_score : technology_score
     * speed_score : speed_score
     * attitude_score : attitude_score
     */

    private String order_id;
    private String content;
    /**
     * The three scores are boxed Float values, so each stays null until set, and no range is
     * enforced; for example, 7.5f or -1f is stored unchanged.
     */
    private Float technology_score;
    private Float speed_score;
    private Float attitude_score;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns null if never set, so unboxing into a float throws NullPointerException.
     */
    public Float getTechnology_score() {
        return technology_score;
    }

    public void setTechnology_score(Float technology_score) {
        this.technology_score = technology_score;
    }

    public Float getSpeed_score() {
        return speed_score;
    }

    public void setSpeed_score(Float speed_score) {
        this.speed_score = speed_score;
    }

    public Float getAttitude_score() {
        return attitude_score;
    }

    public void setAttitude_score(Float attitude_score) {
        this.attitude_score = attitude_score;
    }
}
