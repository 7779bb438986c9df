/*
 * Pairs which text is being spoken with its playback stage, as a mutable value whose equality and
 * hash both depend on the two fields.
 */
package app.calsato;

public final class PlayTtsStatus {
    public PlayType playType;
    public PlayState playState;

    public PlayTtsStatus(PlayType playType, PlayState playState) {
        this.playType = playType;
        this.playState = playState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayTtsStatus)) {
            return false;
        }
        PlayTtsStatus playTtsStatus = (PlayTtsStatus) obj;
        if (this.playType != playTtsStatus.playType) {
            return false;
        }
        return this.playState == playTtsStatus.playState;
    }

    @Override
    public final int hashCode() {
        // Computed as playType hash times 31 plus playState hash, so statuses that are equal under
        // equals hash alike.
        int hashCode = this.playType.hashCode() * 31;
        return this.playState.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "PlayTTSStatus(playType=" + this.playType + ", currentPlayState=" + this.playState + ")";
    }
}
