/*
 * Saves one checked flag alongside a view's parent state: writeToParcel writes it as a single byte
 * after the parent's data, and the Parcel constructor reads it back in that same order.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.renrizo.MultiParcelCreator;

public final class BooleanSavedState extends View.BaseSavedState {
    public final boolean checked;

    public BooleanSavedState(Parcelable superState, boolean checked) {
        super(superState);
        this.checked = checked;
    }

    public BooleanSavedState(Parcel in) {
        super(in);
        this.checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeByte(this.checked ? (byte) 1 : 0);
    }

    public static final Parcelable.Creator<BooleanSavedState> CREATOR = new MultiParcelCreator(12);
}
