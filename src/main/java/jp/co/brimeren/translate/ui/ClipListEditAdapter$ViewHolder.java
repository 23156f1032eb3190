/*
 * RecyclerView row holder for the clip edit list. It hands the row view to
 * RecyclerView.ViewHolder, then binds the original and translation texts, the sort button and the
 * delete check box from it. ClipListEditAdapter fills these on every bind.
 */
package jp.co.brimeren.translate.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import jp.co.brimeren.translate.R;

public class ClipListEditAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.original_text)
    protected TextView originalText;

    @Bind(R.id.translation_text)
    protected TextView translationText;

    @Bind(R.id.sort_button)
    protected ImageButton sortButton;

    @Bind(R.id.delete_check)
    protected CheckBox deleteCheck;

    public ClipListEditAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
