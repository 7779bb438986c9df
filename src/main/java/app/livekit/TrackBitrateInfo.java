/*
 * Immutable value pairing a non-null codec name with a maximum bitrate; equals compares both
 * fields and toString prints both.
 */
package app.livekit;

import kotlin.jvm.internal.Intrinsics;

public final class TrackBitrateInfo {

    public final String codec;
    public final long maxBitrate;

    public TrackBitrateInfo(String codec, long maxBitrate) {
        // Rejecting a null codec here lets hashCode call codec.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(codec, "codec");
        this.codec = codec;
        this.maxBitrate = maxBitrate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackBitrateInfo)) {
            return false;
        }
        TrackBitrateInfo trackBitrateInfo = (TrackBitrateInfo) obj;
        if (!Intrinsics.areEqual(this.codec, trackBitrateInfo.codec)) {
            return false;
        }
        return this.maxBitrate == trackBitrateInfo.maxBitrate;
    }

    @Override
    public final int hashCode() {
        // Codec hash times 31 plus Long.hashCode of the bitrate; e.g. codec hash 2 and bitrate 5
        // give 62 + 5 = 67.
        int id = this.codec.hashCode() * 31;
        return Long.hashCode(this.maxBitrate) + id;
    }

    @Override
    public final String toString() {
        return "TrackBitrateInfo(codec=" + this.codec + ", maxBitrate=" + this.maxBitrate + ")";
    }
}
