package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

import java.io.Serializable;

/**
 * Element type of Responsephyhistorylist; no code reads a member of it, so it holds none. It is
 * Serializable because Responsephyhistorylist is.
 */
public class Responsephyhistorylistbean implements Serializable {
}
