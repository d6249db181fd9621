package com.torrozo.kaixin.server.bean;

/**
 * Reply to the profile edit (EditUserInfoAction, 210007): ret 0 means saved, otherwise msg says
 * why not.
 */
public class EditUserInfoAction {

    /**
     * ret : 0
     * msg : 操作成功
     */

    private int ret;
    private String msg;

    /**
     * A plain int, so a reply without ret reads as 0, the success value.
     */
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
