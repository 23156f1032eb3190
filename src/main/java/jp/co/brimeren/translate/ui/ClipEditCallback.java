/*
 * One-hook callback; ClipListEmptyCallback answers onEmpty with an empty-state view.
 */
package jp.co.brimeren.translate.ui;

public interface ClipEditCallback {

    void onEmpty();
}
