package anim;

import animation.AnimationPhase;

/**
 * Maps each AnimationPhase ordinal to a case number from 1 to 7. Any phase not listed stays 0,
 * which matches no case.
 */
public abstract class EnterExitStateMap {
    // Case index of each animation phase, used by switch statements on AnimationPhase
    public static final int[] $SwitchMap$animation$AnimationPhase;

    static {
        int[] mapping = new int[AnimationPhase.values().length];
        // Each entry is guarded on its own, so a missing constant skips only that entry.
        try {
            mapping[AnimationPhase.ENTER_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnimationPhase.EXIT_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnimationPhase.DRAG_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnimationPhase.SCALE_START.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnimationPhase.ENTER_END.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnimationPhase.SCALE_END.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnimationPhase.EXIT_END.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$animation$AnimationPhase = mapping;
    }
}
