/*
 * Declares an empty public class with no fields or methods.
 */
package com.allelia.weather.radar;

public class DataBindingTriggerClass {
}
