/*
 * Handles taps on the call settings screen. Index 0 opens the AI call settings through the first
 * IAiCall service found by ServiceLoader, and any other index opens RatesActivity.
 */
package app.setting.handlers;

import ai.braw.setting.ui.set.CallSettingActivity;
import ai.braw.setting.ui.set.RatesActivity;

import android.view.View;

import aicall.calls.AiCallManager;
import app.info.IAiCall;

import java.util.ServiceLoader;

public final class CallSettingClickListener implements View.OnClickListener {

    public final int index;
    public final CallSettingActivity activity;

    public CallSettingClickListener(CallSettingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.index) {
            case 0: {
                // A new ServiceLoader is created on each tap. Kotlin's first throws if no IAiCall
                // provider is registered.
                Object aiCallService = kotlin.collections.CollectionsKt.first(ServiceLoader.load(IAiCall.class));
                ((AiCallManager) (IAiCall) aiCallService).openAiCallSettings(this.activity);
                return;
            }
            default: {
                RatesActivity.Companion.start(this.activity);
                return;
            }
        }
    }
}
