/*
 * Supplies a wheel picker with two-digit labels that repeat every 25 positions, and maps a label
 * back to its position.
 */
package app.businesshours;


import studio.clapp.wheelpicker.WheelAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CyclicNumberWheel extends WheelAdapter {

    // Wraps any index, negative ones included, into the range 0..24.
    @Override
    public final String getValue(int i) {
        if (i >= 0) {
            return String.format(java.util.Locale.US, "%02d", Math.abs(i) % 25);
        }
        // Negative indices count down from 24: -1 gives "24", -25 gives "00", and -26 gives "24"
        // again.
        return String.format(java.util.Locale.US, "%02d", 24 - (Math.abs(i + 1) % 25));
    }

    @Override
    public final String getTextWithMaximumLength() {
        return "25";
    }

    @Override
    public final int getPosition(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        // Leading zeros parse away, so "07" gives 7; non-numeric text throws
        // NumberFormatException.
        return Integer.parseInt(str);
    }

}
