/*
 * Compound list row that inflates its own layout into itself, then fills the icon, label and
 * bottom border from XML attributes. The three constructors chain to the last one. That one reads
 * and recycles the attributes before inflating, then looks up the children, so the layout must
 * contain list_icon, list_button and list_border.
 */
package jp.co.brimeren.translate.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import jp.co.brimeren.translate.AppConstants;
import jp.co.brimeren.translate.R;

public class ListButton extends RelativeLayout {

    public ListButton(Context context) {
        this(context, null);
    }

    public ListButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, AppConstants.ListButton, defStyleAttr,
                0);
        // Indices 0, 1 and 2 follow the order of AppConstants.ListButton. A missing icon gives
        // resource id 0, and a missing border flag defaults to showing the border.
        String buttonText = ta.getString(0);
        int srcId = ta.getResourceId(1, 0);
        boolean showBorder = ta.getBoolean(2, true);
        ta.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_list_button, this);

        setBackgroundResource(R.drawable.list_button);

        ((ImageView) ButterKnife.findById(this, R.id.list_icon)).setImageResource(srcId);
        ((Button) ButterKnife.findById(this, R.id.list_button)).setText(buttonText);
        // GONE rather than INVISIBLE, so a hidden border takes no space in the row.
        ButterKnife.findById(this, R.id.list_border).setVisibility(showBorder ? VISIBLE : GONE);
    }
}
