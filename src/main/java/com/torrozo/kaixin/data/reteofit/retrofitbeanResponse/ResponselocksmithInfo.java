package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import org.litepal.crud.DataSupport;

/**
 * A locksmith as listed near the user, with the details page's scores and the current position.
 */
public class ResponselocksmithInfo extends DataSupport {

    /**
     * id : id
     * name : name
     * head : head
     * score : 4.5
     * technology_score : 4.5
     * speed_score : 4.5
     * attitude_score : 4.5
     * unlockyears : 3
     * ordercount : 10
     * is_individual : 1
     * institution : institution
     * is_auth : 1
     * distance : 800
     * longitude : 116.404
     * latitude : 39.915
     */

    private String id;
    private String name;
    private String head;
    /**
     * Scores are boxed Floats; null when absent.
     */
    private Float score;
    /**
     * The three part scores are separate from score; none is computed from the others here.
     */
    private Float technology_score;
    private Float speed_score;
    private Float attitude_score;
    /**
     * unlockyears and ordercount are boxed counts, null when the key is missing; unboxing them
     * then throws.
     */
    private Integer unlockyears;
    private Integer ordercount;
    /**
     * 0 for a locksmith of an institution, whose name is then shown.
     */
    private Integer is_individual;
    private String institution;
    /**
     * Boxed like is_individual; null is neither flag value, so compare against a number rather
     * than unbox.
     */
    private Integer is_auth;
    /**
     * Whole metres from the position sent in the request.
     */
    private Integer distance;
    /**
     * Coordinates are strings, parsed with Double.valueOf by the map.
     */
    private String longitude;
    private String latitude;

    /**
     * id is the string sent back as locksmith_id in Requstlocksmithinfo and
     * RequstlocksmithevaluateList.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * Returns null when absent; a caller that needs a float must check first.
     */
    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public Float getTechnology_score() {
        return technology_score;
    }

    public void setTechnology_score(Float technology_score) {
        this.technology_score = technology_score;
    }

    public Float getSpeed_score() {
        return speed_score;
    }

    public void setSpeed_score(Float speed_score) {
        this.speed_score = speed_score;
    }

    public Float getAttitude_score() {
        return attitude_score;
    }

    public void setAttitude_score(Float attitude_score) {
        this.attitude_score = attitude_score;
    }

    public Integer getUnlockyears() {
        return unlockyears;
    }

    public void setUnlockyears(Integer unlockyears) {
        this.unlockyears = unlockyears;
    }

    public Integer getOrdercount() {
        return ordercount;
    }

    public void setOrdercount(Integer ordercount) {
        this.ordercount = ordercount;
    }

    public Integer getIs_individual() {
        return is_individual;
    }

    public void setIs_individual(Integer is_individual) {
        this.is_individual = is_individual;
    }

    public String getInstitution() {
        return institution;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public Integer getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(Integer is_auth) {
        this.is_auth = is_auth;
    }

    /**
     * Example: 800 means 800 m; a locksmith 1.2 km away comes as 1200.
     */
    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    /**
     * Double.valueOf throws NumberFormatException on non-numeric text and NullPointerException on
     * null.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
