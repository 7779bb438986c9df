/*
 * Contract for an engine driven through a ZalvoNiaActivityViewModel: set up with a context,
 * started and stopped, recording toggled, progress reported, and finally destroyed.
 */
package app.core;

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel;

import android.content.Context;

public interface ZalvoNiaEngine {
    void destroy();
    void initialize(Context context, ZalvoNiaActivityViewModel zalvoNiaActivityViewModel);
    void setRecording(ZalvoNiaActivityViewModel zalvoNiaActivityViewModel, boolean recording);
    void start(ZalvoNiaActivityViewModel zalvoNiaActivityViewModel);
    /**
     * Returns a boxed Integer, so implementations may return null instead of a number.
     */
    Integer startSession(int type, String channel, String token);
    void stop(ZalvoNiaActivityViewModel zalvoNiaActivityViewModel);
    void updateProgress(ZalvoNiaActivityViewModel zalvoNiaActivityViewModel, int progress);
}
