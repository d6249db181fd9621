/*
 * Response envelope keeping pld as a raw JSONObject. Each of the three checks compares ret with
 * one Constant value, so any other ret, such as -1000, makes all three false.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbasehttpbean;

import com.torrozo.kaixin.data.reteofit.httpuntil.Constant;

import org.json.JSONObject;

public class BaseJsonResult {

    public int ret;
    public String msg;
    public int cod;
    public JSONObject pld;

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
