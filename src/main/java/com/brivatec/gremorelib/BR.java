/*
 * Data-binding variable ids, holding only the catch-all id 0.
 */
package com.brivatec.gremorelib;

public class BR {
  public static final int _all = 0;
}
