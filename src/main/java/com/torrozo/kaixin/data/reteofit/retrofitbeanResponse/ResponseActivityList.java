/*
 * Wrapper around a list of ResponseActivityListBean entries, also a LitePal DataSupport subclass.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ResponseActivityList extends DataSupport {

    /**
     * Named with a capital A; the getter returns this list itself, which is null until set.
     */
    private List<ResponseActivityListBean> Activity_list;

    public List<ResponseActivityListBean> getActivity_list() {
        return Activity_list;
    }

    public void setActivity_list(List<ResponseActivityListBean> Activity_list) {
        this.Activity_list = Activity_list;
    }
}
