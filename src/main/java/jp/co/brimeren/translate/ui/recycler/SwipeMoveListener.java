/*
 * Receives item moves and swipes from SwipeItemTouchCallback as adapter positions.
 */
package jp.co.brimeren.translate.ui.recycler;

public interface SwipeMoveListener {

    public void onMove(int fromPosition, int toPosition);

    public void onSwipe(int position);
}
