/*
 * Keeps GuideActivity's current page in step with the ViewPager2 selection by passing each newly
 * selected index to setCurrentPage, then logging it under the GuideActivity tag.
 */
package app.guide;

import ai.braw.aiphone.guide.GuideActivity;

import androidx.viewpager2.widget.ViewPager2;

import app.dialog.TextUtils2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final GuideActivity activity;

    public PageChangeListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        this.activity.setCurrentPage(i);
        TextUtils2.logDebug("onPageSelected:", i, "GuideActivity");
    }
}
