/*
 * Value object for a transfer's position, total length and a float progress figure, with
 * field-by-field equality, hashing and text. process is stored as given and is not computed from
 * the two lengths, so the three values can disagree.
 */
package app.util;

public final class Progress {

    public final long currentLength;

    public final long length;

    public final float process;

    public Progress(long currentLength, long length, float process) {
        this.currentLength = currentLength;
        this.length = length;
        this.process = process;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Progress)) {
            return false;
        }
        Progress progress = (Progress) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This keeps
        // equals in line with Float.hashCode.
        return this.currentLength == progress.currentLength && this.length == progress.length && Float.compare(this.process, progress.process) == 0;
    }

    @Override
    public int hashCode() {
        // Computed as (hash(currentLength) * 31 + hash(length)) * 31 + hash(process).
        return Float.hashCode(this.process) + ((Long.hashCode(this.length) + (Long.hashCode(this.currentLength) * 31)) * 31);
    }

    @Override
    public String toString() {
        return "Progress(currentLength=" + this.currentLength + ", length=" + this.length + ", process=" + this.process + ")";
    }
}
