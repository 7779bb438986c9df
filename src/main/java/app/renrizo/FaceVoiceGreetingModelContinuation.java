/*
 * A resumption object for FaceVoiceGreetingViewModel.saveVoicePrint. On resume it stores the
 * result, sets the sign bit of label and calls saveVoicePrint again with itself, returning
 * whatever that call returns.
 */
package app.renrizo;

import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingViewModel;

public final class FaceVoiceGreetingModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public FaceVoiceGreetingViewModel lastModel;

    public Object result;

    public int label;

    public final FaceVoiceGreetingViewModel model;

    public FaceVoiceGreetingModelContinuation(FaceVoiceGreetingViewModel model, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.model.saveVoicePrint(this);
    }
}
