/*
 * Maps each TickerMode ordinal to a switch case number: FIXED_PERIOD gives 1 and FIXED_DELAY gives
 * 2.
 */
package app.flow;

import kotlinx.coroutines.channels.TickerMode;

public abstract class ScheduleModeSwitchMap {
    public static final int[] $SwitchMap$app$flow$ScheduleMode;

    static {
        // The table is sized from the runtime enum, and each constant missing at runtime leaves
        // its slot at 0.
        int[] modes = new int[TickerMode.values().length];
        try {
            modes[TickerMode.FIXED_PERIOD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            modes[TickerMode.FIXED_DELAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        $SwitchMap$app$flow$ScheduleMode = modes;
    }
}
