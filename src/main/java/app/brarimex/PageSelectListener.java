/*
 * Banner page listener that, when a page is selected, shows that page's guide title and hint in
 * the banner binding's text views; scroll events are ignored.
 */
package app.brarimex;

import app.ui.binding2.BannerTextBinding;

import app.util.ViewUtilsKt;

import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public final class PageSelectListener implements OnPageChangeListener {

    public final BannerTextBinding binding;
    /**
     * Holds one entry per banner page, in page order, since onPageSelected indexes this list
     * directly by position.
     */
    public final List<FaceGuideInfo> pages;

    public PageSelectListener(List<FaceGuideInfo> list, BannerTextBinding bannerTextBinding) {
        this.pages = list;
        this.binding = bannerTextBinding;
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public final void onPageSelected(int position) {
        // A position outside the list throws IndexOutOfBoundsException, e.g. position 3 with three
        // entries.
        FaceGuideInfo faceGuideInfo = this.pages.get(position);
        BannerTextBinding bannerTextBinding = this.binding;
        // The guide's title and hint views (guideTitle, guideHint) are the binding's thirdText and secondText.
        bannerTextBinding.thirdText.setText(ViewUtilsKt.getStringRes(faceGuideInfo.title));
        bannerTextBinding.secondText.setText(ViewUtilsKt.getStringRes(faceGuideInfo.hint));
    }
}
