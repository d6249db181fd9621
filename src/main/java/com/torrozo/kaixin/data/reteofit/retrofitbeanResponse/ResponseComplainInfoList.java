/*
 * Wraps a list of ResponseComplainInfo under complainlist and inherits LitePal's DataSupport save
 * and query methods. The list is null until it is set.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ResponseComplainInfoList extends DataSupport {


    private List<ResponseComplainInfo> complainlist;

    public List<ResponseComplainInfo> getComplainlist() {
        return complainlist;
    }

    public void setComplainlist(List<ResponseComplainInfo> complainlist) {
        this.complainlist = complainlist;
    }

}
