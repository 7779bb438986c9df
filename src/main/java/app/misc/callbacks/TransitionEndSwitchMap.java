/*
 * Maps TransitionPhase ordinals to case numbers, ENTER_END 1 and EXIT_END 2; every other phase
 * stays 0, so switches send it to their default branch.
 */
package app.misc.callbacks;

import transition.TransitionPhase;

// Ordinal lookup table used by switch statements over TransitionPhase.
public abstract class TransitionEndSwitchMap {
    public static final int[] $SwitchMap$transition$TransitionPhase;

    static {
        int[] is = new int[TransitionPhase.values().length];
        try {
            is[TransitionPhase.ENTER_END.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransitionPhase.EXIT_END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$transition$TransitionPhase = is;
    }
}
