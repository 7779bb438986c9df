/*
 * Maps x1_2 ordinals to 1, 2 and 3 for INVARIANT, IN_VARIANCE and OUT_VARIANCE; any other constant
 * stays 0, and each store tolerates a missing constant.
 */
package typeprojection;

import bp.x1_2;

public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$bp$x1_2;

    static {
        int[] iArr = new int[x1_2.values().length];
        try {
            iArr[x1_2.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[x1_2.IN_VARIANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[x1_2.OUT_VARIANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$bp$x1_2 = iArr;
    }
}
