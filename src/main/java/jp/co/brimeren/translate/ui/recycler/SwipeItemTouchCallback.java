/*
 * Connects ItemTouchHelper to a SwipeMoveListener and passes drag moves and swipes through as
 * adapter positions. Vertical drags and horizontal swipes are allowed. Neither long-press dragging
 * nor touch swiping starts them, so they begin only when the helper is told to start one.
 */
package jp.co.brimeren.translate.ui.recycler;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SwipeItemTouchCallback extends ItemTouchHelper.Callback {

    private final SwipeMoveListener callback;

    public SwipeItemTouchCallback(SwipeMoveListener callback) {
        this.callback = callback == null ? new NoOpSwipeListener(this) : callback;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        callback.onMove(source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was applied, so the listener must update
        // the adapter to match.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        callback.onSwipe(viewHolder.getAdapterPosition());
    }
}
