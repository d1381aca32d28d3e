/*
 * Declares an empty public class with no members at all.
 */
package com.app.smartdoor;

public class DataBindingTriggerClass {
}
