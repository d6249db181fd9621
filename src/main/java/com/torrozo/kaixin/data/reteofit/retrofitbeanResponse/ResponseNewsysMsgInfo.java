/*
 * Holds one system message's id, title, content, read flag and time, each behind a plain getter
 * and setter. Extending DataSupport gives it LitePal's save and query methods.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import org.litepal.crud.DataSupport;

public  class ResponseNewsysMsgInfo extends DataSupport{
    private String sys_msg_id;//   消息表ID
    private String sys_msg_title; //    消息表标题
    private String sys_msg_content;//    消息表内容
    /**
     * Boxed Integer, so it may be null. This class defines no mapping from numbers to read or
     * unread, so callers must agree on the values.
     */
    private Integer is_read;//    是否已读
    /**
     * The time stays text; no format is parsed or checked here.
     */
    private String msg_time;// 推送时间

    public String getSys_msg_id() {
        return sys_msg_id;
    }

    public void setSys_msg_id(String sys_msg_id) {
        this.sys_msg_id = sys_msg_id;
    }

    public String getSys_msg_title() {
        return sys_msg_title;
    }

    public void setSys_msg_title(String sys_msg_title) {
        this.sys_msg_title = sys_msg_title;
    }

    public String getSys_msg_content() {
        return sys_msg_content;
    }

    public void setSys_msg_content(String sys_msg_content) {
        this.sys_msg_content = sys_msg_content;
    }

    public Integer getIs_read() {
        return is_read;
    }

    public void setIs_read(Integer is_read) {
        this.is_read = is_read;
    }

    public String getMsg_time() {
        return msg_time;
    }

    public void setMsg_time(String msg_time) {
        this.msg_time = msg_time;
    }
}
