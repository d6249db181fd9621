/*
 * Holds two strings, fullurl and name, behind plain getters and setters with no checks, so both
 * stay null until set.
 */
package com.torrozo.kaixin.server.bean;

public class TakePhotoBean {
    private String fullurl;
    private String name;

    public String getFullurl() {
        return fullurl;
    }

    public void setFullurl(String fullurl) {
        this.fullurl = fullurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
