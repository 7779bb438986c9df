package app.txttrans;

import gc.g0_2;
import jm.e0_2;
import nm.e_2;
import pm.i_2;
import app.tts.SpeechSynthesizerHelper;
import app.tts.TtsData;
import wm.n;

/**
 * Coroutine body launched by playText. Each create builds a fresh instance with the same
 * controller and text.
 */
public final class SpeakTextCoroutine extends i_2 implements n {
    public final TxtTransTtsController this$0;
    public final String $textToPlay;

    public SpeakTextCoroutine(TxtTransTtsController controller, String text, e_2 $completion) {
        super(2, $completion);
        this.this$0 = controller;
        this.$textToPlay = text;
    }

    @Override
    public final e_2 create(Object value, e_2 $completion) {
        return new SpeakTextCoroutine(this.this$0, this.$textToPlay, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SpeakTextCoroutine) create(p1, (e_2) p2)).invokeSuspend(e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        g0_2.w0($result);
        // ttsEngine is read once, so a later null in the field does not affect this run.
        SpeechSynthesizerHelper speechSynthesizerHelper3 = this.this$0.ttsEngine;
        if (speechSynthesizerHelper3 != null) {
            // Clears the stop flag that playText or releaseTts set to true, before speak is
            // called.
            speechSynthesizerHelper3.userStop = false;
        }
        if (speechSynthesizerHelper3 != null) {
            speechSynthesizerHelper3.speak(new TtsData(this.$textToPlay, null));
        }
        // With a null engine nothing is spoken, and the body still completes normally.
        return e0_2.a;
    }
}
