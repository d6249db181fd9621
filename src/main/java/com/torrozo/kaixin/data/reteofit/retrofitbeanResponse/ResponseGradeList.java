/*
 * Holds a list of ResponseGrade in grade_list, reached through getList and setList rather than
 * accessors named after the field. The list is null until it is set.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ResponseGradeList extends DataSupport {
    private List<ResponseGrade> grade_list;

    public List<ResponseGrade> getList() {
        return grade_list;
    }

    public void setList(List<ResponseGrade> grade_list) {
        this.grade_list = grade_list;
    }
}
