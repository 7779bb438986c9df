/*
 * Maps each Variance ordinal to a case number from 1 to 3. If a constant is missing at run time,
 * the NoSuchFieldError is caught and its slot, like any unlisted one, stays 0.
 */
package types.variance;

import typemodel.Variance;

/**
 * Switch case numbers for the {@link Variance} constants.
 */
public abstract class VarianceMapping {
    public static final int[] $SwitchMap$typemodel$Variance;

    static {
        int[] is = new int[Variance.values().length];
        try {
            is[Variance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Variance.IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Variance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$typemodel$Variance = is;
    }
}
