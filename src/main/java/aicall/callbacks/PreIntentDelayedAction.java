/*
 * Runnable that performs a deferred reset on a PreIntentTranslateBottomView, chosen by kind. Kind
 * 0 resets the view's state, and kind 1 resets its scrolling text. Any other value logs, under the
 * view's log tag, that a DTMF send finished, then resets state.
 */
package aicall.callbacks;

import ai.braw.aicall.widget.PreIntentTranslateBottomView;

import app.util.LogTags;

import app.logging2.Logger2;
import ai.braw.aicall.widget.PreIntentTranslateBottomView.Companion;

import kotlin.jvm.internal.Intrinsics;
public final class PreIntentDelayedAction implements Runnable {
    public final int kind;
    public final PreIntentTranslateBottomView bottomView;

    public PreIntentDelayedAction(PreIntentTranslateBottomView bottomView, int i) {
        this.kind = i;
        this.bottomView = bottomView;
    }

    @Override
    public final void run() {
        Companion Companion = PreIntentTranslateBottomView.Companion;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.bottomView, "this$0");
                this.bottomView.resetState();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.bottomView, "this$0");
                this.bottomView.resetScrollText();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.bottomView, "this$0");
                char[] tagChars = LogTags.chars;
                // The default kind differs from kind 0 only by this log line, which is written
                // before the reset.
                Logger2.log(this.bottomView.getLogTag(), "dtmf send finish");
                this.bottomView.resetState();
                return;
        }
    }
}
