/*
 * Base for banner frames that hide themselves when shouldDisplay is false. Each banner stays its
 * own view's click listener and forwards each click to whatever listener a caller sets, so
 * subclasses can override onClick.
 */
package jp.co.brimeren.translate.ui.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseBannerView extends FrameLayout implements View.OnClickListener {

    private OnClickListener clickListener;

    public BaseBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnClickListener(this);

        // This runs during superclass construction, before any subclass field is set, so an
        // override must not rely on its own fields.
        if (!shouldDisplay()) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        // Registering this again keeps the internal onClick in place. The caller's listener, which
        // may be null, is only stored and then called from onClick.
        super.setOnClickListener(this);
        this.clickListener = clickListener;
    }

    public abstract boolean shouldDisplay();
}
