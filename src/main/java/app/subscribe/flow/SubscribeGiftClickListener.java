/*
 * One click handler serves the controls of the subscription-with-gift page, and the constructor
 * index chooses among nine actions. These are: closing the overlay frame, reloading page data,
 * subscribing with or without a retained product, flipping the switch, opening terms or privacy,
 * restoring purchases, and closing the overlay while showing the close image. Every branch reads
 * or changes the activity's binding or calls its methods. Subscription taps are ignored when
 * isFastClick returns true.
 */
package app.subscribe.flow;

import android.view.View;
import android.widget.FrameLayout;

import app.billing.purchase.PlayBillingClient;
import app.brarimex.PurchaseRestoreHandler;
import app.info.ISetting;
import kotlin.jvm.internal.Intrinsics;
import app.reply.task.SettingNavigator;
import app.util.SubscriptionViewHelper;

import com.aiphone.secondphonenumber.R;

import com.android.billingclient.api.ProductDetails;
import kotlin.collections.CollectionsKt;
import app.billing.purchase.RestoreDoneListener;

import java.util.ServiceLoader;

import subscribe.SubscribeWithGiftPageActivity;

public final class SubscribeGiftClickListener implements View.OnClickListener {
    public final int index;
    public final SubscribeWithGiftPageActivity activity;

    public SubscribeGiftClickListener(SubscribeWithGiftPageActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final SubscribeWithGiftPageActivity subscribeWithGiftPageActivity = this.activity;
        switch (this.index) {
        case 0:
        {
            int initialIndex = SubscribeWithGiftPageActivity.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(subscribeWithGiftPageActivity, "this$0");
            FrameLayout frameLayout2 = subscribeWithGiftPageActivity.getBinding().rootFrame;
            frameLayout2.removeAllViews();
            // Every child view is removed before the frame is hidden (8 is View.GONE), so nothing
            // from it stays attached.
            frameLayout2.setVisibility(8);
            return;
        }
        case 1:
        {
            int initialIndex = SubscribeWithGiftPageActivity.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(subscribeWithGiftPageActivity, "this$0");
            FlowLaunchers.launchGiftPageLoadData(subscribeWithGiftPageActivity);
            return;
        }
        case 2:
        {
            int initialIndex = SubscribeWithGiftPageActivity.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(subscribeWithGiftPageActivity, "this$0");
            if (!SubscriptionViewHelper.instance.isFastClick()) {
                // startSubscription receives null here, while index 7 passes the retained product.
                subscribeWithGiftPageActivity.startSubscription(null);
            }
            return;
        }
        case 3:
        {
            int initialIndex = SubscribeWithGiftPageActivity.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(subscribeWithGiftPageActivity, "this$0");
            // The switch flips first, so the title and the product list below both read its new
            // state. Checked shows ai_call_title_ft and unchecked shows the subtitle.
            subscribeWithGiftPageActivity.getBinding().switchButton.setChecked(!subscribeWithGiftPageActivity.getBinding().switchButton.isChecked());
            subscribeWithGiftPageActivity.getBinding().titleText.setText(subscribeWithGiftPageActivity.getBinding().switchButton.isChecked() ? subscribeWithGiftPageActivity.getString(R.string.ai_call_title_ft) : subscribeWithGiftPageActivity.getString(R.string.ai_call_subtitle));
            // The list is refreshed from position 0 with the new switch state.
            subscribeWithGiftPageActivity.updateProductList(0, subscribeWithGiftPageActivity.getBinding().switchButton.isChecked());
            return;
        }
        case 4:
        {
            int initialIndex = SubscribeWithGiftPageActivity.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(subscribeWithGiftPageActivity, "this$0");
            // The first ISetting must exist and be a SettingNavigator, or first or the cast
            // throws.
            ServiceLoader loader = ServiceLoader.load(ISetting.class);
            Intrinsics.checkNotNullExpressionValue(loader, "load(ISetting::class.java)");
            ((SettingNavigator) (ISetting) CollectionsKt.first(loader)).openTermsOfService(subscribeWithGiftPageActivity);
            return;
        }
        case 5:
        {
            int initialIndex = SubscribeWithGiftPageActivity.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(subscribeWithGiftPageActivity, "this$0");
            // Same lookup rule as index 4, but it opens the privacy policy.
            ServiceLoader loader = ServiceLoader.load(ISetting.class);
            Intrinsics.checkNotNullExpressionValue(loader, "load(ISetting::class.java)");
            ((SettingNavigator) (ISetting) CollectionsKt.first(loader)).openPrivacyPolicy(subscribeWithGiftPageActivity);
            return;
        }
        case 6:
        {
            int initialIndex = SubscribeWithGiftPageActivity.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(subscribeWithGiftPageActivity, "this$0");
            // The restore handler is built with code 10 for this page, where the AI call page uses
            // 2.
            PlayBillingClient.restorePurchases(subscribeWithGiftPageActivity.getCommonService(), subscribeWithGiftPageActivity, new PurchaseRestoreHandler(subscribeWithGiftPageActivity, 10), new RestoreDoneListener());
            return;
        }
        case 7:
        {
            int initialIndex = SubscribeWithGiftPageActivity.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(subscribeWithGiftPageActivity, "this$0");
            if (!SubscriptionViewHelper.instance.isFastClick()) {
                // A subscription starts only for a non-null retained product, and only when the
                // tap is not flagged as fast.
                ProductDetails productDetail2 = subscribeWithGiftPageActivity.getRetainedProduct();
                if (productDetail2 != null) {
                    subscribeWithGiftPageActivity.startSubscription(productDetail2);
                }
            }
            return;
        }
        default:
        {
            int initialIndex = SubscribeWithGiftPageActivity.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(subscribeWithGiftPageActivity, "this$0");
            FrameLayout frameLayout3 = subscribeWithGiftPageActivity.getBinding().rootFrame;
            frameLayout3.removeAllViews();
            frameLayout3.setVisibility(8);
            // Unlike index 0, this branch also makes the close image visible again (0 is
            // View.VISIBLE).
            subscribeWithGiftPageActivity.getBinding().closeImage.setVisibility(0);
            return;
        }
    }
    }
}
