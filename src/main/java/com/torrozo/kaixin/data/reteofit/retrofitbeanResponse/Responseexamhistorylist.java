/*
 * Wraps the list of Responseexamhistorylistbean under exam_list, extending DataSupport for LitePal
 * and implementing Serializable. Serializing it succeeds only if the list and each element are
 * Serializable too.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

public class Responseexamhistorylist extends DataSupport implements Serializable {


    private List<Responseexamhistorylistbean> exam_list;

    public List<Responseexamhistorylistbean> getExam_list() {
        return exam_list;
    }

    public void setExam_list(List<Responseexamhistorylistbean> exam_list) {
        this.exam_list = exam_list;
    }


}
