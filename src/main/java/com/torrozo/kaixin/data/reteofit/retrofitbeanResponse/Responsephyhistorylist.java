/*
 * Wraps the list of Responsephyhistorylistbean under test_list, extending DataSupport and
 * implementing Serializable. Serializing it succeeds only if the list and each element are
 * Serializable as well.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

public class Responsephyhistorylist extends DataSupport implements Serializable {

    private List<Responsephyhistorylistbean> test_list;

    public List<Responsephyhistorylistbean> getTest_list() {
        return test_list;
    }

    public void setTest_list(List<Responsephyhistorylistbean> test_list) {
        this.test_list = test_list;
    }
}
