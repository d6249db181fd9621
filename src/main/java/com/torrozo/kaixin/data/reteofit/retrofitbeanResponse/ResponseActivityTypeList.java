/*
 * LitePal DataSupport wrapper holding a list of ResponseActivityType entries under type_list.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ResponseActivityTypeList extends DataSupport {

    /**
     * Null until setType_list runs; the getter returns the stored list itself.
     */
    private List<ResponseActivityType> type_list;

    public List<ResponseActivityType> getType_list() {
        return type_list;
    }

    public void setType_list(List<ResponseActivityType> type_list) {
        this.type_list = type_list;
    }
}
