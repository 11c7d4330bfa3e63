/*
 * Holds a single public int constant, _all, fixed at zero.
 */
package com.example.prueva_sos;

public class BR {
  public static final int _all = 0;
}
