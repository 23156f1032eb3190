/*
 * Ignores every move and swipe. SwipeItemTouchCallback uses it when it is given no listener, so it
 * can call its listener without null checks.
 */
package jp.co.brimeren.translate.ui.recycler;

public class NoOpSwipeListener implements SwipeMoveListener {

    final SwipeItemTouchCallback owner;

    public NoOpSwipeListener(SwipeItemTouchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
    }

    @Override
    public void onSwipe(int position) {
    }
}
