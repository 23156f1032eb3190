/*
 * Routes a HintDialog pager's page changes to HintDialog.onPageSelected, which refreshes the
 * description and marks for the new position. HintDialog$$ViewBinder attaches it.
 */
package jp.co.brimeren.translate.ui.dialog;

import android.support.v4.view.ViewPager;

class HintPageChangeListener implements ViewPager.OnPageChangeListener {
    final HintDialog$$ViewBinder binder;
    final HintDialog dialog;

    HintPageChangeListener(HintDialog$$ViewBinder binder, HintDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    /**
     * Left empty because scroll offsets, which arrive many times per swipe, need no response.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Only this callback is acted on; scroll progress and state changes are ignored.
     */
    public void onPageSelected(int position) {
        this.dialog.onPageSelected(position);
    }

    public void onPageScrollStateChanged(int state) {
    }
}
