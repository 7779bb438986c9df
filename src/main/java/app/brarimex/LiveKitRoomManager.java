package app.brarimex;

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.base.speech.GainProcessor;
import ai.braw.common.model.AiCallConfig;
import ai.braw.common.model.LiveKitConfig;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import app.livekit.LiveRoom;

import app.util.LogTags;
import app.logging2.Logger2;
import audiodevice.AudioDeviceHandler;

import audioprocessing.AudioProcessingConfig;

import core.TextBindingAdapter;

import devices.BluetoothHeadset;
import devices.Earpiece;
import devices.Speakerphone;
import devices.WiredHeadset;

import java.util.LinkedHashMap;

import roomkit.AudioConfig;
import roomkit.AudioOutputType;
import roomkit.RoomConfig;
import roomkit.RoomFactory;
import roomkit.RoomOverrides;

import rtc.AudioPublishConfig;

import scopes.ViewModelScopes;

import unnamed.CommonUtilsKt;

/**
 * Owns two LiveKit rooms, main and sub, built from one config, and wires the mic and speaker gain
 * callbacks.
 */
public final class LiveKitRoomManager implements CallingTarget {
    public final LinkedHashMap participants = new LinkedHashMap();
    public final MutableLiveData statusText = new MutableLiveData("");
    public boolean connected;
    public LiveRoom mainRoom;
    public LiveRoom subRoom;
    public LiveKitConfig liveKitConfig;
    public NewZalvoNiaViewModel viewModel;

    public final GainProcessor micGain = new GainProcessor();
    public final GainProcessor speakerGain = new GainProcessor();

    public final void changeCallUser(NewZalvoNiaViewModel newZalvoNiaViewModel, int i) {
        Intrinsics.checkNotNullParameter(newZalvoNiaViewModel, "callingViewModel");
        char[] cArr = LogTags.CHARS;
        Logger2.debug(CommonUtilsKt.appendInt("changeCallUser==>start", i));
        try {
            LiveRoom room = this.mainRoom;
            // Does nothing before initLiveKitRoom, after destroyLiveKit, or while the view model
            // is busy.
            if (room == null) {
                return;
            }
            if (newZalvoNiaViewModel.isBusy()) {
                return;
            }
            // The catch only covers starting the coroutine, because failures inside it surface in
            // the launched scope.
            TextBindingAdapter.launch(ViewModelScopes.scopeOf(newZalvoNiaViewModel), null, null, new ChangeCallUserCoroutine(this, i, null), 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void destroyLiveKit() {
        char[] cArr = LogTags.CHARS;
        Logger2.info("livekit destroy");

        // Each room is disconnected before it is released, then its field is nulled, so a second
        // call finds nothing to do.
        LiveRoom room = this.mainRoom;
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

    /**
     * Throws if read before initLiveKitRoom has stored the config.
     */
    public final LiveKitConfig getLiveKitConfig2() {
        LiveKitConfig liveKitConfig = this.liveKitConfig;
        if (liveKitConfig != null) {
            return liveKitConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLiveKitConfig");
        throw null;
    }

    public final void initLiveKitRoom(Context context, NewZalvoNiaViewModel newZalvoNiaViewModel) {
        Intrinsics.checkNotNullParameter(newZalvoNiaViewModel, "callingViewModel");
        char[] cArr = LogTags.CHARS;
        Logger2.info("initLiveKitRoom");
        this.viewModel = newZalvoNiaViewModel;

        AiCallConfig aiCallConfig = BaseApplication.Companion.getInstance().getAppConfig().getAiCallConfig();
        // With no app-level call config, a default-built AiCallConfig supplies the LiveKit
        // settings.
        if (aiCallConfig == null) {
            aiCallConfig = new AiCallConfig(0, 0, 0, null, 0, 0, 0, 0, 0, 0, null, 0, 0, 0, null, 0L, 0L, 0L, 0L, null, 0,
                    null, 0, 0, 0, 0, 0L, null, 0, null, null, 0, null, null, 0, 0.0, 0, null, 0, 0, 0, 0, -1, 1023, null);
        }
        LiveKitConfig liveKitConfig = aiCallConfig.getLiveKitConfig();
        Intrinsics.checkNotNullParameter(liveKitConfig, "<set-?>");
        this.liveKitConfig = liveKitConfig;

        // Both rooms share this single RoomConfig instance.
        RoomConfig roomConfig = new RoomConfig(getLiveKitConfig2().getAdaptiveStream(), getLiveKitConfig2().getDynacast(), new AudioProcessingConfig(getLiveKitConfig2().getNoiseSuppression(), getLiveKitConfig2().getEchoCancellation(), getLiveKitConfig2().getAutoGainControl(), getLiveKitConfig2().getHighPassFilter(), getLiveKitConfig2().getTypingNoiseDetection()), new AudioPublishConfig(getLiveKitConfig2().getAudioBitrate(), getLiveKitConfig2().getDtx(), getLiveKitConfig2().getRed()), 468);

        AudioOutputType outputType = new AudioOutputType();
        AudioDeviceHandler handler = new AudioDeviceHandler(context);
        handler.audioMode = 0;
        handler.loggingEnabled = true;
        handler.manageAudioFocus = true;
        handler.forceHandleAudioRouting = true;
        // Audio routing preference order is Bluetooth headset, wired headset, earpiece, then
        // speakerphone.
        handler.preferredDevices = Intrinsics.listOf(new Class[]{BluetoothHeadset.class, WiredHeadset.class, Earpiece.class, Speakerphone.class});
        AudioConfig audioConfig = new AudioConfig(outputType, handler, 60);

        RoomOverrides overrides = new RoomOverrides(audioConfig);
        this.mainRoom = RoomFactory.create(context, roomConfig, overrides);
        AudioOutputType outputType2 = new AudioOutputType();
        // The sub room gets its own handler and output type instead of reusing the main room's
        // instances.
        AudioDeviceHandler handler2 = new AudioDeviceHandler(context);
        handler2.audioMode = 0;
        handler2.loggingEnabled = true;
        handler2.manageAudioFocus = true;
        handler2.forceHandleAudioRouting = true;
        handler2.preferredDevices = Intrinsics.listOf(new Class[]{BluetoothHeadset.class, WiredHeadset.class, Earpiece.class, Speakerphone.class});
        AudioConfig audioConfig2 = new AudioConfig(outputType2, handler2, 60);

        RoomOverrides overrides2 = new RoomOverrides(audioConfig2);
        this.subRoom = RoomFactory.create(context, roomConfig, overrides2);
        Logger2.info("initLiveKitRoom finish");

        // Listener kinds 0 and 1 tell the mic and speaker gain callbacks apart.
        AnimatorListener listener = new AnimatorListener(this, 0);
        this.micGain.setVolumeCallback(listener);

        listener = new AnimatorListener(this, 1);
        this.speakerGain.setVolumeCallback(listener);

        // Call-state collection is launched in the scope returned for the view model, not in this
        // object.
        TextBindingAdapter.launch(ViewModelScopes.scopeOf(newZalvoNiaViewModel), null, null, new CollectCallStateCoroutine(this, newZalvoNiaViewModel, null), 3);
    }

    /**
     * The new state is applied in a coroutine, so this method returns before the change takes
     * effect.
     */
    public final void updateCallState(NewZalvoNiaViewModel newZalvoNiaViewModel, boolean z) {
        Intrinsics.checkNotNullParameter(newZalvoNiaViewModel, "vm");
        TextBindingAdapter.launch(ViewModelScopes.scopeOf(newZalvoNiaViewModel), null, null, new ChangeConfigCoroutine(this, z, null), 3);
    }
}
