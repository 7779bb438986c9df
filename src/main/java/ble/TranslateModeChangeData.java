/*
 * An immutable pair of ints, a state and an earphone model, with field-by-field equals, a 31-based
 * hashCode and a labelled toString.
 */
package ble;

import app.dialog.TextUtils2;

public final class TranslateModeChangeData {
    public final int state;
    public final int earphoneModel;

    /**
     * Both values are stored as given, with no range check.
     */
    public TranslateModeChangeData(int state, int earphoneModel) {
        this.state = state;
        this.earphoneModel = earphoneModel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TranslateModeChangeData)) {
            return false;
        }
        TranslateModeChangeData other = (TranslateModeChangeData) o;
        if (state != other.state) {
            return false;
        }
        return earphoneModel == other.earphoneModel;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is 31 * state + earphoneModel;
        // (1, 2) hashes to 33.
        int result = Integer.hashCode(state) * 31;
        return Integer.hashCode(earphoneModel) + result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("TranslateModeChangeData(state=");
        sb.append(state);
        sb.append(", earphoneModel=");
        return TextUtils2.appendIntAndString(sb, earphoneModel, ")");
    }
}
