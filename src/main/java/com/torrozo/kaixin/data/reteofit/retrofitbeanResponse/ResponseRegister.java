/*
 * Holds only the aut string behind a plain getter and setter. It extends DataSupport for LitePal
 * and implements Serializable.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class ResponseRegister extends DataSupport  implements Serializable {
    private String aut;

    public String getAut() {
        return aut;
    }

    public void setAut(String aut) {
        this.aut = aut;
    }

}
