package app.renrizo;

import android.os.Parcel;
import android.os.Parcelable;

import ai.braw.aichat.ui.face_trans.trans.AudioInputConfig;

/**
 * Creator of the face-to-face screens' audio configs, split out of the merged MultiParcelCreator
 * with the same kinds: 0 AudioInputConfig, 1 AudioOutputConfig. Each reads the two ints in the
 * order the config's writeToParcel writes them.
 */
public final class ConfigParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ConfigParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int first = parcel.readInt();
        int second = parcel.readInt();
        if (kind == 0) {
            return new AudioInputConfig(first, second);
        }
        return new AudioOutputConfig(first, second);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 0) {
            return new AudioInputConfig[size];
        }
        return new AudioOutputConfig[size];
    }
}
