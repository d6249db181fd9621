/*
 * Generic form of the same envelope, with pld typed as T. For example, ret = -3 makes isEmpty true
 * and the other two checks false.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbasehttpbean;

import com.torrozo.kaixin.data.reteofit.httpuntil.Constant;

public class BaseResult<T> {

    public int ret;
    public String msg;
    public int cod;
    public T pld;

    public boolean isSuccess() {
        return ret == Constant.SUCCESS;
    }

    public boolean isEmpty() {
        return ret == Constant.EMPTY;
    }

    public boolean isNoMore() {
        return ret == Constant.NOMORE;
    }

}
