/*
 * Receives Agora RTC engine callbacks for a call screen and turns them into status text, call-end
 * bookkeeping and calls to the callbacks passed in. Connection changes post a localized message
 * into the view model's placeholder LiveData. For failed joins they also set CallState.callEndCode
 * and the current call id and post ConnectionState.DIS_CONNECTED. Join success, token expiry and
 * remote user joins go to the three function objects given to the constructor. Stream messages go
 * to the view model's voice client, and a user going offline records an end code without touching
 * the UI.
 */
package app.core;

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel;
import ai.braw.common.base.app.BaseApplication;

import app.analytics.EventRouter;
import app.callflow.CallErrorCode;
import app.callflow.CallState;
import app.logging2.Logger2;
import com.aiphone.secondphonenumber.R;

import io.agora.rtc2.IRtcEngineEventHandler;

import unnamed.CommonUtilsKt;

public final class AgoraEventHandler extends IRtcEngineEventHandler {
    /**
     * Invoked with no arguments, and only when the connection reason is 1, after the join message
     * has been posted.
     */
    public final kotlin.jvm.functions.Function0 onJoinSuccess;
    /**
     * Receives the token string from onTokenPrivilegeWillExpire.
     */
    public final kotlin.jvm.functions.Function1 onTokenExpire;
    /**
     * Receives the joined remote uid, boxed as an Integer.
     */
    public final kotlin.jvm.functions.Function1 onUserJoinedCallback;
    /**
     * Captured once in the constructor from the view model; every status message from
     * onConnectionStateChanged is posted to this same instance.
     */
    public final androidx.lifecycle.MutableLiveData placeholderText;
    public final ZalvoNiaActivityViewModel viewModel;

    public AgoraEventHandler(ZalvoNiaActivityViewModel callingViewModel, kotlin.jvm.functions.Function0 onJoinSuccess, kotlin.jvm.functions.Function1 onTokenExpire, kotlin.jvm.functions.Function1 onUserJoinedCallback) {
        // Only the view model is null-checked; a null callback would throw only when its event
        // fires.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callingViewModel, "callingViewModel");
        this.viewModel = callingViewModel;
        this.onJoinSuccess = onJoinSuccess;
        this.onTokenExpire = onTokenExpire;
        this.onUserJoinedCallback = onUserJoinedCallback;
        this.placeholderText = callingViewModel.getPlaceholderTextDn();
    }

    public final void onAudioMixingStateChanged(int state, int reason) {
        super.onAudioMixingStateChanged(state, reason);
        // Every state is logged; only 710 and 713 get an extra line, and reason is never logged.
        Logger2.info(CommonUtilsKt.concatInt("onAudioMixingStateChanged end==>", state));
        if (state == 710) {
            Logger2.info("Audio==>playing:");
        }
        if (state == 713) {
            Logger2.info("Audio==>stopped:");
        }
    }

    public final void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(speakers, "speakers");
    }

    public final void onConnectionStateChanged(int state, int reason) {
        super.onConnectionStateChanged(state, reason);
        // Only reason is logged and used below; state goes to the superclass alone.
        Logger2.info(CommonUtilsKt.concatInt("AIRtcEventHandler==> ", reason));
        ZalvoNiaActivityViewModel zalvoNiaActivityViewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData placeholder = this.placeholderText;
        // Reasons 6 to 10 are failed joins. Each records an end code and a call id naming the
        // reason, marks the view model disconnected, then posts text: for example, reason 9 stores
        // joinChannelButTokenExpire and "Agora joinChannel failed: 9". The other listed reasons
        // only post text, and unlisted reasons change nothing.
        switch (reason) {
            case 0:
                postText(R.string.establishinganetworkconnection, placeholder);
                return;
            case 1:
                postText(R.string.successfullyjoinedthechannel, placeholder);
                // Reason 1 is the only case that triggers the join callback.
                this.onJoinSuccess.invoke();
                return;
            case 2:
                postText(R.string.thenetworkconnectionisinterrupted, placeholder);
                return;
            case 3:
                postText(R.string.theuseriskickedoutofthechannel, placeholder);
                return;
            case 4:
                postText(R.string.can_t_join_the_channel_due_to_network_issues_try_switching_networks_and_rejoining_the_channel, placeholder);
                return;
            case 5:
                postText(R.string.leavethechannel, placeholder);
                return;
            case 6:
                // Reasons 6 and 10 are handled identically and both show the invalid app id
                // message.
                CallState.callEndCode = CallErrorCode.joinChannelButJoinFailed.getValue();
                CallState.setCurrentCallId("Agora joinChannel failed: " + reason);
                zalvoNiaActivityViewModel.getConnectionState().postValue(ConnectionState.DIS_CONNECTED);
                postText(R.string.notavalidappid, placeholder);
                return;
            case 7:
                CallState.callEndCode = CallErrorCode.joinChannelFailedAgroaInfoUnvalid.getValue();
                CallState.setCurrentCallId("Agora joinChannel failed: " + reason);
                zalvoNiaActivityViewModel.getConnectionState().postValue(ConnectionState.DIS_CONNECTED);
                postText(R.string.the_channel_name_is_invalid_please_change_a_valid_channel_name_and_rejoin_the_channel, placeholder);
                return;
            case 8:
            case 9:
                // Reasons 8 and 9 share the token end code and message.
                CallState.callEndCode = CallErrorCode.joinChannelButTokenExpire.getValue();
                CallState.setCurrentCallId("Agora joinChannel failed: " + reason);
                zalvoNiaActivityViewModel.getConnectionState().postValue(ConnectionState.DIS_CONNECTED);
                postText(R.string.thetokenisinvalid, placeholder);
                return;
            case 10:
                CallState.callEndCode = CallErrorCode.joinChannelButJoinFailed.getValue();
                CallState.setCurrentCallId("Agora joinChannel failed: " + reason);
                zalvoNiaActivityViewModel.getConnectionState().postValue(ConnectionState.DIS_CONNECTED);
                postText(R.string.notavalidappid, placeholder);
                return;
            case 11:
                postText(R.string.since_a_proxy_server_is_set_up_the_sdk_attempts_to_reconnect, placeholder);
                return;
            case 12:
                postText(R.string.updating_the_token_causes_the_network_connection_status_to_change, placeholder);
                return;
            case 13:
                postText(R.string.your_network_connection_is_unstable_it_is_recommended_to_switch_networks, placeholder);
                return;
            case 14:
                postText(R.string.the_keepalive_connection_between_the_sdk_and_the_server_expires_and_the_connection_is_automatically_reconnected, placeholder);
                return;
            case 15:
                postText(R.string.use_the_same_uid_to_join_the_same_channel_from_different_devices, placeholder);
                return;
            case 16:
                postText(R.string.the_maximum_number_of_streamers_in_the_channel_has_been_reached, placeholder);
                return;
            default:
                return;
        }
    }

    public final void onLeaveChannel(RtcStats stats) {
        super.onLeaveChannel(stats);
    }

    public final void onLocalAudioStateChanged(int state, int reason) {
        Logger2.debug(CommonUtilsKt.concatIntStringInt("onLocalAudioStateChanged:", state, ";reason:", reason));
    }

    public final void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onRejoinChannelSuccess(channel, uid, elapsed);
    }

    public final void onRtcStats(RtcStats stats) {
        super.onRtcStats(stats);
    }

    public final void onStreamMessage(int uid, int streamId, byte[] data) {
        super.onStreamMessage(uid, streamId, data);
        // The raw bytes are forwarded as they are; the uid is turned into its decimal string
        // because the voice client takes a String id.
        this.viewModel.getVoiceClient().onStreamMessage(String.valueOf(uid), streamId, data);
    }

    public final void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
        super.onStreamMessageError(uid, streamId, error, missed, cached);
        // Every error is logged at debug level. Only reports with missed greater than 0 are
        // escalated to an error log and an analytics event carrying error, missed, uid and
        // streamId.
        Logger2.debug("onStreamMessageError:" + error + ";missed:" + missed + ";uid:" + uid + ";streamId:" + streamId);
        if (missed > 0) {
            Logger2.error("onStreamMessageError:" + error + ";missed:" + missed + ";uid:" + uid + ";streamId:" + streamId);
            EventRouter.instance.trackSimpleEvent("call_ai_stream_message_err", kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair("error", Integer.valueOf(error)), new kotlin.Pair("missed", Integer.valueOf(missed)), new kotlin.Pair("uid", Integer.valueOf(uid)), new kotlin.Pair("streamId", Integer.valueOf(streamId))}));
        }
    }

    public final void onTokenPrivilegeWillExpire(String token) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
        // The callback runs before the superclass handler.
        this.onTokenExpire.invoke(token);
        super.onTokenPrivilegeWillExpire(token);
    }

    public final void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
        this.onUserJoinedCallback.invoke(Integer.valueOf(uid));
    }

    public final void onUserOffline(int uid, int reason) {
        Logger2.info(CommonUtilsKt.concatIntStringInt("onUserOffline==>uid:", uid, ",reason:", reason));
        CallState.setCurrentCallId("Agora onUserOffline uid:" + uid + ",reason: " + reason);
        // Reason 0 is stored as callEndAgroa and any other reason as connectionDidLost. For
        // example, uid 42 leaving with reason 1 records the call id "Agora onUserOffline
        // uid:42,reason: 1" and connectionDidLost.
        CallState.callEndCode = reason == 0 ? CallErrorCode.callEndAgroa.getValue() : CallErrorCode.connectionDidLost.getValue();
    }

    // Shows the string resId in the placeholder text, posted so any thread may call it.
    private static void postText(int resId, androidx.lifecycle.MutableLiveData placeholder) {
        // Resolves the text through the application instance, so no activity context is needed.
        placeholder.postValue(BaseApplication.Companion.getInstance().getString(resId));
    }
}
