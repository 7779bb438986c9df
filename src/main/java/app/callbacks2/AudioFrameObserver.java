/*
 * Bridges RTC engine audio-frame callbacks to byte-array callbacks supplied by the caller.
 * Recorded frames, per-user playback frames before mixing, and mixed frames are each copied out of
 * the engine's ByteBuffer into a new array and handed to their matching callback. Every requested
 * stream uses the same parameters: 16000 Hz, one channel, 1024 samples per call. As a conversion
 * callback, it also starts a speech recognizer on a converted file that exists, passing along the
 * record and playback callbacks.
 */
package app.callbacks2;

import ai.braw.common.model.AzureKRes;

import app.audio.ConvertCallback;
import app.core.SpeechRecognizerFactory;

import io.agora.rtc2.IAudioFrameObserver;
import io.agora.rtc2.audio.AudioParams;

import java.io.File;
import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AudioFrameObserver implements IAudioFrameObserver, ConvertCallback {

    /**
     * Receives copies of locally recorded frames; it is also handed to the recognizer factory
     * after a successful conversion.
     */
    public final Function1 recordAudioCallback;

    public final Function1 playbackAudioCallback;

    public final Function1 mixedAudioCallback;

    /**
     * The res argument is not stored; the three callbacks are kept without null checks.
     */
    public AudioFrameObserver(AzureKRes res, Function1 recordAudioCallback, Function1 playbackAudioCallback,
            Function1 mixedAudioCallback) {
        this.recordAudioCallback = recordAudioCallback;
        this.playbackAudioCallback = playbackAudioCallback;
        this.mixedAudioCallback = mixedAudioCallback;
    }

    public AudioFrameObserver(Function1<? super byte[], Unit> recordAudioCallback,
            Function1<? super byte[], Unit> playbackAudioCallback,
            final Function1<? super byte[], Unit> mixedAudioCallback) {
        // Only the record and mixed callbacks are checked; the playback callback may be null and
        // would only fail when a before-mixing frame arrives.
        Intrinsics.checkNotNullParameter(recordAudioCallback, "localAudio");
        Intrinsics.checkNotNullParameter(mixedAudioCallback, "mixedAudioFrame");
        this.recordAudioCallback = recordAudioCallback;
        this.playbackAudioCallback = playbackAudioCallback;
        this.mixedAudioCallback = mixedAudioCallback;
    }

    @Override
    public void onError(final Exception e) {
        // Conversion failures go through mixedAudioCallback, so that callback can receive an
        // Exception as well as frame bytes.
        this.mixedAudioCallback.invoke(e);
    }

    @Override
    public void onSuccess(final File convertedFile) {
        // A null result, or a path that no longer exists, is ignored without any callback.
        if (convertedFile != null && convertedFile.exists()) {
            final String path = convertedFile.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "convertedFile.path");
            SpeechRecognizerFactory.createRecognizer(path, this.recordAudioCallback, this.playbackAudioCallback);
        }
    }

    @Override
    public AudioParams getEarMonitoringAudioParams() {
        // 1024 samples at 16000 Hz is 64 ms of single-channel audio per callback.
        return new AudioParams(16000, 1, 0, 1024);
    }

    @Override
    public AudioParams getMixedAudioParams() {
        return new AudioParams(16000, 1, 0, 1024);


    }

    @Override
    public int getObservedAudioFramePosition() {
        // Returns the fixed position mask 10 for every query.
        return 10;


    }

    @Override
    public AudioParams getPlaybackAudioParams() {
        return new AudioParams(16000, 1, 0, 1024);
    }

    /** Local audio data. */
    @Override
    public AudioParams getRecordAudioParams() {
        return new AudioParams(16000, 1, 0, 1024);


    }

    @Override
    public boolean onEarMonitoringAudioFrame(final int type, final int samplesPerCall, final int bytesPerSample, final int channels, final int samplesPerSec, final ByteBuffer buffer, final long renderTimeMs, final int avsyncType) {
        // Ear-monitoring frames are given parameters above but are neither copied nor forwarded.
        return false;
    }

    @Override
    public boolean onMixedAudioFrame(final String channelId, final int type, final int samplesPerCall, final int bytesPerSample, final int channels, final int samplesPerSec, final ByteBuffer buffer, final long renderTimeMs, final int avsyncType) {
        // A null buffer skips the callback. Otherwise exactly the remaining bytes are copied,
        // which moves the buffer position to its limit; the callback gets its own array, so the
        // data is unaffected when the engine reuses the buffer.
        if (buffer != null) {
            final int remaining = buffer.remaining();
            final byte[] bytes = new byte[remaining];
            buffer.get(bytes, 0, remaining);
            this.mixedAudioCallback.invoke(bytes);
        }

        // Returns false for every frame, whether or not the callback ran.
        return false;
    }

    @Override
    public boolean onPlaybackAudioFrame(final String channelId, final int type, final int samplesPerCall, final int bytesPerSample, final int channels, final int samplesPerSec, final ByteBuffer buffer, final long renderTimeMs, final int avsyncType) {
        // Playback frames after mixing are not forwarded; per-user frames arrive through the
        // before-mixing handler below.
        return false;
    }

    @Override
    public boolean onPlaybackAudioFrameBeforeMixing(final String channelId, final int type, final int samplesPerCall, final int bytesPerSample, final int channels, final int samplesPerSec, final int uid, final ByteBuffer buffer, final long renderTimeMs, final int avsyncType) {
        if (buffer != null) {
            final int remaining = buffer.remaining();
            final byte[] bytes = new byte[remaining];
            buffer.get(bytes, 0, remaining);
            // The uid is not passed on, so frames from different remote users reach the callback
            // without any way to tell them apart.
            this.playbackAudioCallback.invoke(bytes);
        }

        return false;
    }

    @Override
    public boolean onRecordAudioFrame(final String channelId, final int type, final int samplesPerCall, final int bytesPerSample, final int channels, final int samplesPerSec, final ByteBuffer buffer, final long renderTimeMs, final int avsyncType) {
        if (buffer != null) {
            final int remaining = buffer.remaining();
            final byte[] bytes = new byte[remaining];
            buffer.get(bytes, 0, remaining);
            // Same copy step as the other frame handlers, feeding the record callback.
            this.recordAudioCallback.invoke(bytes);
        }

        return false;
    }
}
