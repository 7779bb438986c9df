/*
 * Continuation used by the view model's joinChannel suspend function. On resume it records the
 * result, sets the top bit of label and calls joinChannel again with itself, so joinChannel can
 * tell a resumed call from a fresh one and continue from the saved label.
 */
package app.renrizo;

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel;

public final class ZalvoNiaContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ZalvoNiaActivityViewModel viewModel;
    public Object result;

    public final ZalvoNiaActivityViewModel owner;
    public int label;

    public ZalvoNiaContinuation(ZalvoNiaActivityViewModel zalvoNiaActivityViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = zalvoNiaActivityViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.joinChannel(this);
    }
}
