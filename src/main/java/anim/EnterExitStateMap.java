package anim;

import transition.TransitionPhase;

/**
 * Maps each TransitionPhase ordinal to a case number from 1 to 7. Any phase not listed stays 0,
 * which matches no case.
 */
public abstract class EnterExitStateMap {
    // Case index of each animation phase, used by switch statements on TransitionPhase
    public static final int[] $SwitchMap$animation$AnimationPhase;

    static {
        int[] mapping = new int[TransitionPhase.values().length];
        // Each entry is guarded on its own, so a missing constant skips only that entry.
        try {
            mapping[TransitionPhase.ENTER_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransitionPhase.EXIT_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransitionPhase.DRAG_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransitionPhase.SCALE_START.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransitionPhase.ENTER_END.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransitionPhase.SCALE_END.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransitionPhase.EXIT_END.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$animation$AnimationPhase = mapping;
    }
}
