/*
 * Builds, once at class load, an array indexed by ZalvoNiaType ordinal. It holds 1 for
 * TYPE_PHONE_TO_HEADPHONES, 2 for TYPE_HEADPHONES_TO_HEADPHONES and 0 for every other constant.
 */
package app.renrizo;

import ai.braw.aichat.model.ZalvoNiaType;

/**
 * Switch table mapping ZalvoNiaType ordinals to case numbers.
 */
public abstract class ZalvoNiaTypeMapping {

    public static final int[] $SwitchMap$ai$braw$aichat$model$ZalvoNiaType;

    static {
        int[] iArr = new int[ZalvoNiaType.values().length];
        try {
            iArr[ZalvoNiaType.TYPE_PHONE_TO_HEADPHONES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ZalvoNiaType.TYPE_HEADPHONES_TO_HEADPHONES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ai$braw$aichat$model$ZalvoNiaType = iArr;
    }
}
