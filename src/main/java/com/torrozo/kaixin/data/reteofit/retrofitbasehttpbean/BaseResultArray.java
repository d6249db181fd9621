package com.torrozo.kaixin.data.reteofit.retrofitbasehttpbean;

/**
 * One element of a reply that is a bare JSON array rather than an envelope; no caller reads its
 * members, so it holds none.
 */
public class BaseResultArray {
}
