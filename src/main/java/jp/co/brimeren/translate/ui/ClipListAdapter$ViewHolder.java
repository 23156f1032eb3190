/*
 * Holds a clip list row's original-text and translation-text views, binding them once from the row
 * view given to the constructor.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import jp.co.brimeren.translate.R;

public class ClipListAdapter$ViewHolder {

    @Bind(R.id.original_text)
    protected TextView originalText;

    @Bind(R.id.translation_text)
    protected TextView translationText;

    public ClipListAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
