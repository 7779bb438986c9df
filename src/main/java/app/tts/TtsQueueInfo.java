/*
 * Holds one queued TtsData together with its synthesized audio stream and duration, starting with
 * no stream and a duration of 0. The stream and duration fields are public and mutable. Equality
 * and hashCode use all three fields, so their results change once the stream or duration is set.
 */
package app.tts;

import com.microsoft.cognitiveservices.speech.AudioDataStream;

import kotlin.jvm.internal.Intrinsics;
public final class TtsQueueInfo {
    public AudioDataStream audioDataStream;
    public long audioDuration;
    public final TtsData ttsData;

    /**
     * ttsData is not null-checked, but hashCode dereferences it and throws if it is null.
     */
    public TtsQueueInfo(TtsData ttsData) {
        this.ttsData = ttsData;
        this.audioDataStream = null;
        this.audioDuration = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TtsQueueInfo)) {
            return false;
        }
        TtsQueueInfo ttsQueueInfo = (TtsQueueInfo) obj;
        if (Intrinsics.areEqual(this.ttsData, ttsQueueInfo.ttsData) && Intrinsics.areEqual(this.audioDataStream, ttsQueueInfo.audioDataStream) && this.audioDuration == ttsQueueInfo.audioDuration) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.ttsData.hashCode() * 31;
        AudioDataStream audioDataStream = this.audioDataStream;
        // The result is (31 × ttsData hash + stream hash) × 31 + duration hash; with no stream and
        // duration 0 it is 961 × ttsData hash.
        return Long.hashCode(this.audioDuration) + ((hashCode + (audioDataStream == null ? 0 : audioDataStream.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        AudioDataStream audioDataStream = this.audioDataStream;
        long audioDuration = this.audioDuration;
        StringBuilder sb = new StringBuilder("TTSQueueInfo(ttsData=");
        sb.append(this.ttsData);
        sb.append(", audioDataStream=");
        sb.append(audioDataStream);
        sb.append(", audioDuration=");
        sb.append(audioDuration);
        sb.append(")");
        return sb.toString();
    }
}
