/*
 * Mutable holder for the fields of a new activity, filled through setters; nothing is validated or
 * defaulted, so any field left unset stays null.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

public class RequstAddActivity {

    /**
     * activity_name : 测试活动
     * activity_type : 校园活动
     * activity_type_img : allimg/000001
     * activity_place : 某某某
     * all_people : 10
     * activity_content : 测试内容
     * activity_time : 2017年3月1日
     * user_type : school
     */

    private String activity_name;
    private String activity_type;
    private String activity_type_img;
    private String activity_place;
    /**
     * Boxed Integer rather than int, so an unset count stays null instead of 0.
     */
    private Integer all_people;
    private String activity_content;
    /**
     * Kept as plain text; the sample is a written date, and nothing here parses it or checks its
     * format.
     */
    private String activity_time;
    /**
     * Any string is accepted; the setter does no check against a fixed set of values.
     */
    private String user_type;

    public String getActivity_name() {
        return activity_name;
    }

    /**
     * Stores the argument as given, including null or an empty string.
     */
    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getActivity_type_img() {
        return activity_type_img;
    }

    public void setActivity_type_img(String activity_type_img) {
        this.activity_type_img = activity_type_img;
    }

    public String getActivity_place() {
        return activity_place;
    }

    public void setActivity_place(String activity_place) {
        this.activity_place = activity_place;
    }

    /**
     * Returns null when setAll_people was never called, so unboxing the result into an int throws
     * NullPointerException.
     */
    public Integer getAll_people() {
        return all_people;
    }

    public void setAll_people(Integer all_people) {
        this.all_people = all_people;
    }

    public String getActivity_content() {
        return activity_content;
    }

    public void setActivity_content(String activity_content) {
        this.activity_content = activity_content;
    }

    public String getActivity_time() {
        return activity_time;
    }

    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
