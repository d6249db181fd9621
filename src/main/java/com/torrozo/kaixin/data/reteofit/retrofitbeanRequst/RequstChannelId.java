/*
 * Holder pairing a channel id, kept as a string, with a boxed t_type integer.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

public class RequstChannelId {

    /**
     * channel_id : 4000337064253654529
     * t_type : 1
     */

    private String channel_id;
    /**
     * Boxed, so an unset value is null rather than 0.
     */
    private Integer t_type;

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public Integer getT_type() {
        return t_type;
    }

    public void setT_type(Integer t_type) {
        this.t_type = t_type;
    }
}
