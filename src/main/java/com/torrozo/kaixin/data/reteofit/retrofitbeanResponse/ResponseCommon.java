/*
 * Response type with no fields or methods of its own.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanResponse;

public class ResponseCommon {
}
