/*
 * Holds the user's name, phone number and head string as read from a response. Because it extends
 * LitePal's DataSupport, the same object can be saved as a database row.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import org.litepal.crud.DataSupport;

/**
 * The signed-in user's account information shown in the personal centre.
 */
public class ResponseUserInfo extends DataSupport {

    /**
     * user_name : user_name
     * phone_num : 13800000000
     * head : head
     */

    private String user_name;
    /**
     * The key here is phone_num, while the request beans use phonenum and phone, so each bean has
     * to keep its own spelling.
     */
    private String phone_num;
    private String head;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
