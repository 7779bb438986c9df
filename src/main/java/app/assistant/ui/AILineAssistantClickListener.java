/*
 * One listener class serves several assistant-screen actions and picks the action by the position
 * fixed when it is built. Position 0 opens app settings through the first ISetting found by
 * ServiceLoader. Positions 1 and 2 show a number picker with a NumberModuleInvoker built with 0 or
 * 1. Position 3 opens subscription management. Any other position opens phone binding. Positions 1
 * to 3 do nothing unless the activity reports a number.
 */
package app.assistant.ui;

import ai.braw.aichat.ui.assistant.AILineAssistantActivity;

import android.view.View;

import app.ui.binding2.SettingsBaseBinding;

import com.aiphone.secondphonenumber.R;

import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.info.ISetting;
import app.info.ISubModule;

import app.reply.task.SettingNavigator;

import unnamed.CommonUtilsKt;
import unnamed.SubscribeNavigator;

public final class AILineAssistantClickListener implements View.OnClickListener {
    /**
     * Every branch uses this activity's helpers, and every branch first null-checks it, throwing
     * if it is null.
     */
    public final AILineAssistantActivity activity;
    /**
     * Chooses the branch in onClick. Any value other than 0 to 3 falls through to the bind-phone
     * branch.
     */
    public final int position;

    public AILineAssistantClickListener(AILineAssistantActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        AILineAssistantActivity activity = this.activity;
        switch (position) {
            case 0:
                int defaultValue0 = AILineAssistantActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // CollectionsKt.first throws when no ISetting implementation is registered, so the
                // click fails instead of doing nothing.
                ServiceLoader loader = ServiceLoader.load(ISetting.class);
                Intrinsics.checkNotNullExpressionValue(loader, "load(ISetting::class.java)");
                ((ISetting) CollectionsKt.first(loader)).openAppSettings(activity);
                return;
            case 1:
                int defaultValue1 = AILineAssistantActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.hasNumber()) {
                    // The two number branches differ only in the value given to
                    // NumberModuleInvoker. Without a number, the click is ignored.
                    activity.showNumberPicker(new NumberModuleInvoker(activity, 0));
                    return;
                }
                return;
            case 2:
                int defaultValue2 = AILineAssistantActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.hasNumber()) {
                    activity.showNumberPicker(new NumberModuleInvoker(activity, 1));
                    return;
                }
                return;
            case 3:
                int defaultValue3 = AILineAssistantActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The loaded ISubModule is cast to SubscribeNavigator, so the registered
                // implementation must be both. The fixed string is passed along as the caller tag.
                if (activity.hasNumber()) {
                    ((SubscribeNavigator) (ISubModule) CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)"))
                            .toManageSubscribePage(activity, "AssistantActivity");
                    return;
                }
                return;
            default:
                int defaultValue4 = AILineAssistantActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only opens the setup page while the option still shows the "set" label
                if (Intrinsics.areEqual(((SettingsBaseBinding) activity.getMBinding()).secondOptionBar.getTvRightContent().getText(), activity.getString(R.string.set))) {
                    ((SettingNavigator) (ISetting) CommonUtilsKt.loadService(ISetting.class, "load(ISetting::class.java)"))
                            .openBindPhone(activity, "AILineAssistantActivity");
                    return;
                }
                return;
        }
    }
}
