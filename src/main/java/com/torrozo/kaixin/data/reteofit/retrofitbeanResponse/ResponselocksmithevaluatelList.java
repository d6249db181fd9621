/*
 * Wraps the list of ResponselocksmithevaluateInfo under evaluatelist with plain accessors and
 * inherits LitePal's DataSupport methods. The list is null until it is set.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ResponselocksmithevaluatelList  extends DataSupport {

    private List<ResponselocksmithevaluateInfo> evaluatelist;

    public List<ResponselocksmithevaluateInfo> getEvaluatelist() {
        return evaluatelist;
    }

    public void setEvaluatelist(List<ResponselocksmithevaluateInfo> evaluatelist) {
        this.evaluatelist = evaluatelist;
    }
}
