/*
 * Routes clicks on the manage-numbers screen, picked by kind. Kind 1 closes the activity. Kind 2
 * opens the purchase flow. Kinds 0 and 3, and every kind not listed, open the subscribe flow. Each
 * flow is reached through an ISubModule provider, loaded with ServiceLoader on every click and
 * tagged with a source string that differs per kind.
 */
package app.number.settings;

import ai.braw.number.setting.ManageNumbersActivity;

import android.app.Activity;
import android.view.View;

import app.info.ISubModule;

import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import unnamed.SubscribeNavigator;

public final class ManageNumbersClickListener implements View.OnClickListener {

    public final int kind;
    public final ManageNumbersActivity activity2;

    public ManageNumbersClickListener(ManageNumbersActivity manageNumbersActivity, int kind) {
        this.kind = kind;
        this.activity2 = manageNumbersActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ManageNumbersActivity.Companion.getClass();
                Activity activity = this.activity2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The loader is built again on each click, and nothing is cached between clicks.
                ServiceLoader loader = ServiceLoader.load(ISubModule.class);
                Intrinsics.checkNotNullExpressionValue(loader, "load(ISubModule::class.java)");
                ((SubscribeNavigator) CollectionsKt.r0(loader)).openSubscribe(activity, "ManagerNumberActivityExpiredLayout");
                return;
            case 1:
                ManageNumbersActivity.Companion.getClass();
                Activity closingActivity = this.activity2;
                Intrinsics.checkNotNullParameter(closingActivity, "this$0");
                // Only finishes and sets no result for the caller.
                closingActivity.finish();
                return;
            case 2:
                ManageNumbersActivity.Companion.getClass();
                Activity purchaseActivity = this.activity2;
                Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
                ServiceLoader purchaseLoader = ServiceLoader.load(ISubModule.class);
                Intrinsics.checkNotNullExpressionValue(purchaseLoader, "load(ISubModule::class.java)");
                ((SubscribeNavigator) CollectionsKt.r0(purchaseLoader)).openPurchase(purchaseActivity, "ManageNumberActivity");
                return;
            case 3:
                ManageNumbersActivity.Companion.getClass();
                Activity arrowActivity = this.activity2;
                Intrinsics.checkNotNullParameter(arrowActivity, "this$0");
                ServiceLoader arrowLoader = ServiceLoader.load(ISubModule.class);
                Intrinsics.checkNotNullExpressionValue(arrowLoader, "load(ISubModule::class.java)");
                ((SubscribeNavigator) CollectionsKt.r0(arrowLoader)).openSubscribe(arrowActivity, "ManagerNumberActivityArrow");
                return;
            default:
                ManageNumbersActivity.Companion.getClass();
                Activity statusActivity = this.activity2;
                Intrinsics.checkNotNullParameter(statusActivity, "this$0");
                ServiceLoader statusLoader = ServiceLoader.load(ISubModule.class);
                Intrinsics.checkNotNullExpressionValue(statusLoader, "load(ISubModule::class.java)");
                ((SubscribeNavigator) CollectionsKt.r0(statusLoader)).openSubscribe(statusActivity, "ManagerNumberActivityStatus");
                return;
        }
    }
}
