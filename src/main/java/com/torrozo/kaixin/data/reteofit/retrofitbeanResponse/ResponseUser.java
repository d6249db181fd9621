package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

/**
 * Payload of the password login (code 10001); no caller reads a member of it, so it holds none.
 */
public class ResponseUser {
}
