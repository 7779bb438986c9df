/*
 * Handles clicks on the default subscription front page, with action choosing the job: 0 opens the
 * terms of service, 1 the privacy policy, 2 restores purchases, and any other value goes to the
 * activity's handleClick.
 */
package app.subscribe.flow;

import android.view.View;

import billing.BaseSubscribeActivity2;

import app.billing.purchase.PlayBillingClient;
import app.brarimex.PurchaseRestoreHandler;
import app.info.ISetting;
import kotlin.jvm.internal.Intrinsics;
import app.reply.task.SettingNavigator;
import app.util.DeviceUtils;
import kotlin.collections.CollectionsKt;

import java.util.ServiceLoader;

import subscribe.DefaultSubscribePageFrontActivity;

public final class SubscribeFrontClickListener implements View.OnClickListener {
	public final DefaultSubscribePageFrontActivity activity;
	public final int action;

	public SubscribeFrontClickListener(DefaultSubscribePageFrontActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		BaseSubscribeActivity2 activity = this.activity;
		switch (action) {
			case 0: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// Takes the first ISetting from ServiceLoader; if none is registered, first throws
				// NoSuchElementException.
				ServiceLoader loader = ServiceLoader.load(ISetting.class);
				Intrinsics.checkNotNullExpressionValue(loader, "load(ISetting::class.java)");
				((SettingNavigator) (ISetting) CollectionsKt.first(loader)).openTermsOfService(activity);
				return;
			}
			case 1: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				ServiceLoader loader = ServiceLoader.load(ISetting.class);
				Intrinsics.checkNotNullExpressionValue(loader, "load(ISetting::class.java)");
				((SettingNavigator) (ISetting) CollectionsKt.first(loader)).openPrivacyPolicy(activity);
				return;
			}
			case 2: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// This restore gets its network service from DeviceUtils.getNetCommon rather than
				// from the activity.
				PlayBillingClient.restorePurchases(
						DeviceUtils.getNetCommon(activity),
						activity,
						new PurchaseRestoreHandler(activity, 5),
						new app.billing.purchase.RestoreDoneListener());
				return;
			}
			default: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				activity.handleClick(activity);
			}
		}
	}
}
