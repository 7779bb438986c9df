package app.businesshours;

import factories.HiltViewModelFactories;

import mapping.ContactMapper;

import kotlin.jvm.internal.Intrinsics;

public final class CyclicNumberWheel extends ContactMapper {

    // Wraps any index, negative ones included, into the range 0..24.
    @Override
    public final String formatValue(int i) {
        if (i >= 0) {
            return HiltViewModelFactories.formatNumber(Math.abs(i) % 25);
        }
        // Negative indexes count back from 24: -1 gives 24, -25 gives 24 - (24 % 25) = 0.
        return HiltViewModelFactories.formatNumber(24 - (Math.abs(i + 1) % 25));
    }

    @Override
    public final String getCountText() {
        return "25";
    }

    @Override
    public final int parseValue(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        // Text that is not a plain integer throws NumberFormatException.
        return Integer.parseInt(str);
    }

}
