package app.renrizo;

import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingViewModel;

/**
 * Holds the saved state for resuming saveVoicePrint on this view model.
 */
public final class FaceVoiceGreetingModelContinuation extends pm.c_2 {

    public FaceVoiceGreetingViewModel lastModel;

    public Object result;

    public int label;

    public final FaceVoiceGreetingViewModel model;

    public FaceVoiceGreetingModelContinuation(FaceVoiceGreetingViewModel model, nm.e_2 continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resume. The result of saveVoicePrint is returned as is,
        // without wrapping.
        this.label |= Integer.MIN_VALUE;
        return FaceVoiceGreetingViewModel.saveVoicePrint(this.model, this);
    }
}
