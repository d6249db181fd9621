/*
 * Declares no fields or methods, so an instance carries no data at all.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

public class ResponseNull {
}
