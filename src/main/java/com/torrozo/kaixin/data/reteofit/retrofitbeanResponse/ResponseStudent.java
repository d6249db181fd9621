/*
 * Holds one student's name, sex, score, id, head, done and target amounts, plus three Integer
 * flags, each behind a plain accessor. It extends DataSupport for LitePal but, unlike
 * ResponsePeopleProject, does not implement Serializable.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import org.litepal.crud.DataSupport;

public class ResponseStudent extends DataSupport {
    private String  stu_name;
    private Integer sex;
    /**
     * The score is text; nothing here parses or validates it.
     */
    private String score;
    private String stu_id;
    private String stu_head;
    /**
     * Nothing here derives progress from done_amount and target_amount. A caller dividing them
     * must handle null and a target of 0, since 3 / 0 throws ArithmeticException, and integer
     * division turns 3 / 4 into 0 unless the values are widened first.
     */
    private Integer done_amount;
    private Integer target_amount;
    /**
     * Each of the three flags starts at 0, not null, so a fresh instance reads 0 until set.
     */
    private Integer isTest=0;
    private Integer isXianshi=0;
    private Integer isChecked=0;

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

    public Integer getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(Integer isChecked) {
        this.isChecked = isChecked;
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

    public Integer getDone_amount() {
        return done_amount;
    }

    public void setDone_amount(Integer done_amount) {
        this.done_amount = done_amount;
    }

    public Integer getTarget_amount() {
        return target_amount;
    }

    public void setTarget_amount(Integer target_amount) {
        this.target_amount = target_amount;
    }

    public String getStu_name() {
        return stu_name;
    }

    public void setStu_name(String stu_name) {
        this.stu_name = stu_name;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
