/*
 * Declares an empty class with no fields or methods.
 */
package com.norrotro.libbase.code;

public class ApplicationMarketCode {
}
