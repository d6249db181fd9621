/*
 * Unchecked exception carrying a numeric code and a message, both written to MyLogger's e method
 * as soon as it is constructed.
 */
package com.torrozo.kaixin.data.reteofit.httpuntil;

import com.torrozo.kaixin.until.MyLogger;

public class APIException extends RuntimeException {
    MyLogger loghxd = MyLogger.hxdLog();
    public int code;
    public String message;

    public APIException(int code, String message) {
        this.code = code;
        this.message = message;
        loghxd.e("okhttp code   "+code);
        loghxd.e("message code   "+message);
    }

    @Override
    public String getMessage() {
        return message;
    }

    public int getCode(){
        return code;
    }
}
