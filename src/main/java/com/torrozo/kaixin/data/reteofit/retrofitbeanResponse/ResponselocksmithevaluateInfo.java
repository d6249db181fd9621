package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import org.litepal.crud.DataSupport;

/**
 * One evaluation of a locksmith by a user.
 */
public class ResponselocksmithevaluateInfo extends DataSupport {

    /**
     * user_name : user_name
     * user_head : user_head
     * evaluate : evaluate
     * baidu_location : baidu_location
     * score : 4.5
     */

    private String user_name;
    /**
     * The key is user_head here, not head.
     */
    private String user_head;
    private String evaluate;
    /**
     * Kept as sent; nothing here parses it.
     */
    private String baidu_location;
    /**
     * The score as text, parsed with Float.valueOf for the stars.
     */
    private String score;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getBaidu_location() {
        return baidu_location;
    }

    public void setBaidu_location(String baidu_location) {
        this.baidu_location = baidu_location;
    }

    /**
     * Unlike the locksmith's Float scores, this is text; Float.valueOf throws on null or on text
     * that is not a number.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
