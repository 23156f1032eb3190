/*
 * Backs the clip edit list. It loads all Translations by priority once and keeps a parallel list
 * of delete-check flags, one per row at the same index. Drags (onMove), swipes (onSwipe) and bulk
 * deletion (deleteChecked) keep the two lists in step. changed records that a reorder happened, so
 * saveOrder writes priorities only after a move. The activity sets listeners that hear about
 * removed rows' check states and about the list becoming empty.
 */
package jp.co.brimeren.translate.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.database.Clips;
import jp.co.brimeren.translate.database.Translations;
import jp.co.brimeren.translate.ui.recycler.SwipeMoveListener;

public class ClipListEditAdapter extends RecyclerView.Adapter<ClipListEditAdapter$ViewHolder> implements SwipeMoveListener {

    ItemTouchHelper touchHelper = null;
    private boolean changed = false;
    private final List<Translations> items;
    /**
     * Starts with one false flag per row. Every move and removal below applies the same change to
     * both lists.
     */
    List<Boolean> checked = new ArrayList<>();
    CompoundButton.OnCheckedChangeListener checkedChangeListener = null;
    private ClipEditCallback emptyListener = null;

    public ClipListEditAdapter() {
        items = Translations.findAllOrderedByPriority();
        for (int i = 0; i < items.size(); i++) {
            checked.add(false);
        }
    }

    @Override
    public ClipListEditAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_clip_edit, parent, false);
        ClipListEditAdapter$ViewHolder viewHolder = new ClipListEditAdapter$ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ClipListEditAdapter$ViewHolder viewHolder, int position) {
        final Translations translations = items.get(position);
        viewHolder.originalText.setText(translations.originalText);
        viewHolder.translationText.setText(translations.translationText);
        // Holders are reused for other positions, so each bind installs new listeners tied to this
        // holder.
        viewHolder.sortButton.setOnTouchListener(new ClipEditTouchListener(this, viewHolder));
        viewHolder.deleteCheck.setChecked(checked.get(position));
        viewHolder.deleteCheck.setOnCheckedChangeListener(new ClipEditCheckListener(this, viewHolder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        if (fromPosition == RecyclerView.NO_POSITION)
            return;
        if (toPosition == RecyclerView.NO_POSITION)
            return;

        // The row is moved one step at a time. For example, moving 0 to 2 on [A,B,C] swaps to
        // [B,A,C] and then to [B,C,A]. checked gets the same swaps.
        notifyItemMoved(fromPosition, toPosition);
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
                Collections.swap(checked, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
                Collections.swap(checked, i, i - 1);
            }
        }
        changed = true;
    }

    @Override
    public void onSwipe(int position) {
        if (position == RecyclerView.NO_POSITION)
            return;

        // Deletes the clip from the database immediately, not when saveOrder runs.
        items.get(position).deleteWithClip();
        notifyItemRemoved(position);
        items.remove(position);
        if (items.isEmpty() && emptyListener != null) {
            emptyListener.onEmpty();
        }
        if (checkedChangeListener != null) {
            // Passes the removed row's flag, read before the flag is removed from checked, with no
            // button.
            checkedChangeListener.onCheckedChanged(null, checked.get(position));
        }
        checked.remove(position);
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public void setEmptyListener(ClipEditCallback listener) {
        this.emptyListener = listener;
    }

    public void saveOrder() {
        if (changed) {
            // Every row's priority is rewritten from its current position, not only the rows that
            // moved.
            int size = items.size();
            for (int i = 0; i < size; i++) {
                Clips clips = items.get(i).clip;
                // Rows nearer the top get a higher priority, e.g. three rows get 3, 2, 1.
                clips.priority = size - i;
                clips.save();
            }
            // Reset so that a later pause with no moves writes nothing.
            changed = false;
        }
    }

    public List<Boolean> getChecked() {
        return checked;
    }

    public void setChecked(List<Boolean> checked) {
        // Callers must pass one flag per row in row order, or checked and items fall out of step.
        this.checked = checked;
    }

    public int getCheckedCount() {
        int cnt = 0;
        for (Boolean check : checked) {
            if (check) cnt++;
        }
        return cnt;
    }

    public void deleteChecked() {
        for (int i = 0; i < checked.size(); i++) {
            if (checked.get(i)) {
                onSwipe(i);
                // onSwipe removed index i and shifted the next row into it, so i steps back to
                // check that row. For example, flags [T,T,F] remove row 0, then the new row 0,
                // leaving [F].
                i--;
            }
        }
    }
}
