/*
 * LitePal DataSupport wrapper for a list of ResponseClassBySchoolID entries under the field list,
 * which stays null until setList runs.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ResponseClassListBySchoolID extends DataSupport{

    private List<ResponseClassBySchoolID> list;

    public List<ResponseClassBySchoolID> getList() {
        return list;
    }

    public void setList(List<ResponseClassBySchoolID> list) {
        this.list = list;
    }
}
