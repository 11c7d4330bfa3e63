/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.example.prueva_sos;

public class DataBindingTriggerClass {
}
