/*
 * Builds each page as a plain TextView and keeps the live pages in a list. setAmbientMode recolors
 * the pages already on screen, and instantiateItem colors new ones to match. The grid creates
 * pages with instantiateItem and drops them with destroyItem, which keeps the list in step with
 * the container.
 */
package jp.co.brimeren.translate.ui.recycler;

import android.content.Context;
import android.graphics.Color;
import android.support.wearable.view.GridPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.brimeren.translate.database.Translations;

/**
 * One row of two pages: the translation, then the retranslation. In ambient mode the pages are
 * white on black.
 */
public class TranslationPagerAdapter extends GridPagerAdapter {

    private final Context context;
    private final Translations translations;
    private final List<TextView> pages = new ArrayList<>();
    /**
     * Starts off, so pages are dark gray on white until ambient mode is switched on.
     */
    private boolean ambient = false;

    public TranslationPagerAdapter(Context context, Translations translations) {
        this.context = context;
        this.translations = translations;
    }

    @Override
    public int getRowCount() {
        return 1;
    }

    @Override
    public int getColumnCount(int row) {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int row, int column) {
        TextView page = new TextView(context);
        // Column 0 shows the translation and column 1 the retranslation; a null text shows an
        // empty page.
        page.setText(column == 0 ? translations.translationText : translations.retranslationText);
        applyMode(page);
        container.addView(page);
        pages.add(page);
        // The view itself is the key object, and isViewFromObject matches it by identity.
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int row, int column, Object object) {
        container.removeView((View) object);
        // Taking the page out of the list stops setAmbientMode from touching views that are no
        // longer in the container.
        pages.remove(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setAmbientMode(boolean ambient) {
        this.ambient = ambient;
        // Only the pages alive now are recolored; pages created later get the mode from applyMode
        // in instantiateItem.
        for (TextView page : pages) {
            applyMode(page);
        }
    }

    private void applyMode(TextView page) {
        page.setTextColor(ambient ? Color.WHITE : Color.DKGRAY);
        page.setBackgroundColor(ambient ? Color.BLACK : Color.WHITE);
    }
}
