/*
 * Wraps the ResponseNewsysMsgInfo list held in sys_msg_list with plain accessors and inherits
 * LitePal's DataSupport methods. The list is null until it is set.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ResponseNewsysMsgList extends DataSupport {
    private List<ResponseNewsysMsgInfo> sys_msg_list;//    消息表

    public List<ResponseNewsysMsgInfo> getSys_msg_list() {
        return sys_msg_list;
    }

    public void setSys_msg_list(List<ResponseNewsysMsgInfo> sys_msg_list) {
        this.sys_msg_list = sys_msg_list;
    }
}
