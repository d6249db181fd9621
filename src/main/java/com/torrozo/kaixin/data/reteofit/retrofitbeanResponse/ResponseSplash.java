/*
 * Holds a time value and a pic_url string with plain accessors and does not extend DataSupport.
 * The time is a boxed Integer, so it may be null, and no unit or range is enforced.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

public class ResponseSplash {
    private Integer time;
    private String pic_url;

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }
}
