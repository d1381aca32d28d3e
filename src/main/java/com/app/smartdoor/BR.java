/*
 * Holds a single constant, _all, with the value 0.
 */
package com.app.smartdoor;

public class BR {
  public static final int _all = 0;
}
