/*
 * Receives RTC engine callbacks for one call and turns them into UI and call-state updates.
 * Connection reasons become localized messages posted to the view model's placeholder LiveData.
 * Failure reasons, or a remote user going offline, record an end code and a diagnostic string in
 * CallState and post status 4 to the call-status LiveData. Join, token-expiry and user-joined
 * events go to the three callbacks supplied by the caller. Stream messages and rejoin events are
 * routed to the view model's current speech recognizer according to its concrete type.
 */
package app.callbacks2;

import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.base.speech.ISpeechRecognize;

import app.analytics.EventRouter;
import app.callflow.CallErrorCode;
import app.callflow.CallState;
import app.logging2.Logger2;
import kotlin.collections.MapsKt;

import com.aiphone.secondphonenumber.R;

import io.agora.rtc2.IRtcEngineEventHandler;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AgoraEventHandler extends IRtcEngineEventHandler {

    /**
     * Source of the LiveData targets, call info, timing list and speech recognizer used by the
     * handlers below; it is the only constructor argument checked for null.
     */
    public final CallingViewModel callingViewModel;

    /**
     * Run with no arguments when a connection change arrives with reason 1, after the join message
     * is posted.
     */
    public final Function0 joinCallback;

    /**
     * Receives the token given to onTokenPrivilegeWillExpire, before the superclass handler runs.
     */
    public final Function1 tokenExpiredCallback;

    /**
     * Receives the uid of each remote user reported by onUserJoined.
     */
    public final Function1 userJoinedCallback;

    /**
     * The view model's callStatus LiveData, captured once at construction; every failure path
     * posts 4 to it.
     */
    public final androidx.lifecycle.MutableLiveData statusText;

    /**
     * Placeholder text LiveData captured from the view model at construction; connection messages
     * go here, while the rejoin notice goes to a different toast LiveData.
     */
    public final androidx.lifecycle.MutableLiveData toastText;

    public AgoraEventHandler(CallingViewModel callingViewModel, Function0<Unit> joinCallback,
                             Function1<? super String, Unit> tokenExpiredCallback,
                             Function1<? super Integer, Unit> userJoinedCallback) {
        super();
        // callingViewModel is dereferenced just below, so it is rejected early; the three
        // callbacks are stored without a check and would only fail when first invoked.
        Intrinsics.checkNotNullParameter((Object)callingViewModel, "callingViewModel");
        this.callingViewModel = callingViewModel;
        this.joinCallback = joinCallback;
        this.tokenExpiredCallback = tokenExpiredCallback;
        this.userJoinedCallback = userJoinedCallback;
        this.toastText = callingViewModel.getPlaceholderTextDn();
        this.statusText = callingViewModel.callStatus;
    }

    @Override
    public final void onAudioMixingStateChanged(final int state, final int errorCode) {
        super.onAudioMixingStateChanged(state, errorCode);
         Logger2.i("onAudioMixingStateChanged end==>" + state);
        // Only state 710, treated as playing, records timing, and only while the call info's
        // getGetFirstAsrTime flag is true; state 713 is only logged, and any other state stops
        // after the first log line.
        if (state == 710) {
            // Playing
           Logger2.i("Audio==>playing:");

            if (this.callingViewModel.getCallInfo().getGetFirstAsrTime()) {
                // Each playing event in that phase adds one wall-clock millisecond timestamp, so
                // the list grows by one entry per 710 event.
                this.callingViewModel.voiceTimeList.add(System.currentTimeMillis());
            }
        }

        if (state == 713) {
            // Stopped
            Logger2.i("Audio==>stopped:");
        }
    }

    @Override
    public final void onAudioVolumeIndication(final io.agora.rtc2.IRtcEngineEventHandler.AudioVolumeInfo[] speakers, final int totalVolume) {
        // Throws if speakers is null; otherwise the volume report has no effect here.
        Intrinsics.checkNotNullParameter(speakers, "speakers");
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        super.onRtcStats(stats);
    }

    /** @noinspection StringConcatenationArgumentToLogCall */
    @Override
    public void onLocalAudioStateChanged(final int state, final int reason) {
         // Only logs; the local audio state does not change any call state here.
         Logger2.d("onLocalAudioStateChanged:" + state + ";reason:" + reason);
    }

    /** Shows a message for the connection change reason; failure reasons also end the call. */
    @Override
    public void onConnectionStateChanged(int state, int reason) {
        // Only reason decides the outcome; state is passed to the superclass and not read
        // otherwise. All updates use postValue, which hands the value to the main thread, so these
        // calls work from the SDK's callback thread; if several posts arrive before the main
        // thread runs, observers see only the last one.
        super.onConnectionStateChanged(state, reason);
       Logger2.i("AIRtcEventHandler==> " + reason);

        BaseApplication APP;
        // Reasons 0 to 5 and 11 to 16 only post a message; reasons 6 to 10 also record an end
        // code, a diagnostic string and status 4; any other reason does nothing beyond the log
        // line.
        switch (reason) {
            case 0:
                APP = BaseApplication.Companion.getInstance();
                toastText.postValue(APP.getString(R.string.establishinganetworkconnection));
                break;
            case 1:
                toastText.postValue(BaseApplication.Companion.getInstance().getString(R.string.successfullyjoinedthechannel));
                // Reason 1 is the only path that signals a successful join to the caller, and it
                // does so after the message is queued.
                this.joinCallback.invoke();
                break;
            case 2:
                APP = BaseApplication.Companion.getInstance();
                toastText.postValue(APP.getString(R.string.thenetworkconnectionisinterrupted));
                break;
            case 3:
                APP = BaseApplication.Companion.getInstance();
                toastText.postValue(APP.getString(R.string.theuseriskickedoutofthechannel));
                break;
            case 4:
                APP = BaseApplication.Companion.getInstance();
                toastText.postValue(APP.getString(R.string.can_t_join_the_channel_due_to_network_issues_try_switching_networks_and_rejoining_the_channel));
                break;
            case 5:
                APP = BaseApplication.Companion.getInstance();
                toastText.postValue(APP.getString(R.string.leavethechannel));
                break;
            case 6:
                // Failure paths set callEndCode before posting status 4, so the code is already in
                // place when the status change is delivered. Reasons 6 and 10 produce the same
                // code and the same message.
                CallState.callEndCode = CallErrorCode.joinChannelButJoinFailed.getValue();
                // The diagnostic string embeds the numeric reason; for example, reason 7 gives
                // "Agora joinChannel failed: 7".
                CallState.setCurrentCallId("Agora joinChannel failed: " + reason);
                this.statusText.postValue(4);
                APP = BaseApplication.Companion.getInstance();
                toastText.postValue(APP.getString(R.string.notavalidappid));
                break;
            case 7:
                CallState.callEndCode = CallErrorCode.joinChannelFailedAgroaInfoUnvalid.getValue();
                CallState.setCurrentCallId("Agora joinChannel failed: " + reason);
                this.statusText.postValue(4);
                APP = BaseApplication.Companion.getInstance();
                toastText.postValue(APP.getString(R.string.the_channel_name_is_invalid_please_change_a_valid_channel_name_and_rejoin_the_channel));
                break;
            case 8:
            // Reasons 8 and 9 share one branch and are reported identically as a token-expiry
            // failure.
            case 9:
                CallState.callEndCode = CallErrorCode.joinChannelButTokenExpire.getValue();
                CallState.setCurrentCallId("Agora joinChannel failed: " + reason);
                this.statusText.postValue(4);
                APP = BaseApplication.Companion.getInstance();
                toastText.postValue(APP.getString(R.string.thetokenisinvalid));
                break;
            case 10:
                CallState.callEndCode = CallErrorCode.joinChannelButJoinFailed.getValue();
                CallState.setCurrentCallId("Agora joinChannel failed: " + reason);
                this.statusText.postValue(4);
                APP = BaseApplication.Companion.getInstance();
                toastText.postValue(APP.getString(R.string.notavalidappid));
                break;
            case 11:
                APP = BaseApplication.Companion.getInstance();
                toastText.postValue(APP.getString(R.string.since_a_proxy_server_is_set_up_the_sdk_attempts_to_reconnect));
                break;
            case 12:
                APP = BaseApplication.Companion.getInstance();
                toastText.postValue(APP.getString(R.string.updating_the_token_causes_the_network_connection_status_to_change));
                break;
            case 13:
                APP = BaseApplication.Companion.getInstance();
                toastText.postValue(APP.getString(R.string.your_network_connection_is_unstable_it_is_recommended_to_switch_networks));
                break;
            case 14:
                APP = BaseApplication.Companion.getInstance();
                toastText.postValue(APP.getString(R.string.the_keepalive_connection_between_the_sdk_and_the_server_expires_and_the_connection_is_automatically_reconnected));
                break;
            case 15:
                APP = BaseApplication.Companion.getInstance();
                toastText.postValue(APP.getString(R.string.use_the_same_uid_to_join_the_same_channel_from_different_devices));
                break;
            case 16:
                APP = BaseApplication.Companion.getInstance();
                toastText.postValue(APP.getString(R.string.the_maximum_number_of_streamers_in_the_channel_has_been_reached));
                break;
            default:
                break;
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        super.onLeaveChannel(stats);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
        // The remote uid is boxed to Integer for the callback; elapsed is not forwarded.
        this.userJoinedCallback.invoke(uid);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        Logger2.i("onUserOffline==>uid:" + uid + ",reason:" + reason);
        // Records the uid and reason as a readable string in CallState before the end code is
        // chosen.
        CallState.setCurrentCallId("Agora onUserOffline uid:" + uid + ",reason: " + reason);
        // Reason 0 maps to callEndAgroa and every other reason to connectionDidLost; for example,
        // reason 1 records connectionDidLost. Status 4 is posted in both cases.
        if (reason == 0) {
            CallState.callEndCode = CallErrorCode.callEndAgroa.getValue();
        } else {
            CallState.callEndCode = CallErrorCode.connectionDidLost.getValue();
        }
        this.statusText.postValue(4);
    }

    @Override
    public void onTokenPrivilegeWillExpire(final String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The callback receives the expiring token before the superclass handler runs.
        this.tokenExpiredCallback.invoke(token);
        super.onTokenPrivilegeWillExpire(token);
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onRejoinChannelSuccess(channel, uid, elapsed);
        // Posts a fixed notice to the view model's toast LiveData, not to the placeholder LiveData
        // held in toastText.
        this.callingViewModel.getToastTextDn().postValue("RejoinChannelSuccess");
        final ISpeechRecognize SPEECH_RECOGNIZER = this.callingViewModel.speechRecognizer;
        // Only an AzureSpeechRecognizer triggers the speech-config change launched through
        // LiveKitCalls; other recognizer types are left as they are.
        if (SPEECH_RECOGNIZER instanceof AzureSpeechRecognizer) {
            LiveKitCalls.launchChangeSpeechConfig(this.callingViewModel, SPEECH_RECOGNIZER);
        }
    }

    /** @noinspection StringConcatenationArgumentToLogCall*/
    @Override
    public void onStreamMessageError(final int uid, final int streamId, final int error, final int missed, final int cached) {
        super.onStreamMessageError(uid, streamId, error, missed, cached);

        // Every stream error is logged at debug level; error logging and analytics happen only
        // when missed is positive.
        Logger2.d("onStreamMessageError:" + error + ";missed:" + missed + ";uid:" + uid + ";streamId:" + streamId);
        if (missed > 0) {
            Logger2.e("onStreamMessageError:" + error + ";missed:" + missed + ";uid:" + uid + ";streamId:" + streamId);
            // With missed above 0, one analytics event records error, missed, uid and streamId;
            // for example, error 2 with missed 3 yields a single event carrying those four values.
            EventRouter.instance.trackSimpleEvent("call_ai_stream_message_err", MapsKt.mapOf(
                          new Pair<>("error", error),
                          new Pair<>("missed", missed),
                          new Pair<>("uid", uid),
                          new Pair<>("streamId", streamId)
                    ));
        }
    }

    @Override
    public void onStreamMessage(int uid, int streamId, byte[] data) {


         super.onStreamMessage(uid, streamId, data);

        ISpeechRecognize speechRecognizer = this.callingViewModel.speechRecognizer;
        // Stream payloads reach only an AICallSpeechRecognize, with uid converted to its decimal
        // string; with any other recognizer type, or none, the data is dropped after the
        // superclass call.
        if (speechRecognizer instanceof AICallSpeechRecognize) {
            ((AICallSpeechRecognize) speechRecognizer).onStreamMessage(String.valueOf(uid), streamId, data);

        }

    }
}
