/*
 * Public class with no fields or methods.
 */
package com.b.a.a;

public class AdPlaceholder {
}
