/*
 * Forwards taps on the plan banner's terms, privacy and restore entries to the matching text views
 * of the gift page, then clicks the banner's icon image. Because it uses performClick, the views
 * run whatever listeners they already hold, so the banner triggers the same actions as the page
 * itself.
 */
package app.subscribe.flow;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding3.BannerBinding;

import subscribe.SubscribeWithGiftPageActivity;

public final class SubscribeGiftPlanClickListener implements View.OnClickListener {
    public final int index;
    public final SubscribeWithGiftPageActivity activity;
    public final BannerBinding binding;

    public SubscribeGiftPlanClickListener(SubscribeWithGiftPageActivity subscribeWithGiftPageActivity, BannerBinding bannerBinding, int index) {
        this.index = index;
        this.activity = subscribeWithGiftPageActivity;
        this.binding = bannerBinding;
    }

    @Override
    public final void onClick(View view) {
        final BannerBinding bannerBinding = this.binding;
        final SubscribeWithGiftPageActivity subscribeWithGiftPageActivity = this.activity;
        switch (this.index) {
        case 0:
            int initialIndex = SubscribeWithGiftPageActivity.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(subscribeWithGiftPageActivity, "this$0");
            // The page action runs before the icon click. Any index other than 0 or 1 falls to
            // restore.
            subscribeWithGiftPageActivity.getBinding().termsText.performClick();
            bannerBinding.iconImage.performClick();
            return;
        case 1:
            int initialIndex2 = SubscribeWithGiftPageActivity.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(subscribeWithGiftPageActivity, "this$0");
            subscribeWithGiftPageActivity.getBinding().privacyText.performClick();
            bannerBinding.iconImage.performClick();
            return;
        default:
            int initialIndex3 = SubscribeWithGiftPageActivity.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(subscribeWithGiftPageActivity, "this$0");
            subscribeWithGiftPageActivity.getBinding().restoreText.performClick();
            bannerBinding.iconImage.performClick();
            return;
        }
    }
}
