package com.torrozo.kaixin.data.reteofit.retrofitbasehttpbean;

/**
 * Request envelope posted to the one server path: the token (aut), the action name, the action
 * code (cod) and the action's parameter object (prm), which Gson writes by its runtime type.
 */
public class BaseRequst {

    /**
     * aut : token
     * name : GetOrderinfoAction
     * cod : 220002
     * prm : {}
     */

    private String aut;
    private String name;
    /**
     * Boxed, so an unset code stays null instead of 0.
     */
    private Integer cod;
    /**
     * Declared as Object so any parameter bean fits. Reading a BaseRequst back with Gson would
     * give maps, not beans.
     */
    private Object prm;

    public String getAut() {
        return aut;
    }

    public void setAut(String aut) {
        this.aut = aut;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCod() {
        return cod;
    }

    public void setCod(Integer cod) {
        this.cod = cod;
    }

    public Object getPrm() {
        return prm;
    }

    public void setPrm(Object prm) {
        this.prm = prm;
    }
}
