/*
 * Maps each MediaStreamTrack.MediaType ordinal to a small case number: audio to 1, video to 2, any
 * other type to 0.
 */
package app.livekit;

import livekit.org.webrtc.MediaStreamTrack;

// Switch table from media type ordinals to case numbers
public abstract class MediaTypeMapping {
    public static final int[] $SwitchMap$livekit$org$webrtc$MediaStreamTrack$MediaType;

    static {
        int[] map = new int[MediaStreamTrack.MediaType.values().length];
        // A constant absent at run time raises NoSuchFieldError, which is ignored so its slot
        // keeps the default 0.
        try {
            map[MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$livekit$org$webrtc$MediaStreamTrack$MediaType = map;
    }
}
