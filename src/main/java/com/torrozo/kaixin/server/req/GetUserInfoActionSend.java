/*
 * Request for the user's info with code 210006; its PrmBean has no fields, and setPrm returns this
 * so it can be chained after construction.
 */
package com.torrozo.kaixin.server.req;

/**
 * 获取用户资料请求协议
 */
public class GetUserInfoActionSend extends BaseReqBean {
    
    //请求指令码
    private int cod = 210006;
    //请求名称
    private String name = "GetUserInfoAction";
    
    //请求参数
    private GetUserInfoActionSend.PrmBean prm;

    public GetUserInfoActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public PrmBean getPrm() {
        return prm;
    }

    public static class PrmBean {
        public PrmBean() {
        }
    }
}
