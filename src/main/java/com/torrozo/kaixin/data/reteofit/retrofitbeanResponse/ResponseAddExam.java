/*
 * Response holder with one field, exam_id, a string that stays null until its setter runs.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

public class ResponseAddExam {

    /**
     * exam_id : 4000470034310602752
     */

    private String exam_id;

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }
}
