package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.io.Serializable;

/**
 * Element type of Responseexamhistorylist; no code reads a member of it, so it holds none. It is
 * Serializable because Responseexamhistorylist is.
 */
public class Responseexamhistorylistbean implements Serializable {
}
