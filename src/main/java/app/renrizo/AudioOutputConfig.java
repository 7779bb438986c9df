/*
 * Holds a local and a remote output type as two ints, compared, hashed and printed by both values,
 * and written to a Parcel local first then remote, the same order MultiParcelCreator's kind 1
 * reads back.
 */
package app.renrizo;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AudioOutputConfig implements Parcelable {

    public static final Parcelable.Creator<AudioOutputConfig> CREATOR = new ConfigParcelCreator(1);
    public final int localOutputType;
    public final int remoteOutputType;

    public AudioOutputConfig(int outId, int outOut) {
        this.localOutputType = outId;
        this.remoteOutputType = outOut;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioOutputConfig)) {
            return false;
        }
        AudioOutputConfig audioOutputConfig = (AudioOutputConfig) obj;
        return this.localOutputType == audioOutputConfig.localOutputType && this.remoteOutputType == audioOutputConfig.remoteOutputType;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * local + remote, so local 2 and remote 3 give 65; objects equal under
        // equals always share a hash.
        return Integer.hashCode(this.remoteOutputType) + (Integer.hashCode(this.localOutputType) * 31);
    }

    @Override
    public final String toString() {
        return "AudioOutputConfig(localOutputType=" + this.localOutputType + ", remoteOutputType=" + this.remoteOutputType + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A null parcel throws NullPointerException naming "out" before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.localOutputType);
        parcel.writeInt(this.remoteOutputType);
    }
}
