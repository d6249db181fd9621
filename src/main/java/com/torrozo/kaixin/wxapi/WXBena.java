/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.torrozo.kaixin.wxapi;

public class WXBena {
}
