/*
 * Handles the microphone permission result of the trial-call speaker page, whose activity arrives
 * as target. On a grant it builds a trial CallInfo from the page view model's current language
 * code and local language name, turns off the hint voice, and records a timbre item for the
 * current language before starting CallingActivity. The speaker page is then finished, which
 * removes it from the back stack. A denial records the same analytics event as the language page
 * and opens this app's details in the system settings; other results do nothing.
 */
package app.callbacks3;

import ai.braw.aicall.ui.CallingActivity;
import ai.braw.aicall.ui.trycall.TryCallSpeakerActivity;
import ai.braw.common.model.CallInfo;
import ai.braw.common.model.SpeechTranslationInfo;
import ai.braw.common.model.TimbreItem;
import android.content.Intent;
import android.net.Uri;
import app.analytics.EventRouter;
import app.callbacks2.KeypadResources;
import java.util.ArrayList;
import kotlin.Pair;
import permissions.PermissionCallback;
import permissions.PermissionResult;

/**
 * Microphone permission result of the try-call speaker page: on a grant starts the trial call; on a
 * denial opens the app settings
 * (kind 3 of the shrinker-merged app.aicall.ui.CallbackDispatcher, moved here).
 */
public final class SpeakerMicPermissionCallback implements PermissionCallback {
    /**
     * Held as Object and cast to TryCallSpeakerActivity in each branch; a different type throws
     * ClassCastException.
     */
    public final Object target;

    public SpeakerMicPermissionCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onRequestPermissionsResult(PermissionResult result, ArrayList perms) {
        Object target = this.target;
                if (result == PermissionResult.ALL_GRANTED) {
                    TryCallSpeakerActivity tryCallSpeakerActivity = (TryCallSpeakerActivity) target;
                    // Two different KeypadResources lookups are used: customerNamePrefixFor feeds
                    // the CallInfo, and customerNamePrefix names the timbre item below.
                    String strCustomerNamePrefixFor = KeypadResources.customerNamePrefixFor(tryCallSpeakerActivity.getTryCallViewModel().currentLang);
                    String str7 = tryCallSpeakerActivity.getTryCallViewModel().getLocalLanName();
                    String str8 = tryCallSpeakerActivity.getTryCallViewModel().currentLang;
                    // Positional constructor: the argument order must follow CallInfo's
                    // declaration, so adding or moving a field there shifts every value after it.
                    CallInfo callInfo2 = new CallInfo("", "", "", "", "", 0L, "", strCustomerNamePrefixFor, null, 0, -1, -1, 99999.0d, false, 0, null, 0.0d, 0.0d, 0.0d, null, null, null, true, new SpeechTranslationInfo(), "wss://livekit-project.example", 0, null, str7, str8, "OFF", false, false, false, new java.util.LinkedHashMap(), null, null, null, false);
                    callInfo2.getSpeechTranslation().setTransmitHintVoice(false);
                    SpeechTranslationInfo speechTranslation = callInfo2.getSpeechTranslation();
                    String str9 = tryCallSpeakerActivity.getTryCallViewModel().currentLang;
                    String strCustomerNamePrefix = KeypadResources.customerNamePrefix(tryCallSpeakerActivity.getTryCallViewModel().currentLang);
                    TimbreItem timbreItem = new TimbreItem();
                    timbreItem.setName(strCustomerNamePrefix);
                    // The map has exactly one entry, keyed by the current language code, and mapOf
                    // with a single Pair gives a read-only map.
                    speechTranslation.setLastTimbreItem(kotlin.collections.MapsKt.mapOf(new Pair<>(str9, timbreItem)));
                    // CallingActivity is started with this activity as context before finish()
                    // closes it.
                    CallingActivity.start(tryCallSpeakerActivity, callInfo2);
                    tryCallSpeakerActivity.finish();
                } else if (result == PermissionResult.DENIED) {
                    EventRouter.instance.trackSimpleEvent("call_before_microphone_denied", null);
                    Intent intent4 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    TryCallSpeakerActivity tryCallSpeakerActivity2 = (TryCallSpeakerActivity) target;
                    intent4.setData(Uri.fromParts("package", tryCallSpeakerActivity2.getPackageName(), null));
                    tryCallSpeakerActivity2.startActivity(intent4);
                }
                return;
    }
}
