/*
 * Declares an empty class with no fields, methods or behavior.
 */
package jp.co.brimeren.translate.ui;

class Placeholder {
}
