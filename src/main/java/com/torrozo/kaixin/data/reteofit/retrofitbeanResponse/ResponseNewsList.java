/*
 * Wraps the list of ResponseNew under newslist and inherits LitePal's DataSupport save and query
 * methods. The list is null until it is set.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ResponseNewsList extends DataSupport {
    private List<ResponseNew> newslist;

    public List<ResponseNew> getNewslist() {
        return newslist;
    }

    public void setNewslist(List<ResponseNew> newslist) {
        this.newslist = newslist;
    }
}
