/*
 * Runs Hilt member injection for one of thirty activity classes, chosen by an integer type code
 * fixed at construction. onContextAvailable switches on that code and casts target to the matching
 * Hilt base class. Only if that class's injected flag is clear does it set the flag and fetch
 * generatedComponent(). Type 26 and the default branch copy an ApiService from the component's
 * singletonComponent.commonService into a field; every other branch casts the component and calls
 * getClass() without storing anything. A type code that does not match the target's class throws
 * ClassCastException on the first callback.
 */
package app.callrecord;

import ai.braw.aicall.record.CallRecordPersonInfoActivity;
import ai.braw.aicall.record.Hilt_CallRecordPersonInfoActivity;
import ai.braw.aicall.ui.AICallSettingActivity;
import ai.braw.aicall.ui.CallActivity;
import ai.braw.aicall.ui.CallingActivity;
import ai.braw.aicall.ui.Hilt_AICallSettingActivity;
import ai.braw.aicall.ui.Hilt_CallActivity;
import ai.braw.aicall.ui.Hilt_CallingActivity;
import ai.braw.aicall.ui.Hilt_SpeechVoiceSetting;
import ai.braw.aicall.ui.Hilt_VoiceChangeActivity;
import ai.braw.aicall.ui.SpeechVoiceSetting;
import ai.braw.aicall.ui.VoiceChangeActivity;
import ai.braw.aicall.ui.pre_info.AICallIntentCategoryActivity;
import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity;
import ai.braw.aicall.ui.pre_info.AICallPreInfoImportantActivity;
import ai.braw.aicall.ui.pre_info.Hilt_AICallIntentCategoryActivity;
import ai.braw.aicall.ui.pre_info.Hilt_AICallPreFillInfoActivity;
import ai.braw.aicall.ui.pre_info.Hilt_AICallPreInfoImportantActivity;
import ai.braw.aicall.ui.trycall.Hilt_TryCallChooseLang;
import ai.braw.aicall.ui.trycall.Hilt_TryCallSpeakerActivity;
import ai.braw.aicall.ui.trycall.TryCallChooseLang;
import ai.braw.aicall.ui.trycall.TryCallSpeakerActivity;
import ai.braw.aicall.ui.video.Hilt_LivekitVideoActivity;
import ai.braw.aicall.ui.video.Hilt_LivekitVideoShareActivity;
import ai.braw.aicall.ui.video.LivekitVideoActivity;
import ai.braw.aicall.ui.video.LivekitVideoShareActivity;
import ai.braw.aichat.ui.assistant.AILineAssistantActivity;
import ai.braw.aichat.ui.assistant.AILineAssistantWithMessageActivity;
import ai.braw.aichat.ui.assistant.Hilt_AILineAssistantActivity;
import ai.braw.aichat.ui.assistant.Hilt_AILineAssistantWithMessageActivity;
import ai.braw.aichat.ui.bluetooth.BluetoothAddDeviceActivity;
import ai.braw.aichat.ui.bluetooth.Hilt_BluetoothAddDeviceActivity;
import ai.braw.aichat.ui.chat.ChatActivity;
import ai.braw.aichat.ui.chat.Hilt_ChatActivity;
import ai.braw.aichat.ui.chatbot.ChatBotActivity;
import ai.braw.aichat.ui.chatbot.Hilt_ChatBotActivity;
import ai.braw.aichat.ui.chatsetting.ChatBroadCastListContactActivity;
import ai.braw.aichat.ui.chatsetting.ChatSettingActivity;
import ai.braw.aichat.ui.chatsetting.Hilt_ChatBroadCastListContactActivity;
import ai.braw.aichat.ui.chatsetting.Hilt_ChatSettingActivity;
import ai.braw.aichat.ui.createchat.CreateChatActivity;
import ai.braw.aichat.ui.createchat.Hilt_CreateChatActivity;
import ai.braw.aichat.ui.face_trans.history.ZalvoNiaHistoryActivity;
import ai.braw.aichat.ui.face_trans.history.Hilt_ZalvoNiaHistoryActivity;
import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailActivity;
import ai.braw.aichat.ui.face_trans.history_detail.Hilt_ZalvoNiaHistoryDetailActivity;
import ai.braw.aichat.ui.face_trans.trans.AudioTransActivity;
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivity;
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaFreeTalkActivity;
import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingActivity;
import ai.braw.aichat.ui.face_trans.trans.Hilt_AudioTransActivity;
import ai.braw.aichat.ui.face_trans.trans.Hilt_ZalvoNiaActivity;
import ai.braw.aichat.ui.face_trans.trans.Hilt_ZalvoNiaFreeTalkActivity;
import ai.braw.aichat.ui.face_trans.trans.Hilt_FaceVoiceGreetingActivity;
import ai.braw.aichat.ui.face_trans.txt_trans.Hilt_TxtTransActivity;
import ai.braw.aichat.ui.face_trans.txt_trans.Hilt_TxtTransHistoryDetailActivity;
import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransActivity;
import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransHistoryDetailActivity;
import ai.braw.aichat.ui.face_trans.v2.Hilt_NewZalvoNiaActivity;
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity;
import ai.braw.common.base.activity.BaseDbActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.aicall.ui.AICallSettingActivityInjector;
import app.aicall.ui.CallActivityInjector;
import app.aicall.ui.CallCallbackMarker;
import app.aicall.ui.CallStateMarker;
import app.aicall.ui.CallingActivityInjector;
import app.assistant.ui.AILineAssistantActivityInjector;
import app.assistant.ui.AILineAssistantWithMessageActivityInjector;
import app.callbacks3.TryCallChooseLangInjector;
import app.callbacks3.TryCallSpeakerActivityInjector;
import app.chat.coroutines.ChatActivityInjector;
import app.chatbot.tasks.ChatBotActivityInjector;
import app.chatsetting.broadcast.ChatBroadCastListContactActivityInjector;
import app.chatsetting.broadcast.ChatSettingActivityInjector;
import app.createchat.CreateChatActivityInjector;
import app.devicelist.BluetoothAddDeviceActivityInjector;
import app.di.ViewModelComponent;
import app.zalvonia.ZalvoNiaHistoryDetailActivityInjector;
import app.util.LanguageHelper;
import app.renrizo.AudioTransActivityInjector;
import app.renrizo.ZalvoNiaActivityInjector;
import app.renrizo.ZalvoNiaFreeTalkActivityInjector;
import app.brarimex.NewZalvoNiaActivityInjector;
import app.facetranshistory.ZalvoNiaHistoryActivityInjector;
import app.livekit.ui.LivekitVideoActivityInjector;
import app.livekit.ui.LivekitVideoShareActivityInjector;
import app.network3.ApiService;
import app.txttrans.TxtTransActivityInjector;
import app.txttrans.TxtTransHistoryDetailActivityInjector;
import app.ui.actions.AICallIntentCategoryActivityInjector;
import app.ui.actions.AICallPreFillInfoActivityInjector;
import app.ui.actions.AICallPreInfoImportantActivityInjector;

// Injects the activity's members once its context becomes available.
public final class HiltInjector implements OnContextAvailableListener {
    /**
     * Selects the case in a(). Type 29 and every unmatched value, negatives included, fall to the
     * NewZalvoNiaActivity case.
     */
    public final int type;
    /**
     * Activity to inject; it is held for the listener's lifetime and cast to a concrete Hilt base
     * class on each callback.
     */
    public final BaseDbActivity target;

    /**
     * Nothing is checked here: a mismatched target and type only shows up when onContextAvailable
     * casts.
     */
    public HiltInjector(BaseDbActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Called through the androidx OnContextAvailableListener callback once the activity has a
     * context. Every case ends in return, so exactly one case body runs per call.
     */
    @Override
    public final void onContextAvailable(Context context) {
        int type = this.type;
        BaseDbActivity target = this.target;
        // Each case reads the activity's own injected flag, so a repeat callback for the same
        // activity does nothing after the first.
        switch (type) {
            // Type 0 targets CallRecordPersonInfoActivity with a
            // CallRecordPersonInfoActivityInjector component; the other branches that store
            // nothing follow the same steps.
            case 0: {
                // If type 0 is paired with, say, a ChatActivity, this cast throws before injected
                // is read, so the flag stays clear.
                Hilt_CallRecordPersonInfoActivity activity = (Hilt_CallRecordPersonInfoActivity) target;
                // Skipping when the flag is already set limits injection to once per activity
                // instance.
                if (!activity.injected) {
                    // The flag is set before the component is fetched, so if generatedComponent()
                    // or a cast throws, a later callback will not retry.
                    activity.injected = true;
                    // Throws ClassCastException unless the component implements
                    // CallRecordPersonInfoActivityInjector.
                    CallRecordPersonInfoActivityInjector injector = (CallRecordPersonInfoActivityInjector) activity.generatedComponent();
                    // The result is unused; the cast only fails if target is a
                    // Hilt_CallRecordPersonInfoActivity but not a CallRecordPersonInfoActivity.
                    CallRecordPersonInfoActivity callRecordPersonInfoActivity = (CallRecordPersonInfoActivity) activity;
                    // getClass() on a null component throws NullPointerException, so this step
                    // proves the component is non-null while injecting nothing.
                    injector.getClass();
                }
                // Returning here ends onContextAvailable; no case falls through to the next.
                return;
            }
            // Type 1: AICallSettingActivity with an AICallSettingActivityInjector component;
            // nothing is assigned.
            case 1: {
                Hilt_AICallSettingActivity activity = (Hilt_AICallSettingActivity) target;
                // Each Hilt base class carries its own injected field; this branch reads the one
                // on Hilt_AICallSettingActivity.
                if (!activity.injected) {
                    activity.injected = true;
                    AICallSettingActivityInjector injector = (AICallSettingActivityInjector) activity.generatedComponent();
                    AICallSettingActivity aICallSettingActivity = (AICallSettingActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 2: CallActivity with a CallActivityInjector component; as in type 0, only casts
            // and a null check run.
            case 2: {
                Hilt_CallActivity activity = (Hilt_CallActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    CallActivityInjector injector = (CallActivityInjector) activity.generatedComponent();
                    CallActivity callActivity = (CallActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 3: CallingActivity with a CallingActivityInjector component.
            case 3: {
                Hilt_CallingActivity activity = (Hilt_CallingActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    CallingActivityInjector injector = (CallingActivityInjector) activity.generatedComponent();
                    CallingActivity callingActivity = (CallingActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 4 targets SpeechVoiceSetting, whose component must be a CallStateMarker rather
            // than a per-activity injector interface.
            case 4: {
                Hilt_SpeechVoiceSetting setting = (Hilt_SpeechVoiceSetting) target;
                if (!setting.injected) {
                    setting.injected = true;
                    // A component that is not a CallStateMarker throws ClassCastException here,
                    // after the flag has already been set.
                    CallStateMarker injector = (CallStateMarker) setting.generatedComponent();
                    SpeechVoiceSetting speechVoiceSetting = (SpeechVoiceSetting) setting;
                    injector.getClass();
                }
                return;
            }
            // Type 5 targets VoiceChangeActivity and expects a CallCallbackMarker component.
            case 5: {
                Hilt_VoiceChangeActivity activity = (Hilt_VoiceChangeActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    // As with type 4, this marker cast is the only type check made on the
                    // component.
                    CallCallbackMarker injector = (CallCallbackMarker) activity.generatedComponent();
                    VoiceChangeActivity voiceChangeActivity = (VoiceChangeActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 6: AICallIntentCategoryActivity with an AICallIntentCategoryActivityInjector
            // component.
            case 6: {
                Hilt_AICallIntentCategoryActivity activity = (Hilt_AICallIntentCategoryActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    AICallIntentCategoryActivityInjector injector = (AICallIntentCategoryActivityInjector) activity.generatedComponent();
                    AICallIntentCategoryActivity aICallIntentCategoryActivity = (AICallIntentCategoryActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 7: AICallPreFillInfoActivity with an AICallPreFillInfoActivityInjector
            // component.
            case 7: {
                Hilt_AICallPreFillInfoActivity activity = (Hilt_AICallPreFillInfoActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    AICallPreFillInfoActivityInjector injector = (AICallPreFillInfoActivityInjector) activity.generatedComponent();
                    AICallPreFillInfoActivity aICallPreFillInfoActivity = (AICallPreFillInfoActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 8: AICallPreInfoImportantActivity with an
            // AICallPreInfoImportantActivityInjector component.
            case 8: {
                Hilt_AICallPreInfoImportantActivity activity = (Hilt_AICallPreInfoImportantActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    AICallPreInfoImportantActivityInjector injector = (AICallPreInfoImportantActivityInjector) activity.generatedComponent();
                    AICallPreInfoImportantActivity aICallPreInfoImportantActivity = (AICallPreInfoImportantActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 9: the instance must be both a BaseDbActivity, as target is declared, and a
            // Hilt_TryCallChooseLang.
            case 9: {
                Hilt_TryCallChooseLang lang = (Hilt_TryCallChooseLang) target;
                if (!lang.injected) {
                    lang.injected = true;
                    // The component must implement TryCallChooseLangInjector.
                    TryCallChooseLangInjector injector = (TryCallChooseLangInjector) lang.generatedComponent();
                    TryCallChooseLang tryCallChooseLang = (TryCallChooseLang) lang;
                    injector.getClass();
                }
                return;
            }
            // Type 10: TryCallSpeakerActivity with a TryCallSpeakerActivityInjector component.
            case 10: {
                Hilt_TryCallSpeakerActivity activity = (Hilt_TryCallSpeakerActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    TryCallSpeakerActivityInjector injector = (TryCallSpeakerActivityInjector) activity.generatedComponent();
                    TryCallSpeakerActivity callSpeakerActivity = (TryCallSpeakerActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 11: LivekitVideoActivity with a LivekitVideoActivityInjector component.
            case 11: {
                Hilt_LivekitVideoActivity activity = (Hilt_LivekitVideoActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    LivekitVideoActivityInjector injector = (LivekitVideoActivityInjector) activity.generatedComponent();
                    LivekitVideoActivity livekitVideoActivity = (LivekitVideoActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 12: LivekitVideoShareActivity with a LivekitVideoShareActivityInjector
            // component.
            case 12: {
                Hilt_LivekitVideoShareActivity activity = (Hilt_LivekitVideoShareActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    LivekitVideoShareActivityInjector injector = (LivekitVideoShareActivityInjector) activity.generatedComponent();
                    LivekitVideoShareActivity livekitVideoShareActivity = (LivekitVideoShareActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 13: AILineAssistantActivity with an AILineAssistantActivityInjector component.
            case 13: {
                Hilt_AILineAssistantActivity activity = (Hilt_AILineAssistantActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    AILineAssistantActivityInjector injector = (AILineAssistantActivityInjector) activity.generatedComponent();
                    AILineAssistantActivity assistantActivity = (AILineAssistantActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 14: AILineAssistantWithMessageActivity, checked against its own injector
            // interface rather than the one type 13 uses.
            case 14: {
                Hilt_AILineAssistantWithMessageActivity activity = (Hilt_AILineAssistantWithMessageActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    AILineAssistantWithMessageActivityInjector injector = (AILineAssistantWithMessageActivityInjector) activity.generatedComponent();
                    AILineAssistantWithMessageActivity assistantWithMessageActivity = (AILineAssistantWithMessageActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 15: BluetoothAddDeviceActivity with a BluetoothAddDeviceActivityInjector
            // component.
            case 15: {
                Hilt_BluetoothAddDeviceActivity activity = (Hilt_BluetoothAddDeviceActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    BluetoothAddDeviceActivityInjector injector = (BluetoothAddDeviceActivityInjector) activity.generatedComponent();
                    BluetoothAddDeviceActivity bluetoothAddDeviceActivity = (BluetoothAddDeviceActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 16: ChatActivity with a ChatActivityInjector component.
            case 16: {
                Hilt_ChatActivity activity = (Hilt_ChatActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    ChatActivityInjector injector = (ChatActivityInjector) activity.generatedComponent();
                    ChatActivity chatActivity = (ChatActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 17: ChatBotActivity with a ChatBotActivityInjector component.
            case 17: {
                Hilt_ChatBotActivity activity = (Hilt_ChatBotActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    ChatBotActivityInjector injector = (ChatBotActivityInjector) activity.generatedComponent();
                    ChatBotActivity chatBotActivity = (ChatBotActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 18: ChatBroadCastListContactActivity with a
            // ChatBroadCastListContactActivityInjector component.
            case 18: {
                Hilt_ChatBroadCastListContactActivity activity = (Hilt_ChatBroadCastListContactActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    ChatBroadCastListContactActivityInjector injector = (ChatBroadCastListContactActivityInjector) activity.generatedComponent();
                    ChatBroadCastListContactActivity chatBroadCastListContactActivity = (ChatBroadCastListContactActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 19: ChatSettingActivity with a ChatSettingActivityInjector component.
            case 19: {
                Hilt_ChatSettingActivity activity = (Hilt_ChatSettingActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    ChatSettingActivityInjector injector = (ChatSettingActivityInjector) activity.generatedComponent();
                    ChatSettingActivity chatSettingActivity = (ChatSettingActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 20: CreateChatActivity with a CreateChatActivityInjector component.
            case 20: {
                Hilt_CreateChatActivity activity = (Hilt_CreateChatActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    CreateChatActivityInjector injector = (CreateChatActivityInjector) activity.generatedComponent();
                    CreateChatActivity createChatActivity = (CreateChatActivity) activity;
                    injector.getClass();
                }
                return;
            }
            case 21: {
                // Type 21: the casts below fail unless target is a ZalvoNiaHistoryActivity.
                Hilt_ZalvoNiaHistoryActivity activity = (Hilt_ZalvoNiaHistoryActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    // The component must implement ZalvoNiaHistoryActivityInjector; only the null
                    // check on it follows.
                    ZalvoNiaHistoryActivityInjector injector = (ZalvoNiaHistoryActivityInjector) activity.generatedComponent();
                    ZalvoNiaHistoryActivity zalvoNiaHistoryActivity = (ZalvoNiaHistoryActivity) activity;
                    injector.getClass();
                }
                return;
            }
            case 22: {
                // Type 22: the casts below fail unless target is a ZalvoNiaHistoryDetailActivity.
                Hilt_ZalvoNiaHistoryDetailActivity activity = (Hilt_ZalvoNiaHistoryDetailActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    // The component must implement ZalvoNiaHistoryDetailActivityInjector.
                    ZalvoNiaHistoryDetailActivityInjector injector = (ZalvoNiaHistoryDetailActivityInjector) activity.generatedComponent();
                    ZalvoNiaHistoryDetailActivity zalvoNiaHistoryDetailActivity = (ZalvoNiaHistoryDetailActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 23: AudioTransActivity with an AudioTransActivityInjector component.
            case 23: {
                Hilt_AudioTransActivity activity = (Hilt_AudioTransActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    AudioTransActivityInjector injector = (AudioTransActivityInjector) activity.generatedComponent();
                    AudioTransActivity audioTransActivity = (AudioTransActivity) activity;
                    injector.getClass();
                }
                return;
            }
            case 24: {
                // Type 24: the casts below fail unless target is a ZalvoNiaActivity.
                Hilt_ZalvoNiaActivity activity = (Hilt_ZalvoNiaActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    // The component must implement ZalvoNiaActivityInjector.
                    ZalvoNiaActivityInjector injector = (ZalvoNiaActivityInjector) activity.generatedComponent();
                    ZalvoNiaActivity zalvoNiaActivity = (ZalvoNiaActivity) activity;
                    injector.getClass();
                }
                return;
            }
            case 25: {
                // Type 25: the casts below fail unless target is a ZalvoNiaFreeTalkActivity.
                Hilt_ZalvoNiaFreeTalkActivity activity = (Hilt_ZalvoNiaFreeTalkActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    // The component must implement ZalvoNiaFreeTalkActivityInjector.
                    ZalvoNiaFreeTalkActivityInjector injector = (ZalvoNiaFreeTalkActivityInjector) activity.generatedComponent();
                    ZalvoNiaFreeTalkActivity zalvoNiaFreeTalkActivity = (ZalvoNiaFreeTalkActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 26, FaceVoiceGreetingActivity, is one of the two branches that store a
            // dependency instead of only checking the component.
            case 26: {
                Hilt_FaceVoiceGreetingActivity activity = (Hilt_FaceVoiceGreetingActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    // The component must be a ViewModelComponent. The value from its
                    // singletonComponent.commonService provider is cast to ApiService and stored
                    // in chatService, and because of the flag, get() runs at most once per
                    // activity.
                    ViewModelComponent appLocale = (ViewModelComponent) activity.generatedComponent();
                    ((FaceVoiceGreetingActivity) activity).chatService = (ApiService) appLocale.singletonComponent.commonService.get();
                }
                return;
            }
            // Type 27: TxtTransActivity with a TxtTransActivityInjector component.
            case 27: {
                Hilt_TxtTransActivity activity = (Hilt_TxtTransActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    TxtTransActivityInjector injector = (TxtTransActivityInjector) activity.generatedComponent();
                    TxtTransActivity txtTransActivity = (TxtTransActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // Type 28: TxtTransHistoryDetailActivity with a TxtTransHistoryDetailActivityInjector
            // component.
            case 28: {
                Hilt_TxtTransHistoryDetailActivity activity = (Hilt_TxtTransHistoryDetailActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    TxtTransHistoryDetailActivityInjector injector = (TxtTransHistoryDetailActivityInjector) activity.generatedComponent();
                    TxtTransHistoryDetailActivity txtTransHistoryDetailActivity = (TxtTransHistoryDetailActivity) activity;
                    injector.getClass();
                }
                return;
            }
            // The fallback branch sets helper on NewZalvoNiaActivity from the same commonService
            // provider that type 26 uses.
            default: {
                // With a code such as 30 or -1 and a ChatActivity target, this cast throws
                // ClassCastException before any flag changes.
                Hilt_NewZalvoNiaActivity activity = (Hilt_NewZalvoNiaActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    // The component object must implement both NewZalvoNiaActivityInjector and
                    // ViewModelComponent. It is cast first to the injector, then through Object to
                    // ViewModelComponent, and either cast throws ClassCastException otherwise.
                    NewZalvoNiaActivityInjector injector = (NewZalvoNiaActivityInjector) activity.generatedComponent();
                    ((NewZalvoNiaActivity) activity).helper = (ApiService) ((ViewModelComponent) (Object) injector).singletonComponent.commonService.get();
                }
                return;
            }
        }
    }
}
