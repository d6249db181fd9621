/*
 * Request holder for phone_num, new_pass_word and v_code, three strings stored exactly as given.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

public class RequstReset {

    /**
     * phone_num :
     * new_pass_word : 123456
     * v_code : 1234
     */

    private String phone_num;
    /**
     * Held as plain text in memory; nothing here hashes it, masks it, clears it or checks its
     * length.
     */
    private String new_pass_word;
    private String v_code;

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getNew_pass_word() {
        return new_pass_word;
    }

    public void setNew_pass_word(String new_pass_word) {
        this.new_pass_word = new_pass_word;
    }

    public String getV_code() {
        return v_code;
    }

    public void setV_code(String v_code) {
        this.v_code = v_code;
    }
}
