/*
 * Describes one lockset as private fields with plain accessors. Extending DataSupport gives it
 * LitePal's save and query methods.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import org.litepal.crud.DataSupport;

public class ResponseLockInfo  extends DataSupport{
    private String lockset_id;
    private String lockset_name;
    private String lockset_synopsis;
    /**
     * The price is a boxed Float, as is lock_price, so either may be null, and unboxing a null
     * into a float throws NullPointerException. Float also rounds in binary, so adding prices such
     * as 0.1f and 0.2f does not give exactly 0.3.
     */
    private Float price;
    private Float lock_price;
    /**
     * The details are held as one opaque String, and nothing here parses or limits it.
     */
    private String lockset_details;

    public String getLockset_id() {
        return lockset_id;
    }

    public void setLockset_id(String lockset_id) {
        this.lockset_id = lockset_id;
    }

    public String getLockset_name() {
        return lockset_name;
    }

    public void setLockset_name(String lockset_name) {
        this.lockset_name = lockset_name;
    }

    public String getLockset_synopsis() {
        return lockset_synopsis;
    }

    public void setLockset_synopsis(String lockset_synopsis) {
        this.lockset_synopsis = lockset_synopsis;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public Float getLock_price() {
        return lock_price;
    }

    public void setLock_price(Float lock_price) {
        this.lock_price = lock_price;
    }

    public String getLockset_details() {
        return lockset_details;
    }

    public void setLockset_details(String lockset_details) {
        this.lockset_details = lockset_details;
    }

}
