/*
 * LitePal DataSupport wrapper for a list of ResponseClass entries.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ResponseClassList extends DataSupport {

    private List<ResponseClass> class_list;

    /**
     * The accessors are named getList and setList although the field is class_list.
     */
    public List<ResponseClass> getList() {
        return class_list;
    }

    public void setList(List<ResponseClass> list) {
        this.class_list = list;
    }
}
