/*
 * Common request fields for the classes that extend it; mid and sig start empty, and aut is copied
 * from App each time an instance is built.
 */
package com.torrozo.kaixin.server.req;

import com.torrozo.kaixin.app.App;

public class BaseReqBean {
    //手机用户ID
    public String mid = "";
    //sig验证
    public String sig = "";
    //access_token
    public String aut = App.getInstance().getAut();

}
