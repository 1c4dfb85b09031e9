/*
 * Declares an empty class with all compiler warnings suppressed.
 */
package com.obvetro.gzshuiyinxiangji;

@SuppressWarnings({"ALL", "deprecation"})
public class DataBindingTriggerClass {}
