/*
 * Drives an Agora RtcEngine for one call: initRoom creates the engine and sets up a 16 kHz mono
 * external audio source, startCallSession joins the channel, and the other methods mute, mix,
 * route or push audio by forwarding to the engine. Engine calls are guarded by a null check on
 * rtcEngine, so anything called before initRoom is dropped. The call info's first-ASR flag splits
 * a call into two phases. Before it is set, mute, mixing and DTMF requests reach the engine. Once
 * onCallStart has acted on it, local audio is off and those requests return early. joinRequested
 * and firstAsrHandled make the join and the first-ASR switch happen at most once per instance.
 */
package app.callbacks2;

import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.common.base.speech.ISpeechRecognize;
import ai.braw.common.model.CallInfo;
import android.content.Context;
import app.analytics.EventRouter;
import app.callflow.CallErrorCode;
import app.callflow.CallState;
import app.logging2.Logger2;
import app.util.ViewUtilsKt;
import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import java.util.ArrayList;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import java.nio.charset.StandardCharsets;
import unnamed.CommonUtilsKt;

public final class AgoraAudioEngine implements CallAudioController {
    /**
     * Options configured in initRoom (profile and role) and handed to joinChannel by
     * startCallSession.
     */
    public final ChannelMediaOptions channelOptions = new ChannelMediaOptions();
    /**
     * Set by onCallStart the first time it sees the first-ASR flag, so disabling local audio and
     * registering the frame observer happen once.
     */
    public boolean firstAsrHandled;
    /**
     * Set before joinChannel is attempted, so a failed join is not retried by a later
     * startCallSession call on this instance.
     */
    public boolean joinRequested;
    /**
     * Value returned by setExternalAudioSource in initRoom; onAudioData passes it as the track
     * argument of pushExternalAudioFrame.
     */
    public int externalSourceResult;
    public boolean remoteMuted;
    /**
     * Created by initRoom and null until then.
     */
    public RtcEngine rtcEngine;
    /** Set every 3 s by DelayedFlagLoop once the call started; EngineAudioCallback clears it on the next played frame. */
    public boolean muteRemoteStream;

    public AgoraAudioEngine() {
    }

    /**
     * Encodes payload as UTF-8 and sends it on the data stream whose id is streamType. Returns the
     * engine's result code, or null when no engine exists.
     */
    @Override
    public Integer playAudioAsset(int streamType, String payload, String metadata) {
        byte[] bytes;
        Integer result = null;
        RtcEngine engine = this.rtcEngine;
        if (engine != null) {
            bytes = payload.getBytes(StandardCharsets.UTF_8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            result = engine.sendStreamMessage(streamType, bytes);
        }
        return result;
    }

    /**
     * Pushes the buffer as 16 kHz, mono, 16-bit PCM, matching the source set up in initRoom, with
     * messageId as the timestamp argument.
     */
    @Override
    public void onAudioData(CallingViewModel vm, byte[] buffer, long messageId) {
        RtcEngine engine = this.rtcEngine;
        if (engine != null) {
            engine.pushExternalAudioFrame(buffer, messageId, 16000, 1, Constants.BytesPerSample.TWO_BYTES_PER_SAMPLE, this.externalSourceResult);
        }
    }

    @Override
    public void onStateChanged(CallingViewModel vm, boolean muteRecordingSignal, boolean muteLocalAudioStream) {
        boolean muteLocal;

        if(!muteRecordingSignal) {
            muteLocal = !muteLocalAudioStream;
        }
        else {
            muteLocal = false;
        }

        Logger2.debug("s2sMute==>muteRecordingSignal:" + muteRecordingSignal + ";muteLocalAudioStream" + muteLocal);

        // A user mute in the view model overrides the signal, so muteRecording is asked to mute;
        // otherwise muteRecordingSignal is passed through.
        if(kotlin.jvm.internal.Intrinsics.areEqual(vm.muted.getValue(), Boolean.TRUE)) {
            this.muteRecording(vm, true);
        }
        else {
            this.muteRecording(vm, muteRecordingSignal);
        }
    }

    /**
     * Does nothing once the first-ASR flag is set, because onCallStart has already silenced the
     * mic. With an AICallSpeechRecognize recognizer the mic is gated by recording volume: 0 to
     * mute, or 200, the level initRoom sets. Other recognizers use muteRecordingSignal.
     */
    @Override
    public void muteRecording(CallingViewModel vm, boolean mute) {
        RtcEngine engine;
        RtcEngine engine1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm, "vm");
        if (vm.getCallInfo().getGetFirstAsrTime()) {
            return;
        }
        else if (vm.speechRecognizer instanceof AICallSpeechRecognize) {
            engine = this.rtcEngine;
            if (engine != null) {
                engine.adjustRecordingSignalVolume(mute ? 0 : 200);
            }
        }
        else {
            Logger2.debug("mute==>" + mute + ":muteRecordingSignal");
            engine1 = this.rtcEngine;
            if (engine1 != null) {
                engine1.muteRecordingSignal(mute);
            }
        }
    }

    /**
     * Leaves the channel if an engine exists, then destroys the engine through the static
     * RtcEngine.destroy whether or not one was created.
     */
    @Override
    public void destroy() {
        Logger2.info("agora destroy");
        RtcEngine engine = this.rtcEngine;
        if(engine != null) {
            engine.leaveChannel();
        }

        RtcEngine.destroy();
    }

    @Override
    public void changeRemoteVolume(CallingViewModel vm, int volume, String uid) {
        RtcEngine engine;
        Logger2.debug("muteRemoteAudioStream uid:" + uid + ", volume:" + volume);
        // Only uids that parse as an Int are applied; a null or non-numeric uid such as "abc" is
        // logged and ignored.
        if((uid != null ? StringsKt.toIntOrNull(uid) : null) != null) {
            engine = this.rtcEngine;
            if(engine != null) {
                engine.adjustUserPlaybackSignalVolume(Integer.parseInt(uid), volume);
            }
        }
    }

    /**
     * Builds the audio subscribe allowlist from the uid strings, turning any non-numeric uid into
     * 0, so ["12","x"] becomes [12, 0]. An empty array sets an empty allowlist.
     */
    @Override
    public void setParticipants(String[] uids) {
        int value;

        ArrayList arrayList = new ArrayList();
        int len = uids.length;
        int i;
        for(i = 0; i < len; ++i) {
            String uid = uids[i];
            Integer integer = StringsKt.toIntOrNull(uid);
            if(integer != null) {
                value = integer.intValue();
            }
            else {
                value = 0;
            }

            arrayList.add(Integer.valueOf(value));
        }

        RtcEngine engine = this.rtcEngine;
        if(engine != null) {
            engine.setSubscribeAudioAllowlist(CollectionsKt.toIntArray(arrayList));
        }
    }

    @Override
    public void muteAllRemoteAudio() {
        RtcEngine engine = this.rtcEngine;
        if(engine != null) {
            engine.muteAllRemoteAudioStreams(true);
        }
    }

    /**
     * Acts only once the first-ASR flag is set, and only on the first such call. It disables local
     * capture and mutes the recording signal. It then starts the delayed flag loop that sets
     * muteRemoteStream, and registers a frame observer whose engine callback is bound to this
     * instance.
     */
    @Override
    public void onCallStart(CallingViewModel vm) {
        RtcEngine engine;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm, "vm");
        if(!vm.getCallInfo().getGetFirstAsrTime()) {
            return;
        }

        if(this.firstAsrHandled) {
            return;
        }

        this.firstAsrHandled = true;
        Logger2.debug("getFirstAsrTime");
        engine = this.rtcEngine;
        if(engine != null) {
            engine.enableLocalAudio(false);
        }

        RtcEngine engine1 = this.rtcEngine;
        if(engine1 != null) {
            engine1.muteRecordingSignal(true);
        }

        LiveKitCalls.launchDelayedFlagLoop(vm, this);
        EngineAudioCallback engineAudioCallback = new EngineAudioCallback(this, 0);
        ConsumeBytesCallback consumeBytesCallback = ConsumeBytesCallback.INSTANCE;
        ConsumeBytesCallback defaultAudioCallback = ConsumeBytesCallback.INSTANCE;
        AudioFrameObserver observer = new AudioFrameObserver(defaultAudioCallback, engineAudioCallback, consumeBytesCallback);
        this.setAudioFrameObserver(observer);
    }

    /**
     * Stops any mixing, such as DTMF or an asset. When muted is non-null, its negation goes to
     * onVoiceActivity, so muted=false passes true and sets the recording volume to 0 unless the
     * user mute is on.
     */
    @Override
    public void resetCallStatus(CallingViewModel vm, Boolean muted) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm, "vm");
        RtcEngine engine = this.rtcEngine;
        if (engine != null) {
            engine.stopAudioMixing();
        }

        if (muted != null) {
            this.onVoiceActivity(vm, !muted.booleanValue());
        }
    }

    @Override
    public void onSpeakingChanged(CallingViewModel vm, boolean enabled) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm, "vm");
        RtcEngine engine = this.rtcEngine;
        if (engine != null) {
            engine.setEnableSpeakerphone(enabled);
        }
    }

    @Override
    public void playDtmfTone(CallingViewModel vm, String dtmf) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm, "vm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dtmf, "DTMF");
        if (vm.getCallInfo().getGetFirstAsrTime()) {
            return;
        }
        // "*" and "#" map to DTMF_star.wav and DTMF_pound.wav; any other value is embedded as is,
        // so "5" plays /assets/DTMF_5.wav once (cycle 1) with the loopback flag set.
        String s = kotlin.jvm.internal.Intrinsics.areEqual(dtmf, "*") ? "DTMF_star.wav" : kotlin.jvm.internal.Intrinsics.areEqual(dtmf, "#") ? "DTMF_pound.wav" : "DTMF_" + dtmf + ".wav";

        Logger2.debug(CommonUtilsKt.concatTwo("startDTMFAudioMixing==>", s));

        RtcEngine engine = this.rtcEngine;
        if (engine != null) {
            engine.startAudioMixing("/assets/" + s, true, 1);
        }
    }

    /**
     * Joins at most once per instance. A missing engine gives a null result and counts as a
     * failure, as does any non-zero code. On failure the end code and call id are recorded,
     * callStatus is posted as 4, and an agora_failed_connect event is sent with the channel name
     * and the result. On success an AICallSpeechRecognize recognizer is told it has joined.
     */
    @Override
    public void startCallSession(CallingViewModel vm) {
        Integer result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm, "callingViewModel");
        if (this.joinRequested) {
            return;
        }

        this.joinRequested = true;
        if (this.rtcEngine != null) {
            result = this.rtcEngine.joinChannel(vm.getCallInfo().getToken(), vm.getCallInfo().getChannelName(), (int) vm.getCallInfo().getUid(), this.channelOptions);
        }
        else {
            result = null;
        }

        Logger2.info("Agora joinChannel");
        if (result == null || result.intValue() != 0) {
            CallState.callEndCode = CallErrorCode.joinChannelButJoinFailed.getValue();
            CallState.setCurrentCallId("Agora joinChannel failed: " + result);
            Logger2.error("AgoraHelp", "joinChannel failed: " + result);
            vm.callStatus.postValue(4);
            EventRouter.instance.trackSimpleEvent(
                    "agora_failed_connect",
                    MapsKt.mapOf(new Pair[]{new Pair("channelName", vm.getCallInfo().getChannelName()), new Pair("error", result)})
            );
        }
        else {
            ISpeechRecognize recognizer = vm.speechRecognizer;
            if (recognizer instanceof AICallSpeechRecognize) {
                ((AICallSpeechRecognize) recognizer).joined();
            }
        }
    }

    /**
     * Ignored after the first-ASR switch. A user mute goes through muteRecording(true). Otherwise
     * the mic is gated by volume: 0 when muteLocalAudioStream is true, 200 when it is false.
     */
    @Override
    public void onVoiceActivity(CallingViewModel vm, boolean muteLocalAudioStream) {
        RtcEngine engine;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm, "vm");
        if(vm.getCallInfo().getGetFirstAsrTime()) {
            return;
        }

        Logger2.debug(CommonUtilsKt.concatBoolean("muteLocalAudioStream==>1", muteLocalAudioStream));
        if(kotlin.jvm.internal.Intrinsics.areEqual(vm.muted.getValue(), Boolean.TRUE)) {
            this.muteRecording(vm, true);
        }
        else {
            engine = this.rtcEngine;
            if(engine != null) {
                engine.adjustRecordingSignalVolume(muteLocalAudioStream ? 0 : 200);
            }
        }
    }

    @Override
    public void onReady() {
        RtcEngine engine;
        Logger2.debug("muteRemoteAudioStream muteAllRemoteAudioStreams mute:true");
        engine = this.rtcEngine;
        if(engine != null) {
            engine.muteAllRemoteAudioStreams(true);
        }
    }

    /**
     * Passes the given string to renewToken; with no engine nothing happens.
     */
    @Override
    public void onUserLeft(String token) {
        RtcEngine engine;
        engine = this.rtcEngine;
        if(engine != null) {
            engine.renewToken(token);
        }
    }

    @Override
    public void muteRemoteAudio(String uid, boolean mute) {
        RtcEngine engine;
        Integer result;
        int remoteUid;
        engine = this.rtcEngine;
        if (engine != null) {
            // A null or non-numeric uid falls back to 0; the engine's result, or null without an
            // engine, is logged.
            if (uid == null || (result = StringsKt.toIntOrNull(uid)) == null) {
                remoteUid = 0;
            }
            else {
                remoteUid = result.intValue();
            }

            result = engine.muteRemoteAudioStream(remoteUid, mute);
        }
        else {
            result = null;
        }

        Logger2.info("muteRemoteAudioStream uid:" + uid + ", mute:" + mute + ", res:" + result);
    }

    @Override
    public void onNetworkChanged(CallingViewModel vm, boolean lowVolume) {
        Logger2.debug(CommonUtilsKt.concatBoolean("muteRemoteAudioStream volume:", lowVolume));
        RtcEngine engine = this.rtcEngine;
        if(engine != null) {
            // lowVolume plays remote audio at 20; otherwise it plays at 100, the level initRoom
            // sets.
            engine.adjustPlaybackSignalVolume(lowVolume ? 20 : 100);
        }
    }

    /**
     * Must run before the other methods have any effect. It builds the engine config with event
     * handlers bound to the view model and this instance, and adds the AI echo-cancellation and
     * noise-suppression extensions. It then creates the engine and stores it in rtcEngine.
     */
    @Override
    public void initRoom(Context context, CallingViewModel model) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "callingViewModel");
            ViewUtilsKt.showToast(context, "Agora module", 0, true);
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = context;
            config.mAppId = "YOUR_AGORA_APP_ID";
            CallInfo callInfo = model.getCallInfo();
            config.mEventHandler = new AgoraEventHandler(model, new AgoraJoinSuccessAction(model.callStatus, callInfo, this, model), new CallingViewModelCallback(model, 0), new AgoraUserJoinedCallback(this, model, callInfo));
            config.mAudioScenario = Constants.AudioScenario.getValue(Constants.AudioScenario.DEFAULT);
            config.addExtension("agora_ai_echo_cancellation_extension");
            config.addExtension("agora_ai_noise_suppression_extension");
            RtcEngine engine = RtcEngine.create(config);
            this.rtcEngine = engine;
            // The external source runs at 16 kHz mono to match onAudioData; the returned value is
            // kept as the track id for pushExternalAudioFrame.
            this.externalSourceResult = engine.setExternalAudioSource(true, 16000, 1, false, true);
            ChannelMediaOptions options = this.channelOptions;
            // Written into the shared options before startCallSession joins with them.
            options.channelProfile = 1;
            options.clientRoleType = 1;
            boolean liveTranscribe;
            // Without call info, speakerphone routing defaults to false.
            if (callInfo != null) {
                liveTranscribe = callInfo.getLiveTranscribe();
            } else {
                liveTranscribe = false;
            }
            engine.setDefaultAudioRoutetoSpeakerphone(liveTranscribe);
            engine.adjustPlaybackSignalVolume(100);
            // Reports volume indications every 500 ms with smoothing factor 3 and local voice
            // detection off.
            engine.enableAudioVolumeIndication(500, 3, false);
            // 200 is the unmuted recording level that muteRecording and onVoiceActivity return to.
            engine.adjustRecordingSignalVolume(200);
        } catch (Throwable thrown) {
            // RtcEngine.create declares a checked exception; rethrow it unchecked
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setAudioFrameObserver(AudioFrameObserver audioFrameObserver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioFrameObserver, "audioFrameObserver");
        RtcEngine engine = this.rtcEngine;
        // With no engine the observer is not registered anywhere, so onCallStart before initRoom
        // installs nothing.
        if (engine != null) {
            engine.registerAudioFrameObserver(audioFrameObserver);
        }
    }

    /**
     * Ignored after the first-ASR switch. Otherwise it mixes the file for cycle repetitions, then
     * calls onVoiceActivity(vm, true), which sets the mic volume to 0, or fully mutes it if the
     * user has muted.
     */
    @Override
    public void startAudioMixing(CallingViewModel vm, String filePath, int cycle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm, "vm");
        if (vm.getCallInfo().getGetFirstAsrTime()) {
            return;
        }
        else {
            RtcEngine engine = this.rtcEngine;
            if (engine != null) {
                engine.startAudioMixing(filePath, true, cycle);
            }

            this.onVoiceActivity(vm, true);
            return;
        }
    }

    /**
     * Azure speech translation: sets the local mic signal before recognition starts (muted when
     * the original voice must not reach the other side). A user mute still wins.
     */
    public void startAudioCapture(CallingViewModel vm, boolean muteLocalAudioStream) {
        this.onVoiceActivity(vm, muteLocalAudioStream);
    }

    /** Azure TTS playback: the mic signal is muted while TTS audio is pushed. */
    public void setTtsPlaying(CallingViewModel vm, boolean playing, boolean canOriginVoice) {
        this.onStateChanged(vm, playing, canOriginVoice);
    }

    /** Azure TTS audio goes out through the external audio source, like onAudioData. */
    public void pushTtsAudio(CallingViewModel vm, byte[] buffer, long timestamp) {
        this.onAudioData(vm, buffer, timestamp);
    }

    /**
     * Creates a reliable, ordered data stream and returns its id, or 0 when no engine exists.
     */
    @Override
    public int getVersion() {
        RtcEngine engine = this.rtcEngine;
        if(engine != null) {
            return engine.createDataStream(true, true);
        }

        return 0;
    }

    /**
     * Casting to the erased type parameter lets a checked Throwable leave unwrapped; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
