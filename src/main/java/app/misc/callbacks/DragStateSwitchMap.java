/*
 * Fills an array indexed by TransitionEvent ordinal with case numbers: ENTER 1, DRAG_RESUME 2,
 * EXIT 3 and DRAG_EXIT 4; any other constant keeps 0.
 */
package app.misc.callbacks;

import transition.TransitionEvent;

// Ordinal lookup table used by switch statements over TransitionEvent.
public abstract class DragStateSwitchMap {
    public static final int[] $SwitchMap$transition$TransitionEvent;

    static {
        int[] is = new int[TransitionEvent.values().length];
        // Each entry is guarded on its own, so a constant missing from the enum at run time leaves
        // its slot at 0 without stopping the other entries.
        try {
            is[TransitionEvent.ENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransitionEvent.DRAG_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransitionEvent.EXIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransitionEvent.DRAG_EXIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$transition$TransitionEvent = is;
    }
}
