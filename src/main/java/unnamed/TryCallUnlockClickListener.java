/*
 * Handles clicks on a bottom-sheet prompt. Both branches log the same click event with the user's
 * ApPls list, then log unlock_page_click tagged unlock for type 0 or close for any other type.
 * After logging, the dialog is either just dismissed, or a preference is saved, the subscribe page
 * is opened through a service provider, and only then is the dialog dismissed.
 */
package unnamed;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.ApPls;

import app.analytics.EventRouter;

import android.app.Activity;
import android.view.View;


import java.util.ArrayList;
import java.util.ServiceLoader;

import app.info.ISubModule;


import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import subscribe.SubscribeEntry;

import kotlin.Pair;

import app.util.ConfigStoreKt;

public final class TryCallUnlockClickListener implements View.OnClickListener {

    public final int type;
    public final Activity context;
    public final BottomSheetDialog dialog;
    public final boolean dismissOnly;

    /**
     * The arguments come in a different order from the fields: flag, dialog, activity, then type.
     */
    public TryCallUnlockClickListener(boolean z, BottomSheetDialog bottomSheetBehavior2, Activity activity, int i) {
        this.type = i;
        this.dismissOnly = z;
        this.dialog = bottomSheetBehavior2;
        this.context = activity;
    }

    @Override
    public final void onClick(View view) {
        // The value 11 is what gets stored under showclienttypt in either branch.
        Integer integer = 11;
        int i = this.type;
        boolean doubleShakeDetector = this.dismissOnly;
        Activity call = this.context;
        BottomSheetDialog showLoadingDialog = this.dialog;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(showLoadingDialog, "$dialog");
                Intrinsics.checkNotNullParameter(call, "$context");
                EventRouter eventRouter = EventRouter.instance;
                Pair[] pairs = new Pair[1];
                BaseApplication.Companion companion = BaseApplication.Companion;
                // The user's ApPls list is read from the application instance on every click and
                // sent as the info value with the event.
                ArrayList<ApPls> apPls = companion.getInstance().getUser().getApPls();
                pairs[0] = new Pair("info", apPls);
                eventRouter.trackSimpleEvent("call_ai_trycall_unlock_button", kotlin.collections.MapsKt.mapOf(pairs));
                eventRouter.trackSimpleEvent("unlock_page_click", kotlin.collections.MapsKt.mapOf(new Pair("type", "unlock")));
                // When dismissOnly is true, nothing is stored and no page opens; the dialog simply
                // closes.
                if (doubleShakeDetector) {
                    showLoadingDialog.dismiss();
                } else {
                    // The preference is written before the subscribe page is requested, and the
                    // dismiss comes last.
                    ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(companion.getInstance()), "showclienttypt", integer);
                    ServiceLoader providers = ServiceLoader.load(ISubModule.class);
                    Intrinsics.checkNotNullExpressionValue(providers, "load(ISubModule::class.java)");
                    // Takes the first ISubModule found by ServiceLoader; if no provider is
                    // registered, first throws NoSuchElementException and the dialog stays open.
                    Object first = kotlin.collections.CollectionsKt.first(providers);
                    Intrinsics.checkNotNullExpressionValue(first, "load(ISubModule::class.java).first()");
                    ((ISubModule) first).toOpenSubscribePage(call, SubscribeEntry.trycall.getValue(), false);
                    showLoadingDialog.dismiss();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(showLoadingDialog, "$dialog");
                Intrinsics.checkNotNullParameter(call, "$context");
                EventRouter eventRouter2 = EventRouter.instance;
                Pair[] pairs2 = new Pair[1];
                BaseApplication.Companion companion2 = BaseApplication.Companion;
                ArrayList<ApPls> apPls2 = companion2.getInstance().getUser().getApPls();
                pairs2[0] = new Pair("info", apPls2);
                eventRouter2.trackSimpleEvent("call_ai_trycall_unlock_button", kotlin.collections.MapsKt.mapOf(pairs2));
                // This tag is the only difference from type 0, so any change to the flow has to be
                // made in both branches.
                eventRouter2.trackSimpleEvent("unlock_page_click", kotlin.collections.MapsKt.mapOf(new Pair("type", "close")));
                if (doubleShakeDetector) {
                    showLoadingDialog.dismiss();
                } else {
                    ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(companion2.getInstance()), "showclienttypt", integer);
                    ServiceLoader providers2 = ServiceLoader.load(ISubModule.class);
                    Intrinsics.checkNotNullExpressionValue(providers2, "load(ISubModule::class.java)");
                    Object first2 = kotlin.collections.CollectionsKt.first(providers2);
                    Intrinsics.checkNotNullExpressionValue(first2, "load(ISubModule::class.java).first()");
                    ((ISubModule) first2).toOpenSubscribePage(call, SubscribeEntry.trycall.getValue(), false);
                    showLoadingDialog.dismiss();
                }
                return;
            }
        }
    }
}
