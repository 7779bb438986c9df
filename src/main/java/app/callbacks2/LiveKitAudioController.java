/*
 * Implements CallAudioController on a LiveKit Room: initRoom stores the view model and config,
 * builds the room and starts collecting its events, and startCallSession then launches the connect
 * once. Remote audio is controlled through remoteTracks, a map from participant id to AudioTrack
 * whose volume is set directly, while capture muting changes gainProcessor from a coroutine on the
 * view model's scope. Asset, DTMF and mixing playback are not played here but posted to the view
 * model's intentLive as an asset name plus a loop flag. Members that read viewModel, liveKitConfig
 * or room throw until initRoom has run.
 */
package app.callbacks2;

import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.common.base.speech.GainProcessor;
import ai.braw.common.model.LiveKitConfig;

import android.content.Context;

import app.util.LogTags;
import app.logging2.Logger2;
import app.util.ViewUtilsKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.CommonUtilsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import livekit.org.webrtc.AudioTrack;

import io.livekit.android.room.Room;

public final class LiveKitAudioController implements CallAudioController {
    /**
     * Guards startCallSession so the connect is launched at most once per instance; nothing in
     * this class clears it.
     */
    public boolean initiated;
    public Room room;
    public CallingViewModel viewModel;
    public LiveKitConfig liveKitConfig;
    public final androidx.lifecycle.MutableLiveData stateLive;
    /**
     * Scales captured samples; MuteRecordingCoroutine sets its multiplier to 0 to silence the
     * microphone and to 1 to restore it.
     */
    public final GainProcessor gainProcessor;
    /**
     * Maps a participant id (the uid argument of the mute and volume methods) to its AudioTrack;
     * this class only reads it, and an entry can be null or disposed, so each use checks both.
     */
    public final LinkedHashMap remoteTracks;

    public LiveKitAudioController() {
        super();
        this.stateLive = new androidx.lifecycle.MutableLiveData("");
        this.gainProcessor = new GainProcessor();
        this.remoteTracks = new LinkedHashMap();
    }

    /** The call's view model; throws as the other members do when initRoom has not set it. */
    public final CallingViewModel getMCallingViewModel() {
        CallingViewModel callingViewModel = this.viewModel;
        if(callingViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mCallingViewModel");
            throw null;
        }
        return callingViewModel;
    }

    /**
     * Called once the room is connected, with the value AgoraAudioEngine's join path gives
     * onVoiceActivity: true (voice type 1, or the original voice may not be sent) silences the
     * captured audio, false passes it through.
     */
    public final void setRecordingEnabled(CallingViewModel vm, boolean muteCaptured) {
        this.muteRecording(vm, muteCaptured);
    }

    @Override  // app.callbacks2.CallAudioController
    public final Integer playAudioAsset(int audioType, String wavData, String assetName) {
        // audioType is ignored; the asset name and WAV data go to LiveKitCalls.launchPublishData,
        // and 1 is returned whatever that call does.
        CallingViewModel callingViewModel = this.viewModel;
        if(callingViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mCallingViewModel");
            throw null;
        }
        LiveKitCalls.launchPublishData(callingViewModel, assetName, this, wavData);
        return 1;
    }

    @Override  // app.callbacks2.CallAudioController
    public final void onAudioData(CallingViewModel vm, byte[] samples, long lengthBytes) {
    }

    @Override  // app.callbacks2.CallAudioController
    public final void onStateChanged(CallingViewModel vm, boolean isReceiving, boolean isSending) {
    }

    @Override  // app.callbacks2.CallAudioController
    public final void muteRecording(CallingViewModel vm, boolean mute) {
        // The gain change runs on the view model's scope instead of inline, so it takes effect
        // after this returns and does not run once that scope is cancelled.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MuteRecordingCoroutine(mute, this, null));
    }

    @Override  // app.callbacks2.CallAudioController
    public final void destroy() {
        char[] chars = LogTags.CHARS;
        Logger2.logDebug("livekit destroy");
        // disconnect comes before release; both go through getRoom, which throws if initRoom never
        // ran.
        this.getRoom().disconnect();
        this.getRoom().release();
    }

    @Override  // app.callbacks2.CallAudioController
    public final void changeRemoteVolume(CallingViewModel vm, int vol, String uid) {
        char[] chars = LogTags.CHARS;
        this.getLiveKitConfig();
        Logger2.logDebug("room to connect");
        Logger2.logDebug("changeRemoteAudioVolume_" + uid + '_' + vol);
        LinkedHashMap tracks = this.remoteTracks;
        boolean z = true;
        // Only a present, non-disposed track is touched; an unknown uid or a disposed track is
        // ignored without error.
        if(((AudioTrack)tracks.get(uid)) == null || ((AudioTrack)tracks.get(uid)).isDisposed()) {
            z = false;
        }
        if(z) {
            AudioTrack audioTrack = (AudioTrack)tracks.get(uid);
            if(audioTrack != null) {
                // vol is a percentage: 100 gives 1.0, 50 gives 0.5, 0 silences, and values above
                // 100 pass a gain above 1.0.
                audioTrack.setVolume(((double)vol) / 100.0);
            }
        }
    }

    @Override  // app.callbacks2.CallAudioController
    public final void setParticipants(String[] participants) {
    }

    @Override  // app.callbacks2.CallAudioController
    public final void muteAllRemoteAudio() {
        char[] chars = LogTags.CHARS;
        Logger2.logDebug("muteRemoteAllAudioStream_true");
        LinkedHashMap tracks = this.remoteTracks;
        // Zeroes each live track in place; null or disposed entries are skipped and the map is
        // left unchanged, so muteRemoteAudio or changeRemoteVolume can bring a track back later.
        for(Object entry: tracks.entrySet()) {
            boolean z = ((AudioTrack)((Map.Entry)entry).getValue()) != null && !(((AudioTrack)((Map.Entry)entry).getValue()).isDisposed());
            if(z) {
                AudioTrack audioTrack = (AudioTrack)((Map.Entry)entry).getValue();
                if(audioTrack != null) {
                    audioTrack.setVolume(0.0);
                }
            }
        }
    }

    @Override  // app.callbacks2.CallAudioController
    public final void onCallStart(CallingViewModel vm) {
    }

    @Override  // app.callbacks2.CallAudioController
    public final void resetCallStatus(CallingViewModel vm, Boolean shouldStartVad) {
        CallingViewModel callingViewModel = this.viewModel;
        if(callingViewModel != null) {
            // Both arguments are ignored; -1 is posted to ttsLive with postValue, so this may be
            // called off the main thread.
            callingViewModel.ttsLive.postValue(-1);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mCallingViewModel");
        throw null;
    }

    @Override  // app.callbacks2.CallAudioController
    public final void onSpeakingChanged(CallingViewModel vm, boolean isSpeaking) {
    }

    @Override  // app.callbacks2.CallAudioController
    public final void playDtmfTone(CallingViewModel vm, String dtmf) {
        // '*' gives DTMF_star.wav, '#' gives DTMF_pound.wav, and any other key is inlined, so '5'
        // gives DTMF_5.wav and a null key gives DTMF_null.wav.
        String s = kotlin.jvm.internal.Intrinsics.areEqual(dtmf, "*") ? "DTMF_star.wav" : (kotlin.jvm.internal.Intrinsics.areEqual(dtmf, "#") ? "DTMF_pound.wav" : "DTMF_" + dtmf + ".wav");
        char[] chars = LogTags.CHARS;
        Logger2.log(CommonUtilsKt.concatTwo("startDTMFAudioMixing==>", s));
        CallingViewModel callingViewModel = this.viewModel;
        if(callingViewModel != null) {
            // The tone is requested from the view model as an asset name with loop false, so it
            // plays once.
            callingViewModel.intentLive.postValue(MapsKt.mapOf(new Pair[]{new Pair("assets", s), new Pair("loop", Boolean.FALSE)}));
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mCallingViewModel");
        throw null;
    }

    @Override  // app.callbacks2.CallAudioController
    public final void startCallSession(CallingViewModel callingViewModel) {
        // Later calls return here, so the connect started by launchConnectRoom is never repeated,
        // even for a different view model.
        if(this.initiated) {
            return;
        }
        this.initiated = true;
        LiveKitCalls.launchConnectRoom(this, callingViewModel);
    }

    @Override  // app.callbacks2.CallAudioController
    public final void onVoiceActivity(CallingViewModel vm, boolean isActive) {
    }

    @Override  // app.callbacks2.CallAudioController
    public final void onReady() {
    }

    @Override  // app.callbacks2.CallAudioController
    public final void onUserLeft(String uid) {
    }

    @Override  // app.callbacks2.CallAudioController
    public final void muteRemoteAudio(String uid, boolean mute) {
        char[] chars = LogTags.CHARS;
        Logger2.logDebug("muteRemoteAudioStream_" + uid + '_' + mute);
        LinkedHashMap tracks = this.remoteTracks;
        boolean z = true;
        if(((AudioTrack)tracks.get(uid)) == null || ((AudioTrack)tracks.get(uid)).isDisposed()) {
            z = false;
        }
        if(z) {
            AudioTrack audioTrack = (AudioTrack)tracks.get(uid);
            if(audioTrack != null) {
                // Unmute restores 1.0, not any level an earlier changeRemoteVolume set.
                audioTrack.setVolume(mute ? 0.0 : 1.0);
            }
        }
    }

    @Override  // app.callbacks2.CallAudioController
    public final void onNetworkChanged(CallingViewModel vm, boolean connected) {
    }

    @Override  // app.callbacks2.CallAudioController
    public final void initRoom(Context context, CallingViewModel callingViewModel) {
        char[] chars = LogTags.CHARS;
        Logger2.logDebug("initLiveKitRoom");
        ViewUtilsKt.showToast(context, "liveKit module", 0, true);
        // viewModel and liveKitConfig are assigned before createCallRoom because the next lines
        // read the config back through getLiveKitConfig, which would otherwise throw.
        this.viewModel = callingViewModel;
        LiveKitConfig config = callingViewModel.liveKitConfig.getLiveKitConfig();
        this.liveKitConfig = config;
        this.room = LiveKitCalls.createCallRoom(context, this.getLiveKitConfig());
        // Event collection is launched only after room has been assigned.
        LiveKitCalls.launchCollectRoomEvents(this, callingViewModel);
    }

    public final LiveKitConfig getLiveKitConfig() {
        LiveKitConfig config = this.liveKitConfig;
        if(config != null) {
            return config;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLiveKitConfig");
        throw null;
    }

    public final Room getRoom() {
        Room currentRoom = this.room;
        if(currentRoom != null) {
            return currentRoom;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("room");
        throw null;
    }

    @Override  // app.callbacks2.CallAudioController
    public final void setAudioFrameObserver(AudioFrameObserver audioFrameObserver) {
    }

    @Override  // app.callbacks2.CallAudioController
    public final void startAudioMixing(CallingViewModel vm, String filePath, int cycle) {
        char[] chars = LogTags.CHARS;
        Logger2.log("startAudioMixing");
        CallingViewModel callingViewModel = this.viewModel;
        if(callingViewModel != null) {
            // Every '/assets/' occurrence is removed to form an asset-relative name, so
            // '/assets/ring.mp3' becomes 'ring.mp3'; cycle is ignored and loop is always true.
            callingViewModel.intentLive.postValue(MapsKt.mapOf(new Pair[]{new Pair("assets", StringsKt.replace(filePath, "/assets/", "", false)), new Pair("loop", Boolean.TRUE)}));
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mCallingViewModel");
        throw null;
    }

    @Override  // app.callbacks2.CallAudioController
    public final int getVersion() {
        return 1;
    }
}
