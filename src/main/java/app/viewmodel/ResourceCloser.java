/*
 * Closes one resource picked by kind: 0 a CloseableRegistry, 1 an AudioPlayer, 2 a
 * JavaAudioDeviceModule, 3 an EglBase; any other value posts a PeerConnectionFactory disposer to
 * the main thread. The resource is cast per kind, so a mismatched pair fails on close.
 */
package app.viewmodel;

import android.media.AudioTrack;


import audio.AudioPlayer;

import java.io.Closeable;

import livekit.org.webrtc.EglBase;
import livekit.org.webrtc.PeerConnectionFactory;
import livekit.org.webrtc.audio.JavaAudioDeviceModule;

import threading.MainThreadPoster;

public final class ResourceCloser implements Closeable {

    public final int kind;

    public final Object resource;


    public ResourceCloser(Object resource, int kind) {
        this.kind = kind;
        this.resource = resource;
    }

    @Override
    public final void close() {
        Object obj = this.resource;
        switch (this.kind) {
            case 0:
                ((CloseableRegistry) obj).notifyCleared();
                return;
            case 1:
                // The player's source is closed and playback stopped before the track is released;
                // a null track skips only the release.
                AudioPlayer audioPlayer = (AudioPlayer) obj;
                audioPlayer.source.close();
                audioPlayer.stop();
                AudioTrack audioTrack = audioPlayer.audioTrack;
                if (audioTrack != null) {
                    synchronized (audioTrack) {
                        audioTrack.release();
                    }
                    return;
                }
                return;
            case 2:
                ((JavaAudioDeviceModule) obj).release();
                return;
            case 3:
                ((EglBase) obj).release();
                return;
            default:
                MainThreadPoster.post(new PeerConnectionFactoryDisposer((PeerConnectionFactory) obj));
                return;
        }
    }
}
