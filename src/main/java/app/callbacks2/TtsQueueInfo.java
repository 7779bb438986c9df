/*
 * Immutable value for one queued text-to-speech result: its id, its text, the recognised input, an
 * optional audio stream and the audio duration. Equality and hashing cover all five fields.
 */
package app.callbacks2;

import unnamed.CommonUtilsKt;

import com.microsoft.cognitiveservices.speech.AudioDataStream;

import kotlin.jvm.internal.Intrinsics;

/** Item in the TTS buffer queue. */
public final class TtsQueueInfo {
   public final String resultId;
   public final String text;
   public final String asr;
   public final AudioDataStream audioDataStream;
   public final long audioDuration;

   public TtsQueueInfo(final String resultId, final String text, final String asr, final AudioDataStream audioDataStream, final long audioDuration) {
      // The three strings must be non-null; audioDataStream may be null, and audioDuration is a
      // plain long.
      Intrinsics.checkNotNullParameter(resultId, "resultId");
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(asr, "asr");
      this.resultId = resultId;
      this.text = text;
      this.asr = asr;
      this.audioDataStream = audioDataStream;
      this.audioDuration = audioDuration;
   }

   @Override
   public final String toString() {
      return "TTSQueueInfo(resultId=" + this.resultId + ", text=" + this.text + ", asr=" + this.asr + ", audioDataStream=" + this.audioDataStream + ", audioDuration=" + audioDuration + ')';
   }

   @Override
   public final int hashCode() {
      // Each field is folded into a running value with 31 as the multiplier, and a null audio
      // stream contributes 0. Because it uses the same fields as equals, equal items get equal
      // hashes.
      int result = this.resultId.hashCode() * 31;
      result = CommonUtilsKt.combineStringHash(this.text, result, 31);
      result = CommonUtilsKt.combineStringHash(this.asr, result, 31);
      result = ((this.audioDataStream == null ? 0 : this.audioDataStream.hashCode()) + result) * 31;
      return Long.hashCode(this.audioDuration) + result;
   }

   @Override
   public final boolean equals(final Object other) {
      // Fields are compared in declaration order, and the first mismatch returns false. The stream
      // is compared with its own equals, with two nulls counting as equal, and the duration by
      // exact value, so durations of 1000 and 1001 make otherwise identical items unequal.
      if (this == other) {
         return true;
      } else if (!(other instanceof TtsQueueInfo)) {
         return false;
      } else {
         final TtsQueueInfo that = (TtsQueueInfo)other;
         if (!Intrinsics.areEqual(this.resultId, that.resultId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
         } else if (!Intrinsics.areEqual(this.asr, that.asr)) {
            return false;
         } else if (!Intrinsics.areEqual(this.audioDataStream, that.audioDataStream)) {
            return false;
         } else {
            return this.audioDuration == that.audioDuration;
         }
      }
   }
}
