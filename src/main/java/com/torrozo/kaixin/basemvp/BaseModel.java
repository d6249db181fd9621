package com.torrozo.kaixin.basemvp;

import com.torrozo.kaixin.data.reteofit.retrofituntil.APIFactory;
import com.torrozo.kaixin.until.MyLogger;

/**
 * Model role of an MVP screen; gives its models the network client and the logger.
 */
public interface BaseModel {
    /**
     * Interface fields are static final, so every model shares these two objects.
     */
    APIFactory retrofitUtil = APIFactory.getInstance();
    MyLogger loghxd = MyLogger.hxdLog();
}
