/*
 * Pager adapter that shows one image per hint page, choosing the Japanese or English drawable set
 * once, at construction, from AppUtils.isJapanese().
 */
package jp.co.brimeren.translate.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import jp.co.brimeren.translate.AppUtils;
import jp.co.brimeren.translate.R;

/**
 * Hint pager adapter.
 */
public class HintPagerAdapter extends PagerAdapter {

    private static final int[] hintImagesJa = {
            R.drawable.hint01_ja,
            R.drawable.hint02_ja,
            R.drawable.hint03_ja,
            R.drawable.hint04_ja
    };

    private static final int[] hintImagesEn = {
            R.drawable.hint01_en,
            R.drawable.hint02_en,
            R.drawable.hint03_en,
            R.drawable.hint04_en
    };

    private final Context context;
    private final boolean japanese;

    public HintPagerAdapter(final Context context) {
        this.context = context;

        japanese = AppUtils.isJapanese();
    }

    @Override
    public int getCount() {
        // The page count comes from the Japanese array; both arrays hold four entries, so the
        // English lookup stays in range.
        return hintImagesJa.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView v = new ImageView(context);
        v.setImageResource(japanese ? hintImagesJa[position] : hintImagesEn[position]);
        // The view is added to the container here and removed in destroyItem; it is also the key
        // object the pager hands back.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
