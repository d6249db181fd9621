/*
 * LitePal DataSupport wrapper holding a list of ResponseAreaInfoBean entries under area, null
 * until set.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ResponseAreaInfo extends DataSupport {

    private List<ResponseAreaInfoBean> area;

    public List<ResponseAreaInfoBean> getArea() {
        return area;
    }

    public void setArea(List<ResponseAreaInfoBean> area) {
        this.area = area;
    }
}
