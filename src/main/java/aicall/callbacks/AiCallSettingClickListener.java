/*
 * Routes clicks on the pre-call AI settings widget to one of five actions, chosen by the mode
 * given at construction: two language dialogs, an auto-translation dialog, and two voice-setting
 * screens. Each branch reads the owning widget's context, call info and setting navigator, opens
 * the matching UI, then logs an analytics event. The listener holds no state beyond the mode and
 * the widget reference, so each button needs its own instance with the right mode.
 */
package aicall.callbacks;

import ai.braw.aicall.ui.SpeechVoiceSetting;
import ai.braw.aicall.widget.AiCallSettingNew;

import android.content.Context;
import android.view.View;

import app.analytics.EventRouter;
import app.binding.MultiCardBaseBinding;
import app.reply.task.SettingNavigator;
import app.util.ViewUtilsKt;
import app.voice.CryptoUtil;

public final class AiCallSettingClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 and 1 open the language dialog and 2 opens the
     * auto-translation dialog. Value 3 opens the own-voice setting, and any other value, negatives
     * included, opens the other-party voice setting.
     */
    public final int mode;
    public final AiCallSettingNew settingView;

    public AiCallSettingClickListener(AiCallSettingNew aiCallSettingNew, int i) {
        this.mode = i;
        this.settingView = aiCallSettingNew;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        AiCallSettingNew aiCallSettingNew = this.settingView;
        MultiCardBaseBinding multiCardBaseBinding;
        k6.k_2 findAppCompatActivity;
        switch (i) {
            case 0:
                int i2 = AiCallSettingNew.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aiCallSettingNew, "this$0");
                Context context = aiCallSettingNew.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                // The dialogs need an AppCompatActivity. If none is found through the context, the
                // dialog is skipped, but the event below is still logged.
                findAppCompatActivity = ViewUtilsKt.findAppCompatActivity(context);
                if (findAppCompatActivity != null) {
                    ((SettingNavigator) aiCallSettingNew.setting).showLanguageDialog(findAppCompatActivity, false, 1, aiCallSettingNew.callInfo);
                }
                EventRouter.instance.logEvent("call_first_sel_other_lan_click", null);
                return;
            case 1:
                int i3 = AiCallSettingNew.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aiCallSettingNew, "this$0");
                Context context2 = aiCallSettingNew.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "context");
                findAppCompatActivity = ViewUtilsKt.findAppCompatActivity(context2);
                // Differs from case 0 only in passing 2 rather than 1 to showLanguageDialog and in
                // the event name it logs.
                if (findAppCompatActivity != null) {
                    ((SettingNavigator) aiCallSettingNew.setting).showLanguageDialog(findAppCompatActivity, false, 2, aiCallSettingNew.callInfo);
                }
                EventRouter.instance.logEvent("call_first_sel_my_lan_click", null);
                return;
            case 2:
                int i4 = AiCallSettingNew.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aiCallSettingNew, "this$0");
                multiCardBaseBinding = aiCallSettingNew.mBinding;
                // mBinding is a late-initialised property. A click before the widget has set its
                // binding throws UninitializedPropertyAccessException here.
                if (multiCardBaseBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The dialog opens only while the help icon is VISIBLE (0). When the icon is
                // invisible or gone, nothing opens, but the click is still logged with
                // type=select.
                if (multiCardBaseBinding.helpIcon.getVisibility() == 0) {
                    Context context3 = aiCallSettingNew.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "context");
                    findAppCompatActivity = ViewUtilsKt.findAppCompatActivity(context3);
                    if (findAppCompatActivity != null) {
                        ((SettingNavigator) aiCallSettingNew.setting).showAutoTransDialog(findAppCompatActivity, false, aiCallSettingNew.callInfo);
                    }
                }
                EventRouter.instance.logEvent("call_first_script_click", km.d0_2.X0(new jm.n("type", "select")));
                return;
            case 3:
                int i5 = AiCallSettingNew.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aiCallSettingNew, "this$0");
                int defaultSelectType = SpeechVoiceSetting.DEFAULT_SELECT_TYPE;
                Context context4 = aiCallSettingNew.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context4, "context");
                // Passes 0 and 12, while the default branch passes 1 and 8; apart from the event
                // name, these arguments are the only difference between the two branches.
                CryptoUtil.openVoiceSetting(context4, aiCallSettingNew.callInfo, 0, 12);
                EventRouter.instance.logEvent("call_first_myvoice_click", null);
                return;
            default:
                int i6 = AiCallSettingNew.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aiCallSettingNew, "this$0");
                int defaultSelectType2 = SpeechVoiceSetting.DEFAULT_SELECT_TYPE;
                Context context5 = aiCallSettingNew.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context5, "context");
                CryptoUtil.openVoiceSetting(context5, aiCallSettingNew.callInfo, 1, 8);
                EventRouter.instance.logEvent("call_first_othersvoice_click", null);
        }
    }
}
