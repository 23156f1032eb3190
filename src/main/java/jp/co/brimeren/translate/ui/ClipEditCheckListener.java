package jp.co.brimeren.translate.ui;

import android.widget.CompoundButton;

/**
 * Stores the new state in adapter.checked at index holder.getAdapterPosition() before calling the optional outer
 * listener, so that listener sees the updated list.
 */
class ClipEditCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ClipListEditAdapter adapter;
    final ClipListEditAdapter$ViewHolder holder;

    ClipEditCheckListener(ClipListEditAdapter adapter, ClipListEditAdapter$ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        adapter.checked.set(holder.getAdapterPosition(), isChecked);
        if (adapter.checkedChangeListener != null) {
            adapter.checkedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
