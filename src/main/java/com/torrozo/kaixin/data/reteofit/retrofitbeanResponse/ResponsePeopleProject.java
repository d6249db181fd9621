/*
 * Pairs one student's id, head, name and score with three Integer flags and an optional
 * ResponseProject, all behind plain accessors. It extends DataSupport for LitePal and implements
 * Serializable.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class ResponsePeopleProject extends DataSupport implements Serializable {
    /**
     * The id is a boxed Integer with a public setter, so it may be null or replaced freely.
     */
    private Integer id;
    private String stu_id;//    学生ID
    private String stu_head;//    学生头像
    private String stu_name;//    学生名字
    /**
     * The score is text, so callers must parse it before doing any numeric comparison.
     */
    private String score;//    成绩
    /**
     * isTest, isXianshi and isChecked start at 0 rather than null, so a new instance reads 0 until
     * set. Being Integers, they can still be set to null.
     */
    private Integer isTest=0;
    private Integer isXianshi=0;
    private Integer isChecked=0;
    /**
     * Has no access modifier, so code in the same package can reach it directly. Serializing an
     * instance with a non-null responseProject succeeds only if ResponseProject is itself
     * Serializable; otherwise Java throws NotSerializableException.
     */
    ResponseProject responseProject;

    public Integer getId() {
        return id;
    }

    public Integer getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(Integer isChecked) {
        this.isChecked = isChecked;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public ResponseProject getResponseProject() {
        return responseProject;
    }

    public void setResponseProject(ResponseProject responseProject) {
        this.responseProject = responseProject;
    }

    public Integer getIsTest() {
        return isTest;
    }

    public void setIsTest(Integer isTest) {
        this.isTest = isTest;
    }

    public Integer getIsXianshi() {
        return isXianshi;
    }

    public void setIsXianshi(Integer isXianshi) {
        this.isXianshi = isXianshi;
    }

    public String getStu_id() {
        return stu_id;
    }

    public void setStu_id(String stu_id) {
        this.stu_id = stu_id;
    }

    public String getStu_head() {
        return stu_head;
    }

    public void setStu_head(String stu_head) {
        this.stu_head = stu_head;
    }

    public String getStu_name() {
        return stu_name;
    }

    public void setStu_name(String stu_name) {
        this.stu_name = stu_name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
