/*
 * One click listener serves four controls on the AI call settings screen and picks its behavior
 * from the action code fixed at construction. Actions 0 and 1 open the language dialog through the
 * activity's setting navigator and differ only in the side number they pass, 1 or 2. Action 2 and
 * every other value open the voice picker for one side, but only when that side's language string
 * is non-empty. Each branch reads the activity's callInfo and throws if it has not been assigned,
 * so the activity must set callInfo before any of these views can be clicked.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.AICallSettingActivity;
import ai.braw.aicall.ui.SpeechVoiceSetting;
import ai.braw.common.model.CallInfo;

import android.view.View;

import app.analytics.EventRouter;
import app.reply.task.SettingNavigator;
import app.voice.CryptoUtil;

public final class AICallClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 choose a language dialog, 2 the remote-language voice
     * picker, and any other value, such as 3, the local-language voice picker.
     */
    public final int action;
    public final AICallSettingActivity activity;

    public AICallClickListener(AICallSettingActivity aICallSettingActivity, int i) {
        this.action = i;
        this.activity = aICallSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        AICallSettingActivity aICallSettingActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = AICallSettingActivity.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aICallSettingActivity, "this$0");
                CallInfo callInfo = aICallSettingActivity.callInfo;
                // A null callInfo means the activity's late-initialized property was never set, so
                // this throws before any dialog opens or any event is logged.
                if (callInfo == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mCallInfo");
                    throw null;
                }
                SettingNavigator settingNavigator = (SettingNavigator) aICallSettingActivity.setting;
                // Passes side 1 with false; action 1 below is identical except that it passes side
                // 2, so the two dialogs share one navigator method.
                settingNavigator.showLanguageDialog(aICallSettingActivity, false, 1, callInfo);
                EventRouter.instance.trackSimpleEvent("call_settings_sel_other_lan_click", null);
                break;
            case 1:
                int i3 = AICallSettingActivity.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aICallSettingActivity, "this$0");
                CallInfo callInfo2 = aICallSettingActivity.callInfo;
                if (callInfo2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mCallInfo");
                    throw null;
                }
                SettingNavigator settingNavigator2 = (SettingNavigator) aICallSettingActivity.setting;
                settingNavigator2.showLanguageDialog(aICallSettingActivity, false, 2, callInfo2);
                EventRouter.instance.trackSimpleEvent("call_settings_sel_my_lan_click", null);
                break;
            case 2:
                int i4 = AICallSettingActivity.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aICallSettingActivity, "this$0");
                CallInfo callInfo3 = aICallSettingActivity.callInfo;
                if (callInfo3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mCallInfo");
                    throw null;
                }
                // An empty remote language makes the click a no-op: no picker opens and no event
                // is tracked, because the break skips both calls.
                if (callInfo3.getRemoteLang().length() != 0) {
                    int i5 = SpeechVoiceSetting.DEFAULT_SELECT_TYPE;
                    // The field is read and checked again rather than reusing callInfo3, so the
                    // picker gets whatever object the activity holds at this moment.
                    CallInfo callInfo4 = aICallSettingActivity.callInfo;
                    if (callInfo4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mCallInfo");
                        throw null;
                    }
                    // Side 0 with 12 here; the local branch passes side 1 with 8, and those two
                    // number pairs are the only difference between the picker calls.
                    CryptoUtil.openVoicePicker(aICallSettingActivity, callInfo4, 0, 12);
                    EventRouter.instance.trackSimpleEvent("call_settings_my_voice_click", null);
                    break;
                }
                break;
            // Catches action 3 and any unexpected code, so a listener built with, say, 7 behaves
            // exactly like 3.
            default:
                int i6 = AICallSettingActivity.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aICallSettingActivity, "this$0");
                CallInfo callInfo5 = aICallSettingActivity.callInfo;
                if (callInfo5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mCallInfo");
                    throw null;
                }
                // Same guard as action 2, but on the local language, so an empty local language
                // leaves the click without effect.
                if (callInfo5.getLocalLang().length() != 0) {
                    int i7 = SpeechVoiceSetting.DEFAULT_SELECT_TYPE;
                    CallInfo callInfo6 = aICallSettingActivity.callInfo;
                    if (callInfo6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mCallInfo");
                        throw null;
                    }
                    CryptoUtil.openVoicePicker(aICallSettingActivity, callInfo6, 1, 8);
                    EventRouter.instance.trackSimpleEvent("call_settings_other_voice_click", null);
                    break;
                }
                break;
        }
    }
}
