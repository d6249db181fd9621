/*
 * Declares no fields or methods, so an instance carries no request data.
 */
package com.torrozo.kaixin.data.reteofit.retrofitbeanRequst;

public class RequstNull {

}
