/*
 * Wraps the list of ResponselocksmithInfo under locksmithlist with plain accessors and inherits
 * LitePal's DataSupport methods. The list is null until it is set.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ResponselocksmithList extends DataSupport {
    private List<ResponselocksmithInfo> locksmithlist;

    public List<ResponselocksmithInfo> getLocksmithlist() {
        return locksmithlist;
    }

    public void setLocksmithlist(List<ResponselocksmithInfo> locksmithlist) {
        this.locksmithlist = locksmithlist;
    }
}
