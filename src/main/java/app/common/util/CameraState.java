/*
 * Immutable value pairing a required type with an optional error, compared by both fields. The
 * constructor rejects a null type with NullPointerException, while error may be null. equals,
 * hashCode and toString all accept a null error.
 */
package app.common.util;

public final class CameraState {
    public final ClickListener type;
    public final CameraError error;

    public CameraState(ClickListener clickListener, CameraError cameraError) {
        if (clickListener != null) {
            this.type = clickListener;
            this.error = cameraError;
        } else {
            throw new NullPointerException("Null type");
        }
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (o instanceof CameraState) {
            CameraState cameraState = (CameraState) o;
            if (this.type.equals(cameraState.type)) {
                CameraError cameraError = cameraState.error;
                CameraError cameraError2 = this.error;
                // Errors match when both are null, or when this error's equals accepts the other
                // one.
                if (cameraError2 != null ? !cameraError2.equals(cameraError) : cameraError != null) {
                    return false;
                }
                return z;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both hashes with the 1000003 multiplier. A null error contributes 0, so states
        // that are equal hash alike.
        int hashCode = (this.type.hashCode() ^ 1000003) * 1000003;
        CameraError cameraError = this.error;
        return (cameraError == null ? 0 : cameraError.hashCode()) ^ hashCode;
    }

    @Override
    public final String toString() {
        return "CameraState{type=" + this.type + ", error=" + this.error + "}";
    }
}
