package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

/**
 * Request body naming one complaint by its id.
 */
public class RequstComplaininfo {

    /**
     * complain_id : complain_id
     */

    private String complain_id;

    /**
     * The id is kept as text; the field name is its JSON key.
     */
    public String getComplain_id() {
        return complain_id;
    }

    public void setComplain_id(String complain_id) {
        this.complain_id = complain_id;
    }
}
