package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import org.litepal.crud.DataSupport;

/**
 * Full record of one activity: the list-entry fields plus content and a sign-up flag. Extending
 * LitePal's DataSupport gives each instance that library's persistence methods, such as save.
 */
public class ResponseActivityInfo extends DataSupport {

    /**
     * activity_id : 4000450543763316736
     * type_name : 校园活动
     * type_head : allimg/0403ca234befab5bc14c95a69a743b3b
     * activity_name : 世界杯
     * activity_place : 北京
     * activity_time : 2018年8月15日
     * all_people : 10000
     * sign_up : 10
     * activity_content : activity_content
     * is_sign_up : 0
     */

    private String activity_id;
    private String type_name;
    /**
     * The sample value is a relative path with no scheme or host, so it is not a full URL by
     * itself.
     */
    private String type_head;
    private String activity_name;
    private String activity_place;
    /**
     * The date is kept as written text and nothing parses it, so sorting by this field compares
     * strings, not dates.
     */
    private String activity_time;
    /**
     * Both counts are boxed Integers with no relation enforced between them; a sign_up larger than
     * all_people is stored unchanged.
     */
    private Integer all_people;
    private Integer sign_up;
    /**
     * activity_content and is_sign_up are the two fields this class has beyond
     * ResponseActivityListBean.
     */
    private String activity_content;
    /**
     * Boxed flag; the sample holds 0, and any other integer is stored unchanged as well.
     */
    private Integer is_sign_up;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_head() {
        return type_head;
    }

    public void setType_head(String type_head) {
        this.type_head = type_head;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getActivity_place() {
        return activity_place;
    }

    public void setActivity_place(String activity_place) {
        this.activity_place = activity_place;
    }

    public String getActivity_time() {
        return activity_time;
    }

    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    public Integer getAll_people() {
        return all_people;
    }

    public void setAll_people(Integer all_people) {
        this.all_people = all_people;
    }

    public Integer getSign_up() {
        return sign_up;
    }

    public void setSign_up(Integer sign_up) {
        this.sign_up = sign_up;
    }

    public String getActivity_content() {
        return activity_content;
    }

    public void setActivity_content(String activity_content) {
        this.activity_content = activity_content;
    }

    /**
     * Returns null when unset, so check for null before comparing with 0.
     */
    public Integer getIs_sign_up() {
        return is_sign_up;
    }

    public void setIs_sign_up(Integer is_sign_up) {
        this.is_sign_up = is_sign_up;
    }
}
