/*
 * Image record holding a file name and a longer path; it extends LitePal's DataSupport.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import org.litepal.crud.DataSupport;

public class ResponseAvata extends DataSupport{

    /**
     * name : 000001.png
     * fullurl : allimg/000001.png
     */

    private String name;
    /**
     * In the sample, fullurl is a relative path ending in name, but nothing here keeps the two
     * consistent.
     */
    private String fullurl;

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
