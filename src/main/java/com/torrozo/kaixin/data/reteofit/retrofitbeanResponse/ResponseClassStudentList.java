/*
 * LitePal DataSupport wrapper for a list of ResponseStudent entries.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ResponseClassStudentList extends DataSupport{

    private List<ResponseStudent> stu_list;

    /**
     * Returns stu_list despite the generic getList name; it is null until setList runs.
     */
    public List<ResponseStudent> getList() {
        return stu_list;
    }

    public void setList(List<ResponseStudent> list) {
        this.stu_list = list;
    }
}
