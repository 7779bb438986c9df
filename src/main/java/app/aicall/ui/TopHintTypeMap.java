/*
 * Builds, once at class load, a table from each TopHintType ordinal to a case number from 1 to 4
 * for switch statements.
 */
package app.aicall.ui;

import ai.braw.aicall.model.TopHintType;

// Maps each TopHintType to the case index used when switching over it.
public abstract class TopHintTypeMap {
    public static final int[] $SwitchMap$ai$braw$aicall$model$TopHintType;

    static {
        // Sized by the enum so every ordinal is a valid index; constants not listed stay 0.
        int[] is = new int[TopHintType.values().length];
        // A missing constant raises NoSuchFieldError, which is caught so the rest of the table is
        // still filled.
        try {
            is[TopHintType.OPEN_PLAY_TTS_HINT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TopHintType.CLOSE_PLAY_TTS_HINT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TopHintType.OPEN_ORIGINAL_VOICE_HINT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TopHintType.CLOSE_ORIGINAL_VOICE_HINT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ai$braw$aicall$model$TopHintType = is;
    }
}
