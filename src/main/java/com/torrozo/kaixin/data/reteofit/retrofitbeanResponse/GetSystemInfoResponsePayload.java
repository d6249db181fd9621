/*
 * Response payload of four string fields read through getters; none of them is parsed or split
 * here.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

public class GetSystemInfoResponsePayload {


    /**
     * startads : allimg/000001
     * customphone :
     * about : http://www.baidu.com
     * banners : allimg/000001,allimg/00
     */
    private String startads;
    private String customphone;
    private String about;
    /**
     * The sample shows several entries joined by commas in this one string, and this class offers
     * no accessor that splits it.
     */
    private String banners;

    public String getStartads() {
        return startads;
    }

    public void setStartads(String startads) {
        this.startads = startads;
    }

    public String getCustomphone() {
        return customphone;
    }

    public void setCustomphone(String customphone) {
        this.customphone = customphone;
    }

    /**
     * Returned as stored, with no URL check or parsing.
     */
    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getBanners() {
        return banners;
    }

    public void setBanners(String banners) {
        this.banners = banners;
    }
}
