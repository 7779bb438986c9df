/*
 * Handles clicks on the basic-to-pro upgrade page, with action choosing the job. 0 shows the
 * loading dialog when there is one and starts loading products, and 1 buys the loaded
 * subscription. 2 and 3 open the terms of service and the privacy policy, and any other value
 * restores purchases.
 */
package app.subscribe.flow;

import android.app.Dialog;
import android.view.View;

import app.billing.purchase.PlayBillingClient;
import app.billing.purchase.ProductType;
import app.brarimex.PurchaseRestoreHandler;
import kotlin.jvm.internal.Intrinsics;
import app.order.CreateOrderParams;
import app.info.ISetting;
import app.reply.task.SettingNavigator;
import app.util.LogTags;
import app.logging2.Logger2;
import com.android.billingclient.api.ProductDetails;
import kotlin.collections.CollectionsKt;

import java.util.ServiceLoader;

import subscribe.SubscribeBasicUpgradeProActivity;

public final class CameraControl implements View.OnClickListener {
	public final SubscribeBasicUpgradeProActivity activity;
	public final int action;

	public CameraControl(SubscribeBasicUpgradeProActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		SubscribeBasicUpgradeProActivity activity = this.activity;
		switch (action) {
			case 0: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				Dialog loading = activity.getLoading();
				if (loading != null) {
					loading.show();
				}

				FlowLaunchers.launchBasicUpgradeProLoad(activity);
				return;
			}
			case 1: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				ProductDetails productDetail = activity.skuDetails;
				// Does nothing until skuDetails is loaded. Then it logs the product and buys it as
				// a subscription, with the activity's country and area codes in the order params.
				if (productDetail != null) {
					char[] tags = LogTags.chars;
					Logger2.log("SubscribeBasicUpgradeProActivity", "subscribeProduct productDetails="
							+ productDetail);
					CreateOrderParams params = new CreateOrderParams();
					params.countryCode = activity.subCountryCode;
					params.areaCode = activity.subAreaCode;
					PlayBillingClient.purchaseProduct(
							null,
							activity.getCommonService(),
							activity,
							ProductType.SUBS,
							productDetail.getProductId(),
							params,
							activity,
							new billing.BillingCallback(activity, 26));
				}
				return;
			}
			case 2: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// Uses the first ISetting that ServiceLoader finds. With none registered, first
				// throws NoSuchElementException, and a provider that is not a SettingNavigator
				// fails the cast.
				ServiceLoader loader = ServiceLoader.load(ISetting.class);
				Intrinsics.checkNotNullExpressionValue(loader, "load(ISetting::class.java)");
				((SettingNavigator) (ISetting) CollectionsKt.first(loader)).openTermsOfService(activity);
				return;
			}
			case 3: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				ServiceLoader loader = ServiceLoader.load(ISetting.class);
				Intrinsics.checkNotNullExpressionValue(loader, "load(ISetting::class.java)");
				((SettingNavigator) (ISetting) CollectionsKt.first(loader)).openPrivacyPolicy(activity);
				return;
			}
			default: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				PlayBillingClient.restorePurchases(
						activity.getCommonService(),
						activity,
						new PurchaseRestoreHandler(activity, 7),
						new app.billing.purchase.RestoreDoneListener());
			}
		}
	}
}
