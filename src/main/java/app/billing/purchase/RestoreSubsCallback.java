/*
 * Receives the outcome of a subscription restore and routes it to the screen or view that started
 * it. The held handler's kind decides how its owner is cast and which log tag is used: 0 through
 * 10 each have a branch, and anything else goes to the default. On success each branch loads the
 * IAppModule service, treats it as an AppFeatureBridge and asks it to refresh the membership for a
 * context taken from the owner. On failure the branches only log. Both outcomes also call
 * PlayBillingClient.runOnBillingThread.
 */
package app.billing.purchase;

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;

import app.info.IAppModule;
import kotlin.jvm.internal.Intrinsics;
import app.logging2.Logger2;
import billing.ConsumeCallback;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.ServiceLoader;

import app.brarimex.PurchaseRestoreHandler;

import subscribe.AICallSubcriptionActivity;
import subscribe.AINumberSubcriptionActivity;
import subscribe.AISubAndCreditActivity;
import subscribe.DefaultSubscribePageFrontActivity;
import subscribe.SubscribeBasicAndProActivity;
import subscribe.SubscribeBasicUpgradeProActivity;
import subscribe.SubscribePageFront2Activity;
import subscribe.SubscribeVideoCallPageActivity;
import subscribe.SubscribeWithGiftPageActivity;

import unnamed.AppFeatureBridge;
import unnamed.CommonUtilsKt;

import widget.SubscribeCommonBottomView2;

/**
 * Holds only the callback from construction. A null callback makes both methods do nothing beyond
 * the runOnBillingThread call and, on failure, the error log.
 */
public final class RestoreSubsCallback implements ConsumeCallback {

    /**
     * Declared as a PurchaseCallback, but both methods need it to be a PurchaseRestoreHandler.
     */
    public final PurchaseCallback restoreState;

    public RestoreSubsCallback(PurchaseCallback restoreState) {
        this.restoreState = restoreState;
    }

    /**
     * Handles a successful restore of subscriptions: logs it for the owning screen
     * and refreshes the membership through the app module.
     */
    @Override
    public final void onSuccess(String message) {
        // Runs before the null check, so it happens even when no callback is held.
        PlayBillingClient.runOnBillingThread();

        final PurchaseCallback callback = restoreState;
        // With no callback held nothing else runs here: no log and no refresh.
        if (callback != null) {
            // The held callback must be a PurchaseRestoreHandler. Any other PurchaseCallback fails
            // this cast with ClassCastException.
            PurchaseRestoreHandler listener = (PurchaseRestoreHandler) callback;
            int kind = listener.kind;
            // The owner's concrete type must match the kind, because each branch casts it to one
            // specific class.
            KeyEvent.Callback owner = listener.owner;
            // The listener kind tells which screen or view started the restore
            switch (kind) {
                // Kind 0: the owner is a NewZalvoNiaActivity. CollectionsKt.first throws
                // NoSuchElementException when no IAppModule implementation is registered, and the
                // module must also be an AppFeatureBridge; the same holds in the later branches.
                case 0: {
                    Logger2.info("tagApSubAINumberActivity", "restore onSuccess");
                    ServiceLoader loader = ServiceLoader.load(IAppModule.class);
                    Intrinsics.checkNotNullExpressionValue(loader, "load(IAppModule::class.java)");
                    // If several implementations are registered, the first one the loader yields
                    // is used.
                    IAppModule module = (IAppModule) CollectionsKt.first(loader);
                    Context baseContext = ((NewZalvoNiaActivity) owner).getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
                    ((AppFeatureBridge) module).refreshMembership(baseContext, 2);
                    break;
                }
                // Kind 1 casts only to ContextWrapper, so any activity or other wrapper works as
                // owner; it logs under its own tag.
                case 1: {
                    Logger2.info("MemberManagementActivity", "restore onSuccess");
                    ServiceLoader loader = ServiceLoader.load(IAppModule.class);
                    Intrinsics.checkNotNullExpressionValue(loader, "load(IAppModule::class.java)");
                    // getBaseContext returns the context the wrapper wraps, which must be non-null
                    // to pass the check below.
                    IAppModule module = (IAppModule) CollectionsKt.first(loader);
                    Context baseContext = ((android.content.ContextWrapper) owner).getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
                    ((AppFeatureBridge) module).refreshMembership(baseContext, 2);
                    break;
                }
                // Kind 2 loads the module through CommonUtilsKt.loadService instead of calling
                // ServiceLoader directly, and logs nothing.
                case 2: {
                    IAppModule module = (IAppModule) CommonUtilsKt.loadService(IAppModule.class, "load(IAppModule::class.java)");
                    Context baseContext = ((AICallSubcriptionActivity) owner).getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
                    ((AppFeatureBridge) module).refreshMembership(baseContext, 2);
                    break;
                }
                // Kinds 3 and 4 share the tag of kind 0 but cast the owner to their own activity
                // classes.
                case 3: {
                    Logger2.info("tagApSubAINumberActivity", "restore onSuccess");
                    ServiceLoader loader = ServiceLoader.load(IAppModule.class);
                    Intrinsics.checkNotNullExpressionValue(loader, "load(IAppModule::class.java)");
                    IAppModule module = (IAppModule) CollectionsKt.first(loader);
                    Context baseContext = ((AINumberSubcriptionActivity) owner).getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
                    ((AppFeatureBridge) module).refreshMembership(baseContext, 2);
                    break;
                }
                case 4: {
                    Logger2.info("tagApSubAINumberActivity", "restore onSuccess");
                    ServiceLoader loader = ServiceLoader.load(IAppModule.class);
                    Intrinsics.checkNotNullExpressionValue(loader, "load(IAppModule::class.java)");
                    IAppModule module = (IAppModule) CollectionsKt.first(loader);
                    Context baseContext = ((AISubAndCreditActivity) owner).getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
                    ((AppFeatureBridge) module).refreshMembership(baseContext, 2);
                    break;
                }
                // Kind 5 passes the activity itself as the context, not its base context.
                case 5: {
                    Logger2.info("DefaultSubscribePageFrontActivity", "restore onSuccess");
                    ServiceLoader loader = ServiceLoader.load(IAppModule.class);
                    Intrinsics.checkNotNullExpressionValue(loader, "load(IAppModule::class.java)");
                    IAppModule module = (IAppModule) CollectionsKt.first(loader);
                    DefaultSubscribePageFrontActivity activity = (DefaultSubscribePageFrontActivity) owner;
                    ((AppFeatureBridge) module).refreshMembership(activity, 2);
                    break;
                }
                // Kinds 6 and 7 also reuse the kind 0 tag, with SubscribeBasicAndProActivity and
                // SubscribeBasicUpgradeProActivity as owners.
                case 6: {
                    Logger2.info("tagApSubAINumberActivity", "restore onSuccess");
                    ServiceLoader loader = ServiceLoader.load(IAppModule.class);
                    Intrinsics.checkNotNullExpressionValue(loader, "load(IAppModule::class.java)");
                    IAppModule module = (IAppModule) CollectionsKt.first(loader);
                    Context baseContext = ((SubscribeBasicAndProActivity) owner).getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
                    ((AppFeatureBridge) module).refreshMembership(baseContext, 2);
                    break;
                }
                case 7: {
                    Logger2.info("tagApSubAINumberActivity", "restore onSuccess");
                    ServiceLoader loader = ServiceLoader.load(IAppModule.class);
                    Intrinsics.checkNotNullExpressionValue(loader, "load(IAppModule::class.java)");
                    IAppModule module = (IAppModule) CollectionsKt.first(loader);
                    Context baseContext = ((SubscribeBasicUpgradeProActivity) owner).getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
                    ((AppFeatureBridge) module).refreshMembership(baseContext, 2);
                    break;
                }
                // Kind 8 logs under the DefaultSubscribePageFrontActivity tag while its owner is a
                // SubscribePageFront2Activity, and like kind 5 it passes the activity itself.
                case 8: {
                    Logger2.info("DefaultSubscribePageFrontActivity", "restore onSuccess");
                    ServiceLoader loader = ServiceLoader.load(IAppModule.class);
                    Intrinsics.checkNotNullExpressionValue(loader, "load(IAppModule::class.java)");
                    IAppModule module = (IAppModule) CollectionsKt.first(loader);
                    SubscribePageFront2Activity activity = (SubscribePageFront2Activity) owner;
                    ((AppFeatureBridge) module).refreshMembership(activity, 2);
                    break;
                }
                // Kinds 9 and 10 each log under their own activity's name and pass its base
                // context.
                case 9: {
                    Logger2.info("SubscribeVideoCallPageActivity", "restore onSuccess");
                    ServiceLoader loader = ServiceLoader.load(IAppModule.class);
                    Intrinsics.checkNotNullExpressionValue(loader, "load(IAppModule::class.java)");
                    IAppModule module = (IAppModule) CollectionsKt.first(loader);
                    Context baseContext = ((SubscribeVideoCallPageActivity) owner).getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
                    ((AppFeatureBridge) module).refreshMembership(baseContext, 2);
                    break;
                }
                case 10: {
                    Logger2.info("SubscribeWithGiftPageActivity", "restore onSuccess");
                    ServiceLoader loader = ServiceLoader.load(IAppModule.class);
                    Intrinsics.checkNotNullExpressionValue(loader, "load(IAppModule::class.java)");
                    IAppModule module = (IAppModule) CollectionsKt.first(loader);
                    Context baseContext = ((SubscribeWithGiftPageActivity) owner).getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
                    ((AppFeatureBridge) module).refreshMembership(baseContext, 2);
                    break;
                }
                // Every kind outside 0 to 10, negatives included, lands here with a
                // SubscribeCommonBottomView2 owner. The cast comes before the log, so a mismatched
                // owner throws before anything is logged.
                default: {
                    SubscribeCommonBottomView2 view = (SubscribeCommonBottomView2) owner;
                    Logger2.info("SubscribeCommonBottomView2", "restore onSuccess");
                    ServiceLoader loader = ServiceLoader.load(IAppModule.class);
                    Intrinsics.checkNotNullExpressionValue(loader, "load(IAppModule::class.java)");
                    IAppModule module = (IAppModule) CollectionsKt.first(loader);
                    // A View offers no base context, so the view's own context is used.
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    ((AppFeatureBridge) module).refreshMembership(context, 2);
                    break;
                }
            }
        }
    }

    /**
     * Called when the restoration of subscriptions fails.
     * It logs the error and the failure for the owning screen.
     */
    @Override
    public final void onFailure(int errorCode, String errorMsg) {
        // Unlike onSuccess, the error is logged before runOnBillingThread, and it is logged even
        // when no callback is held.
        Logger2.error("restoreSubs -> onFailure errorCode=" + errorCode + " errorMsg=" + errorMsg);
        PlayBillingClient.runOnBillingThread();
        final PurchaseCallback callback = restoreState;
        if (callback != null) {
            new ArrayList<>();
            new ArrayList<>(errorCode);
            // Failure needs the same handler type as success.
            PurchaseRestoreHandler listener = (PurchaseRestoreHandler) callback;
            // Failure only logs: no membership refresh is requested and the owner is never used.
            switch (listener.kind) {
                case 0:
                    Logger2.info("tagApSubAINumberActivity", "restore onFail");
                    break;
                case 1:
                    Logger2.info("MemberManagementActivity", "restore onFail");
                    break;
                case 2:
                    // Kind 2 alone logs through android.util.Log at error level, under the
                    // activity's TAG constant.
                    Log.e(AICallSubcriptionActivity.TAG, "onFail");
                    break;
                case 3:
                    Logger2.info("tagApSubAINumberActivity", "restore onFail");
                    break;
                case 4:
                    Logger2.info("tagApSubAINumberActivity", "restore onFail");
                    break;
                case 5:
                    // Kinds 5 and 8 share one tag here, as they do on success.
                    Logger2.info("DefaultSubscribePageFrontActivity", "restore onFail");
                    break;
                case 6:
                    Logger2.info("tagApSubAINumberActivity", "restore onFail");
                    break;
                case 7:
                    Logger2.info("tagApSubAINumberActivity", "restore onFail");
                    break;
                case 8:
                    Logger2.info("DefaultSubscribePageFrontActivity", "restore onFail");
                    break;
                case 9:
                    Logger2.info("SubscribeVideoCallPageActivity", "restore onFail");
                    break;
                case 10:
                    Logger2.info("SubscribeWithGiftPageActivity", "restore onFail");
                    break;
                default:
                    // Covers every kind above 10 or below 0, as in onSuccess.
                    Logger2.info("SubscribeCommonBottomView2", "restore onFail");
                    break;
            }
        }
    }

}
