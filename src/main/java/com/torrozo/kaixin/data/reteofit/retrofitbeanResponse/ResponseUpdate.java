package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import org.litepal.crud.DataSupport;

/**
 * Reply of the update check page; it is not wrapped in the ret/msg/pld envelope.
 * The flags are the strings "true" or "false".
 */
public class ResponseUpdate extends DataSupport {

    /**
     * update : true
     * force : false
     * download : http://host/app.apk
     */

    private String update;
    private String force;
    private String download;

    /**
     * Strings, not booleans: "true".equals(getUpdate()) also treats a missing flag as false.
     */
    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }

    /**
     * Used as given; a null or empty value leaves nothing to fetch.
     */
    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }
}
