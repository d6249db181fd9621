/*
 * Mutable holder for a new test (teacher, name, grade and class), filled through setters with no
 * validation.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

public class RequstPhyTest {

    /**
     * teacher_id :
     * test_name : 考试测试新增1
     * grade_id : 1
     * class_id : 4000288545122889728
     */

    private String teacher_id;
    private String test_name;
    /**
     * Unlike the two ids around it, grade_id is a boxed Integer, so an unset grade is null rather
     * than 0.
     */
    private Integer grade_id;
    private String class_id;

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTest_name() {
        return test_name;
    }

    public void setTest_name(String test_name) {
        this.test_name = test_name;
    }

    /**
     * Returns null when never set; unboxing that into an int throws NullPointerException.
     */
    public Integer getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(Integer grade_id) {
        this.grade_id = grade_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }
}
