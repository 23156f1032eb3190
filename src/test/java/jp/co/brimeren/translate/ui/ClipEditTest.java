/*
 * Exercises the clip editing screen under Robolectric. Clips are seeded through
 * ClipListTest.clips, the activity is built and set up, and rows are reached only after the main
 * looper is drained so the RecyclerView has laid them out. clipOrder reads the stored order back
 * from the database, so the assertions check what was saved rather than what the adapter shows.
 * Row moves are driven by calling SwipeItemTouchCallback.onMove directly. Deletion marks are set
 * through each row's deleteCheck, followed by another idle so the menu and adapter state catch up.
 */
package jp.co.brimeren.translate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.database.Translations;
import jp.co.brimeren.translate.ui.recycler.SwipeItemTouchCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClipEditTest {

    /**
     * Returns the originals in stored priority order, highest first; clips saved as apple, banana,
     * cherry come back as cherry, banana, apple.
     */
    private static List<String> clipOrder() {
        List<String> originals = new ArrayList<>();
        for (Translations t : Translations.findAllOrderedByPriority()) {
            originals.add(t.originalText);
        }
        return originals;
    }

    private static RecyclerView.ViewHolder row(ClipListEditActivity activity, int position) {
        // Without this idle the layout pass may not have run yet, and the lookup can return null.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.recycler.findViewHolderForAdapterPosition(position);
    }

    /**
     * Clicks the row's delete checkbox; the idle afterwards lets the toolbar menu refresh before a
     * test reads it.
     */
    private static void check(ClipListEditActivity activity, int position) {
        ((ClipListEditAdapter$ViewHolder) row(activity, position)).deleteCheck.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void draggedOrderIsSavedOnLeaving() {
        ClipListTest.clips("apple", "banana", "cherry");
        ActivityController<ClipListEditActivity> controller =
                Robolectric.buildActivity(ClipListEditActivity.class).setup();
        ClipListEditActivity activity = controller.get();

        // Moving row 0 (cherry) onto row 2 only reorders the adapter: right afterwards the stored
        // order is still unchanged, as the next assertion shows.
        new SwipeItemTouchCallback((ClipListEditAdapter) activity.recycler.getAdapter())
                .onMove(activity.recycler, row(activity, 0), row(activity, 2));
        assertEquals(List.of("cherry", "banana", "apple"), clipOrder());
        // Pausing is what writes the new order: cherry moves to last, giving banana, apple,
        // cherry.
        controller.pause();

        assertEquals(List.of("banana", "apple", "cherry"), clipOrder());
    }

    @Test
    public void dragStartsFromTheHandle() {
        ClipListTest.clips("apple");
        ClipListEditActivity activity = Robolectric.buildActivity(ClipListEditActivity.class).setup().get();
        ClipListEditAdapter adapter = (ClipListEditAdapter) activity.recycler.getAdapter();
        List<RecyclerView.ViewHolder> dragged = new ArrayList<>();
        // Replaces the helper with one that records startDrag calls instead of starting a real
        // drag, so the test can see which holder the handle passed.
        adapter.setTouchHelper(new ItemTouchHelper(new SwipeItemTouchCallback(adapter)) {
            @Override
            public void startDrag(RecyclerView.ViewHolder viewHolder) {
                dragged.add(viewHolder);
            }
        });
        View handle = ((ClipListEditAdapter$ViewHolder) row(activity, 0)).sortButton;
        // A bare ACTION_DOWN at (1, 1) on the sort handle is enough; no move events are needed to
        // start the drag.
        handle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));

        assertEquals(List.of(row(activity, 0)), dragged);
    }

    @Test
    public void checkedRowsAreDeletedFromTheMenuUntilTheListIsEmpty() {
        ClipListTest.clips("apple", "banana");
        ClipListEditActivity activity = Robolectric.buildActivity(ClipListEditActivity.class).setup().get();
        // The delete item stays hidden until at least one row is checked.
        assertFalse(ClipListTest.menu(activity).findItem(R.id.menu_delete).isVisible());

        // Row 0 is banana, the higher-priority clip, so deleting it leaves apple, and the empty
        // text stays hidden.
        check(activity, 0);
        assertTrue(ClipListTest.menu(activity).findItem(R.id.menu_delete).isVisible());
        activity.onOptionsItemSelected(ClipListTest.menu(activity).findItem(R.id.menu_delete));
        assertEquals(List.of("apple"), clipOrder());
        assertEquals(View.GONE, activity.emptyText.getVisibility());

        // Checking and deleting the last row empties the table and shows the empty text.
        check(activity, 0);
        activity.onOptionsItemSelected(ClipListTest.menu(activity).findItem(R.id.menu_delete));
        assertTrue(clipOrder().isEmpty());
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
    }

    @Test
    public void checksSurviveRecreation() {
        ClipListTest.clips("apple", "banana");
        ActivityController<ClipListEditActivity> controller =
                Robolectric.buildActivity(ClipListEditActivity.class).setup();
        check(controller.get(), 1);
        // Recreation rebuilds the activity and its adapter, so the checked state has to come back
        // from saved instance state; the idle lets the new list bind.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        ClipListEditAdapter adapter = (ClipListEditAdapter) controller.get().recycler.getAdapter();
        // There is one flag per row in adapter order, and only row 1 was checked.
        assertEquals(List.of(false, true), adapter.getChecked());
        assertTrue(((ClipListEditAdapter$ViewHolder) row(controller.get(), 1)).deleteCheck.isChecked());
    }
}
