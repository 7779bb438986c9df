/*
 * Creates and tears down two LiveKit rooms, main and sub, configured from the app's AI call
 * config. initLiveKitRoom must run first: it stores the view model and config, builds both rooms,
 * hooks up the two gain processors and starts collecting call state in the view model's scope.
 * changeCallUser and updateCallState launch their coroutines in that same kind of scope.
 * destroyLiveKit disconnects and releases both rooms and clears their fields. getLiveKitConfig2
 * throws until initLiveKitRoom has stored a config.
 */
package app.brarimex;

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.base.speech.GainProcessor;
import ai.braw.common.model.AiCallConfig;
import ai.braw.common.model.LiveKitConfig;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import io.livekit.android.room.Room;

import app.util.LogTags;
import app.logging2.Logger2;
import io.livekit.android.audio.AudioSwitchHandler;

import io.livekit.android.room.track.LocalAudioTrackOptions;

import kotlinx.coroutines.BuildersKt;

import com.twilio.audioswitch.AudioDevice.BluetoothHeadset;
import com.twilio.audioswitch.AudioDevice.Earpiece;
import com.twilio.audioswitch.AudioDevice.Speakerphone;
import com.twilio.audioswitch.AudioDevice.WiredHeadset;

import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import io.livekit.android.AudioOptions;
import io.livekit.android.AudioType;
import io.livekit.android.RoomOptions;
import io.livekit.android.LiveKit;
import io.livekit.android.LiveKitOverrides;

import io.livekit.android.room.participant.AudioTrackPublishDefaults;

import androidx.lifecycle.ViewModelKt;

import unnamed.CommonUtilsKt;

public final class LiveKitRoomManager implements CallingTarget {
    /**
     * A LinkedHashMap keeps insertion order, so iteration follows the order in which entries were
     * added.
     */
    public final LinkedHashMap participants = new LinkedHashMap();
    /**
     * Starts as an empty string rather than null, so the first value an observer gets is a string.
     */
    public final MutableLiveData statusText = new MutableLiveData("");
    public boolean connected;
    /** Set by joinRoom before it starts connect, so a second join does not connect again. */
    public boolean connecting;
    /**
     * Set by initLiveKitRoom and cleared by destroyLiveKit; changeCallUser does nothing while it
     * is null.
     */
    public Room mainRoom;
    public Room subRoom;
    public LiveKitConfig liveKitConfig;
    public NewZalvoNiaViewModel viewModel;

    /**
     * Two separate processors; initLiveKitRoom gives each its own FloatValueSetter, told apart by
     * the second argument, 0 or 1.
     */
    public final GainProcessor micGain = new GainProcessor();
    public final GainProcessor speakerGain = new GainProcessor();

    public final void changeCallUser(NewZalvoNiaViewModel newZalvoNiaViewModel, int i) {
        Intrinsics.checkNotNullParameter(newZalvoNiaViewModel, "callingViewModel");
        char[] cArr = LogTags.CHARS;
        Logger2.debug(CommonUtilsKt.concatInt("changeCallUser==>start", i));
        // An Exception from the checks or the launch is printed and not rethrown, so the caller
        // never sees a failed switch.
        try {
            Room room = this.mainRoom;
            if (room == null) {
                return;
            }
            // No switch is started while the view model reports itself busy; the request is
            // dropped, not queued.
            if (newZalvoNiaViewModel.isBusy()) {
                return;
            }
            BuildersKt.launch(ViewModelKt.getViewModelScope(newZalvoNiaViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangeCallUserCoroutine(this, i));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void destroyLiveKit() {
        char[] cArr = LogTags.CHARS;
        Logger2.info("livekit destroy");

        // Each room is disconnected before it is released, and both fields are then nulled, so a
        // second call only logs.
        Room room = this.mainRoom;
        if (room != null) {
            room.disconnect();
        }
        room = this.mainRoom;
        if (room != null) {
            room.release();
        }

        this.mainRoom = null;

        room = this.subRoom;
        if (room != null) {
            room.disconnect();
        }
        room = this.subRoom;
        if (room != null) {
            room.release();
        }

        this.subRoom = null;
    }

    public final LiveKitConfig getLiveKitConfig2() {
        LiveKitConfig liveKitConfig = this.liveKitConfig;
        if (liveKitConfig != null) {
            return liveKitConfig;
        }
        // Reached when initLiveKitRoom has not stored a config yet; the helper throws, so the
        // following throw null never runs.
        Intrinsics.throwUninitializedPropertyAccessException("mLiveKitConfig");
        throw null;
    }

    /**
     * The same config as getLiveKitConfig2 (Kotlin callers read it under this name).
     */
    public final LiveKitConfig getLiveKitConfig() {
        return getLiveKitConfig2();
    }

    public final void initLiveKitRoom(Context context, NewZalvoNiaViewModel newZalvoNiaViewModel) {
        Intrinsics.checkNotNullParameter(newZalvoNiaViewModel, "callingViewModel");
        char[] cArr = LogTags.CHARS;
        Logger2.info("initLiveKitRoom");
        this.viewModel = newZalvoNiaViewModel;

        // A missing AI call config falls back to a default-constructed AiCallConfig, and the room
        // options are then read from its LiveKitConfig.
        AiCallConfig aiCallConfig = BaseApplication.Companion.getInstance().getAppConfig().getAiCallConfig();
        if (aiCallConfig == null) {
            aiCallConfig = new AiCallConfig();
        }
        LiveKitConfig liveKitConfig = aiCallConfig.getLiveKitConfig();
        // A null LiveKitConfig throws here, before any room is created.
        Intrinsics.checkNotNullParameter(liveKitConfig, "<set-?>");
        this.liveKitConfig = liveKitConfig;

        // One RoomOptions, with stream, audio-processing and publish settings all taken from the
        // config, is shared by both rooms.
        RoomOptions roomConfig = new RoomOptions(getLiveKitConfig2().getAdaptiveStream(), getLiveKitConfig2().getDynacast(), null, new LocalAudioTrackOptions(getLiveKitConfig2().getNoiseSuppression(), getLiveKitConfig2().getEchoCancellation(), getLiveKitConfig2().getAutoGainControl(), getLiveKitConfig2().getHighPassFilter(), getLiveKitConfig2().getTypingNoiseDetection()), null, new AudioTrackPublishDefaults(getLiveKitConfig2().getAudioBitrate(), getLiveKitConfig2().getDtx(), getLiveKitConfig2().getRed()), null);

        AudioType outputType = new AudioType.CallAudioType();
        AudioSwitchHandler handler = new AudioSwitchHandler(context);
        handler.setAudioMode(0);
        handler.setLoggingEnabled(true);
        handler.setManageAudioFocus(true);
        handler.setForceHandleAudioRouting(true);
        // AudioSwitch tries devices in list order, so a Bluetooth headset wins over a wired
        // headset, earpiece and speakerphone when several are present.
        handler.setPreferredDeviceList(CollectionsKt.listOf(BluetoothHeadset.class, WiredHeadset.class, Earpiece.class, Speakerphone.class));
        AudioOptions audioConfig = new AudioOptions(outputType, handler, null, null, false, null);

        LiveKitOverrides overrides = new LiveKitOverrides(null, null, null, audioConfig, null, null);
        this.mainRoom = LiveKit.INSTANCE.create(context, roomConfig, overrides);
        AudioType outputType2 = new AudioType.CallAudioType();
        // The sub room gets its own AudioSwitchHandler, set up the same way as the main room's,
        // rather than sharing one instance.
        AudioSwitchHandler handler2 = new AudioSwitchHandler(context);
        handler2.setAudioMode(0);
        handler2.setLoggingEnabled(true);
        handler2.setManageAudioFocus(true);
        handler2.setForceHandleAudioRouting(true);
        handler2.setPreferredDeviceList(CollectionsKt.listOf(BluetoothHeadset.class, WiredHeadset.class, Earpiece.class, Speakerphone.class));
        AudioOptions audioConfig2 = new AudioOptions(outputType2, handler2, null, null, false, null);

        LiveKitOverrides overrides2 = new LiveKitOverrides(null, null, null, audioConfig2, null, null);
        this.subRoom = LiveKit.INSTANCE.create(context, roomConfig, overrides2);
        Logger2.info("initLiveKitRoom finish");

        FloatValueSetter listener = new FloatValueSetter(this, 0);
        this.micGain.setGainVolumeCallback(listener);

        listener = new FloatValueSetter(this, 1);
        this.speakerGain.setGainVolumeCallback(listener);

        // The collector runs in the view model's scope, so it stops when that view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(newZalvoNiaViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectCallStateCoroutine(this, newZalvoNiaViewModel));
    }

    public final void updateCallState(NewZalvoNiaViewModel newZalvoNiaViewModel, boolean z) {
        Intrinsics.checkNotNullParameter(newZalvoNiaViewModel, "vm");
        // The flag is handed to MuteRecordingAction and the work runs asynchronously, so the state
        // has not changed yet when this method returns.
        BuildersKt.launch(ViewModelKt.getViewModelScope(newZalvoNiaViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MuteRecordingAction(this, z, null));
    }
}
