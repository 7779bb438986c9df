/*
 * A resumption object for FaceVoiceGreetingActivity.uploadAudio: it stores the incoming result,
 * sets the sign bit of label and re-enters uploadAudio with itself.
 */
package app.renrizo;

import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingActivity;

public final class FaceVoiceGreetingContinuation extends pm.c_2 {

    public Object result;

    public int label;

    public final FaceVoiceGreetingActivity activity;

    public FaceVoiceGreetingContinuation(FaceVoiceGreetingActivity activity, nm.e_2 continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj_uploadAudio = FaceVoiceGreetingActivity.uploadAudio(this.activity, null, this);
        // A suspension marker is passed up unchanged; any other result is wrapped in a new jm.p_2
        // before it is returned.
        return obj_uploadAudio == om.a_2.COROUTINE_SUSPENDED ? obj_uploadAudio : new jm.p_2(obj_uploadAudio);
    }
}
