/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.torrozo.kaixin.ui.zjy.city;

public class CityEvent {

}
