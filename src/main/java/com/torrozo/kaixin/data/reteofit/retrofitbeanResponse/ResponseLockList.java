/*
 * Wraps the list of ResponseLockInfo under lockset_list with a plain getter and setter. The list
 * stays null until it is set.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ResponseLockList extends DataSupport {
    private List<ResponseLockInfo> lockset_list;

    public List<ResponseLockInfo> getLockset_list() {
        return lockset_list;
    }

    public void setLockset_list(List<ResponseLockInfo> lockset_list) {
        this.lockset_list = lockset_list;
    }
}
