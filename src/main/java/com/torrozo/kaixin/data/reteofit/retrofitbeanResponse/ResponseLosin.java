/*
 * Holds the aut string together with t_id, phone_num, t_name, head, t_grade, sex, state and
 * school_id, each behind a plain accessor. Extending DataSupport gives it LitePal's save and query
 * methods. Implementing Serializable lets the whole object go through Java serialization, such as
 * into an Android Bundle, because its fields are all String or Integer.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class ResponseLosin extends DataSupport implements Serializable {
    /**
     * Kept as an opaque String; this class neither checks nor parses it.
     */
    private String aut;

    private  String   t_id;
    private  String   phone_num;
    private String    t_name;
    private String    head;
    /**
     * t_grade is a boxed Integer, as are sex and state, so each may be null. Unboxing a null
     * throws NullPointerException. Comparing two Integers with == compares references, so values
     * outside the small cached range can differ even when equal.
     */
    private Integer t_grade;
    private Integer sex;
    private Integer state;
    private String school_id;

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getAut() {
        return aut;
    }

    public void setAut(String aut) {
        this.aut = aut;
    }

    public String getT_id() {
        return t_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getT_name() {
        return t_name;
    }

    public void setT_name(String t_name) {
        this.t_name = t_name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public Integer getT_grade() {
        return t_grade;
    }

    public void setT_grade(Integer t_grade) {
        this.t_grade = t_grade;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }






}
