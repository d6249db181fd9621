/*
 * Holds the feedback text and two type fields for the request body; only the setters fill them,
 * and none of them is checked.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

/**
 * Request body for the user's feedback text.
 */
public class RequstUserOpinionAction {

    /**
     * user_type : user_type
     * opinion : opinion
     * t_type : 1
     */

    private String user_type;
    private String opinion;
    /**
     * t_type is boxed while user_type is a String, so user_type is sent quoted, t_type is sent as
     * a JSON number, and an unset t_type is left out.
     */
    private Integer t_type;

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public Integer getT_type() {
        return t_type;
    }

    public void setT_type(Integer t_type) {
        this.t_type = t_type;
    }
}
