/*
 * A resumption object for FaceVoiceGreetingViewModel.requestVoicePrint. On resume it records the
 * result, sets the sign bit of label and calls requestVoicePrint again with a null first argument
 * and itself, returning that call's value unchanged.
 */
package app.renrizo;

import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingViewModel;

public final class FaceVoiceGreetingRoleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public FaceVoiceGreetingViewModel lastModel;

    public Object result;

    public int label;

    public final FaceVoiceGreetingViewModel model;

    public FaceVoiceGreetingRoleContinuation(FaceVoiceGreetingViewModel model, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.model.requestVoicePrint(null, this);
    }
}
