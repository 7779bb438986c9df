/*
 * Immutable value holding one phone-number replacement: the range it covers, the text found there,
 * and the formatted number. Equality, hash code and toString cover all three fields. As a result,
 * two instances with equal values compare equal and hash alike in sets or map keys.
 */
package app.calsato;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class PhoneReplacement {

    /**
     * Positions covered by the replacement; the constructor rejects null.
     */
    public final IntRange range;

    /**
     * May be null; unlike the other two fields, it is not null-checked.
     */
    public final String originalText;

    public final String formattedNumber;

    public PhoneReplacement(IntRange range, String originalText, String formattedNumber) {
        Intrinsics.checkNotNullParameter(range, "range");
        Intrinsics.checkNotNullParameter(formattedNumber, "formattedNumber");
        this.range = range;
        this.originalText = originalText;
        this.formattedNumber = formattedNumber;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhoneReplacement)) return false;
        PhoneReplacement that = (PhoneReplacement) other;
        // Fields are compared with null-tolerant equality, so two null originalText values count
        // as equal.
        if (!Intrinsics.areEqual(this.range, that.range)) return false;
        if (!Intrinsics.areEqual(this.originalText, that.originalText)) return false;
        if (!Intrinsics.areEqual(this.formattedNumber, that.formattedNumber)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.range.hashCode();
        // Uses the usual 31-multiplier combination, with a null originalText contributing 0. The
        // hash is therefore (rangeHash*31 + textHash)*31 + numberHash.
        result = (result * 31) + (this.originalText == null ? 0 : this.originalText.hashCode());
        result = (result * 31) + this.formattedNumber.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "PhoneReplacement(range=" + this.range + ", originalText=" + this.originalText + ", formattedNumber=" + this.formattedNumber + ")";
    }
}
