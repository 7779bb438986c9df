/*
 * A dialog callback whose behaviour is picked by kind, with three untyped slots whose meaning
 * depends on that kind. For kind 0, onProgress turns speech translation off for the call,
 * refreshes its rate, shows a toast and runs an optional callback, and onResult shows a
 * same-language hint. For any other kind, onProgress does nothing, and onResult sends to a number
 * from the chat screen and may store a do-not-remind preference.
 */
package aicall.callbacks;

import ai.braw.aichat.ui.chat.ChatActivity;
import ai.braw.common.model.CallInfo;

import android.content.Context;

import app.dialog.DialogCallback;
import app.ui.binding2.ItemBaseBinding;
import app.util.ConfigStoreKt;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

public final class SpeechCallbackHandler extends DialogCallback {
    public final int kind;
    /**
     * Kind 0 expects a CallInfo in first, an AppCompatActivity in second (also read as a Context
     * in onResult) and an optional Function0 in third. Other kinds expect a ChatActivity, a String
     * and an ItemBaseBinding.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public SpeechCallbackHandler(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onProgress(int i) {
        switch (this.kind) {
            case 0:
                CallInfo callInfo = (CallInfo) this.first;
                // Translation is switched off before refreshCallRate reads this same CallInfo.
                callInfo.getSpeechTranslation().setEnable(false);
                androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) this.second;
                CallFlowUtils.refreshCallRate(activity, callInfo);
                ViewUtilsKt.showToast(activity, activity.getString(R.string.call_speech_off), 0, false);
                kotlin.jvm.functions.Function0 onDisabled = (kotlin.jvm.functions.Function0) this.third;
                if (onDisabled != null) {
                    onDisabled.invoke();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResult(int i) {
        int i2 = this.kind;
        switch (i2) {
            case 0:
                Context context = (Context) this.second;
                ViewUtilsKt.showToast(context, context.getString(R.string.call_speech_same_lan_hint), 0, false);
                return;
            default:
                ChatActivity chatActivity = (ChatActivity) this.first;
                ChatActivity.handleSendToNumber(chatActivity, (String) this.second);
                // The preference is written only when the binding's icon is selected, and only
                // after the send has already been triggered.
                if (((ItemBaseBinding) this.third).icon.isSelected()) {
                    ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(chatActivity), "dont_remind_text_length", Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
