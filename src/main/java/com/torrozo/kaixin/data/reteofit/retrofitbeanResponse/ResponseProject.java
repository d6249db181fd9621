package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.io.Serializable;

/**
 * Type of ResponsePeopleProject's responseProject field; no code reads a member of it, so it holds
 * none. It is Serializable because ResponsePeopleProject is.
 */
public class ResponseProject implements Serializable {
}
