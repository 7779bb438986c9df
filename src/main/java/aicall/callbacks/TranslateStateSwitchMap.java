/*
 * Builds a lookup from a TranslateState ordinal to a switch-case number. INITIAL_STATE maps to 1,
 * ADDING_WORD_STATE maps to 2, and TRANSLATE_FINISHED_STATE keeps the default 0.
 */
package aicall.callbacks;

public abstract class TranslateStateSwitchMap {
    // Maps TranslateState ordinals to switch case indices.
    public static final int[] $SwitchMap$aicall$callbacks$TranslateState;

    static {
        int[] mapping = new int[TranslateState.values().length];
        // Each assignment is wrapped so that a missing constant leaves its slot at 0 instead of
        // failing class setup.
        try {
            mapping[TranslateState.INITIAL_STATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TranslateState.ADDING_WORD_STATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$aicall$callbacks$TranslateState = mapping;
    }
}
