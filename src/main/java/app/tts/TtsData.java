/*
 * Immutable value that pairs a required text with an optional payload; equality, hash and string
 * form all use both fields.
 */
package app.tts;

import kotlin.jvm.internal.Intrinsics;
public final class TtsData {
    public final Object extraData;
    public final String text;

    public TtsData(String text, Object extraData) {
        // Throws on null text, which lets hashCode call text.hashCode without a check.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.extraData = extraData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TtsData)) {
            return false;
        }
        TtsData ttsData = (TtsData) obj;
        if (Intrinsics.areEqual(this.text, ttsData.text) && Intrinsics.areEqual(this.extraData, ttsData.extraData)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the text hash plus the payload hash, with a null payload adding 0.
        int hashCode = this.text.hashCode() * 31;
        Object obj = this.extraData;
        return hashCode + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final String toString() {
        String text = this.text;
        return "TTSData(text=" + text + ", extraData=" + this.extraData + ")";
    }
}
