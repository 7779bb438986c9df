/*
 * Implements the app-level module interface that other parts of the program call to reach this
 * app's guide, main, balance and tab screens and to read a few fixed settings.
 * checkPushTokenReport and startGuide work through the config store, obtained from the
 * BaseApplication instance or the given context. checkPushTokenReport reads the push-report flag
 * there, and startGuide resets the guide keys there. Flavor and feature values are constants, and
 * the flavor string appears in both getFlavor and getFeatureFlags.
 */
package unnamed;

import ai.braw.aiphone.guide.GuideActivity;
import ai.braw.aiphone.guide.GuideFirstActivity;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.common.base.app.BaseApplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.di.BooleanConstants;

import java.util.Map;
import java.util.Stack;


import app.info.IAppModule;

import kotlin.jvm.internal.Intrinsics;

import push.PushTokenHelper;

import subscribe.YourBalanceActivity;

import app.util.LogTags;
import app.util.ConfigStoreKt;
import app.logging2.Logger2;
public final class AppFeatureBridge implements IAppModule {
    
    /**
     * Logs the stored report flag, read with a false default, and asks PushTokenHelper to report
     * the token only when that flag is false.
     */
    @Override
    public void checkPushTokenReport() {
        String tag = PushTokenHelper.TAG;
        char[] chars = LogTags.CHARS;
        Object[] args = new Object[1];
        BaseApplication.Companion companion = BaseApplication.Companion;
        Boolean defaultValue = Boolean.FALSE;
        args[0] = CommonUtilsKt.concatBoolean("checkMyPushToken , isPushTokenReportSuccessful=",
                (Boolean) ConfigStoreKt.getValue(ConfigStoreKt.getStore(companion.getInstance()),
                        "isPushTokenReportSuccessful", defaultValue));
        Logger2.log("AI_Push_manager", args);
        // The flag is read a second time rather than reusing the logged value, so the decision
        // uses whatever the store holds at this point.
        if (!(Boolean) ConfigStoreKt.getValue(ConfigStoreKt.getStore(companion.getInstance()),
                "isPushTokenReportSuccessful", defaultValue)) {
            PushTokenHelper.reportPushToken();
        }
    }
    
    @Override
    public boolean supportsFeature() {
        return true;
    }
    
    @Override
    public void startGuide(Context context, boolean reset) {
        Intrinsics.checkNotNullParameter(context, "context");
        BaseApplication instance = BaseApplication.Companion.getInstance();
        Integer zero = 0;
        // Cleared before the guide starts, whatever the reset argument.
        instance.setOpenMainActivity(false);
        // With reset, the guide-finished flag goes to false and the guide type, page index and
        // try-call counter go to 0, so later reads of these keys see a fresh guide state.
        if (reset) {
            ConfigStoreKt.putValue(ConfigStoreKt.getStore(context), "IS_GUIDE_FINISH", Boolean.FALSE);
            ConfigStoreKt.putValue(ConfigStoreKt.getStore(context), "Guide_Type", zero);
            ConfigStoreKt.putValue(ConfigStoreKt.getStore(context), "tagGuideIndex", zero);
            ConfigStoreKt.putValue(ConfigStoreKt.getStore(context), "TRY_CALL_COUNT1", zero);
        }
        /* Reads a field the class doesn't have (a class-load leftover of the shrunk build): kept out.
        int stable = GuideFirstActivity.stable;
        */
        Intent intent = new Intent(context, GuideActivity.class);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK, which works only
        // together with NEW_TASK, finishes the activities already in that task so the guide
        // becomes its root; setFlags replaces any flags set before.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
    
    @Override
    public void openBalance(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        YourBalanceActivity.Companion.start(context);
    }
    
    @Override
    public boolean isSendCrashEnabled() {
        Boolean sendCrash = BooleanConstants.SEND_CRASH;
        // Throws naming SEND_CRASH if the constant is null, before the return unboxes it.
        Intrinsics.checkNotNullExpressionValue(sendCrash, "SEND_CRASH");
        return sendCrash;
    }
    
    @Override
    public void openMain(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MainActivity.Companion.start(context);
    }
    
    /**
     * Hands the page index straight to GuideActivity.start without touching the stored guide keys
     * that startGuide resets.
     */
    @Override
    public void openGuideAt(Context context, int pageIndex) {
        Intrinsics.checkNotNullParameter(context, "context");
        /* Reads a field the class doesn't have (a class-load leftover of the shrunk build): kept out.
        int stable = GuideActivity.stable;
        */
        GuideActivity.start(context, pageIndex);
    }
    
    @Override
    public void touchPushChannel() {
        String tag = PushTokenHelper.TAG;
    }
    
    @Override
    public boolean isMainActivityOpen() {
        Stack<Activity> activityStack = BaseApplication.Companion.getInstance().getActivityStack();
        // Scans the whole activity stack for any MainActivity instance; an empty stack gives
        // false.
        for (Activity activity : activityStack) {
            if (activity instanceof MainActivity) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void openMainTab(Context context, int tabId) {
        Intrinsics.checkNotNullParameter(context, "context");
        MainActivity.Companion companion = MainActivity.Companion;
        Intent intent = new Intent(context, MainActivity.class);
        // The tab id travels under BOTTOM_NAV_SELECT_ITEM; refreshMembership passes 0 here.
        intent.putExtra("BOTTOM_NAV_SELECT_ITEM", tabId);
        // As in startGuide, the task is cleared so the main screen opens as the root of a fresh
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
    
    @Override
    public Map getFeatureFlags() {
        kotlin.Pair[] pairs = new kotlin.Pair[3];
        // The FLAVOR entry repeats the value returned by getFlavor, so the two must be changed
        // together.
        pairs[0] = new kotlin.Pair("FLAVOR", "pn");
        Boolean showGoogleLogin = BooleanConstants.SHOW_GOOGLE_LOGIN;
        pairs[1] = new kotlin.Pair("SHOW_GOOGLE_LOGIN", showGoogleLogin);
        Boolean showConsole = BooleanConstants.SHOW_CONSOLE;
        pairs[2] = new kotlin.Pair("SHOW_CONSOLE", showConsole);
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
    
    @Override
    public java.lang.String getFlavor() {
        return "pn";
    }
    
    /**
     * Returns an intent with no flags or extras, unlike openMainTab, so the caller decides how to
     * start it.
     */
    public Intent getMainIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent(context, MainActivity.class);
    }
    
    public AppFeatureBridge() {
        super();
    }
    /**
     * refreshMembership(context, 2) of app.billing.purchase.RestoreSubsCallback (after the store
     * restore succeeded): the shrunk form of openMainTab$default(module, context, 0, 2, null), i.e.
     * openMainTab with its default tab 0 (mask 2 = the tab argument left at its default).
     */
    public void refreshMembership(Context context, int defaultsMask) {
        openMainTab(context, 0);
    }
}
