/*
 * Click handler for the subscription bottom view that, by its action code, opens the terms of
 * service, opens the privacy policy or starts a purchase restore. The legal pages are reached
 * through the first ISetting provider from ServiceLoader, cast to SettingNavigator. The restore
 * goes through PlayBillingClient with two callbacks that are both built around the same bottom
 * view.
 */
package app.subscribe.click;

import android.content.Context;
import android.view.View;

import app.billing.purchase.PlayBillingClient;
import app.brarimex.PurchaseRestoreHandler;
import app.info.ISetting;
import app.reply.task.SettingNavigator;
import app.subscribe.upgrade.GiftUpgradeCallback;
import app.util.DeviceUtils;

import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import widget.SubscribeCommonBottomView2;

public final class SubscribeClickListener implements View.OnClickListener {
    // 0 opens the terms of service, 1 the privacy policy, any other value restores purchases
    public final int action;
    /**
     * The view whose context drives every branch and which is handed to both restore callbacks.
     */
    public final SubscribeCommonBottomView2 bottomView;

    /**
     * Arguments come view first, then the action code; the action field says what each code does.
     */
    public SubscribeClickListener(SubscribeCommonBottomView2 subscribeCommonBottomView2, int i) {
        this.action = i;
        this.bottomView = subscribeCommonBottomView2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SubscribeCommonBottomView2 subscribeCommonBottomView2 = this.bottomView;
        switch (i) {
            case 0:
                int termsStyle = SubscribeCommonBottomView2.DEFAULT_STYLE;
                // Throws if the view is null, before its context is read.
                Intrinsics.checkNotNullParameter(subscribeCommonBottomView2, "this$0");
                // A loader is made on each click, and first() throws NoSuchElementException when
                // no provider is registered.
                ServiceLoader termsLoader = ServiceLoader.load(ISetting.class);
                Intrinsics.checkNotNullExpressionValue(termsLoader, "load(ISetting::class.java)");
                ISetting termsService = (ISetting) CollectionsKt.first(termsLoader);
                Context termsContext = subscribeCommonBottomView2.getContext();
                Intrinsics.checkNotNullExpressionValue(termsContext, "context");
                ((SettingNavigator) termsService).openTermsOfService(termsContext);
                return;
            case 1:
                int privacyStyle = SubscribeCommonBottomView2.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(subscribeCommonBottomView2, "this$0");
                ServiceLoader privacyLoader = ServiceLoader.load(ISetting.class);
                Intrinsics.checkNotNullExpressionValue(privacyLoader, "load(ISetting::class.java)");
                ISetting privacyService = (ISetting) CollectionsKt.first(privacyLoader);
                Context privacyContext = subscribeCommonBottomView2.getContext();
                // getContext() is checked for null here, so the navigator never receives a null
                // context.
                Intrinsics.checkNotNullExpressionValue(privacyContext, "context");
                ((SettingNavigator) privacyService).openPrivacyPolicy(privacyContext);
                return;
            default:
                int restoreStyle = SubscribeCommonBottomView2.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(subscribeCommonBottomView2, "this$0");
                // The same view context feeds both the network helper and the billing call,
                // because getContext() on one view returns the context it was built with.
                Context restoreContext = subscribeCommonBottomView2.getContext();
                Intrinsics.checkNotNullExpressionValue(restoreContext, "context");
                PlayBillingClient.restorePurchases(DeviceUtils.getNetCommon(restoreContext), subscribeCommonBottomView2.getContext(), new PurchaseRestoreHandler(subscribeCommonBottomView2, 11), new GiftUpgradeCallback(subscribeCommonBottomView2, 1));
                return;
        }
    }
}
