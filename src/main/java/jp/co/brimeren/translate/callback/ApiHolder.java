/*
 * Declares an empty class with no fields or methods.
 */
package jp.co.brimeren.translate.callback;

public class ApiHolder {
}
